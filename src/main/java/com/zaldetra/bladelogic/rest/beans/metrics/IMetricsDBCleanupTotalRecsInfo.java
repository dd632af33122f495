/*
 * Describes the row count for one DB cleanup module, as its id, name and total rows. Jackson reads
 * incoming JSON into MetricsDBCleanupTotalRecsInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The id and name, an Integer and a String, are omitted when null; the row count is a primitive
 * int and always appears.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDBCleanupTotalRecsInfoBean.class)
@JsonPropertyOrder({ "module_id", "module_name", "module_num_rows" })
@ApiModel(value = "Metrics DB Cleanup of total records Details", description = "List out the total records under DB cleanup.")
public interface IMetricsDBCleanupTotalRecsInfo {

	@ApiModelProperty(name = "module_id", example = "3", value = "Specifies the module id of the DB cleanup record.", position = 1)
	@JsonProperty(value = "module_id", index = 1)
	public Integer getModuleId();

	@ApiModelProperty(name = "module_name", example = "ComplianceResult", value = "Specifies the module name of the DB cleanup record.", position = 2)
	@JsonProperty(value = "module_name", index = 2)
	public String getModuleName();

	// Uses the same example value as rows_deleted in the deleted-records model, but here it is the
	// module's total number of rows.
	@ApiModelProperty(name = "module_num_rows", example = "106742085", value = "Specifies the total no. of rows of the DB cleanup record.", position = 3)
	@JsonProperty(value = "module_num_rows", index = 3)
	public int getTotalNumRows();

}
