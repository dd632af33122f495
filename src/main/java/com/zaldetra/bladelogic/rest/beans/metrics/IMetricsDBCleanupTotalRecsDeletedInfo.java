/*
 * Describes one module's result in the latest DB cleanup run: run and module ids, module name,
 * start and end times, status and rows deleted. Jackson reads incoming JSON into
 * MetricsDBCleanupTotalRecsDeletedInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops null ids, names, times and status, but rows_deleted is a primitive int and is
 * always written, as 0 when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDBCleanupTotalRecsDeletedInfoBean.class)
@JsonPropertyOrder({ "run_id", "module_id", "module_name", "start_time", "end_time", "status", "rows_deleted" })
@ApiModel(value = "Metrics DB Cleanup total records deleted under last dbm run.", description = "List out the total records deleted under DB cleanup in the latest run.")
public interface IMetricsDBCleanupTotalRecsDeletedInfo {

	@ApiModelProperty(name = "run_id", example = "1783", value = "Specifies the run id of the DB cleanup record.", position = 1)
	@JsonProperty(value = "run_id", index = 1)
	public Integer getRunId();

	@ApiModelProperty(name = "module_id", example = "3", value = "Specifies the module id of the DB cleanup record.", position = 2)
	@JsonProperty(value = "module_id", index = 2)
	public Integer getModuleId();

	@ApiModelProperty(name = "module_name", example = "ComplianceResult", value = "Specifies the module name of the DB cleanup record.", position = 3)
	@JsonProperty(value = "module_name", index = 3)
	public String getModuleName();

	@ApiModelProperty(name = "start_time", example = "2020-10-07 13:40:04.500", value = "Specifies the start time of the DB cleanup record.", position = 4)
	@JsonProperty(value = "start_time", index = 4)
	public String getStartTime();

	// Start and end are both text, so a duration must be parsed out; the examples span
	// 13:40:04.500 to 14:10:08.970, which is 30 minutes 4.47 seconds.
	@ApiModelProperty(name = "end_time", example = "2020-10-07 14:10:08.970", value = "Specifies the end time of the DB cleanup record.", position = 5)
	@JsonProperty(value = "end_time", index = 5)
	public String getEndTime();

	// Status is free text with Completed as its example, and no fixed set of values is declared.
	@ApiModelProperty(name = "status", example = "Completed", value = "Specifies the status of the DB cleanup record.", position = 6)
	@JsonProperty(value = "status", index = 6)
	public String getStatus();

	// The example 106742085 is well within int's limit of 2147483647.
	@ApiModelProperty(name = "rows_deleted", example = "106742085", value = "Specifies the total rows deleted of the DB cleanup record.", position = 7)
	@JsonProperty(value = "rows_deleted", index = 7)
	public int getTotalDeletedRows();

}
