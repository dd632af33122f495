/*
 * Describes one daily DB cleanup module that is still running, as its module name and start time.
 * Jackson reads incoming JSON into MetricsCurrentlyRunningDailyDBCleanupInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsCurrentlyRunningDailyDBCleanupInfoBean.class)
@JsonPropertyOrder({ "module_name", "start_time" })
@ApiModel(value = "Metrics Daily DB Cleanup total records currently running.", description = "List out the total records currently running of daily DB cleanup.")
public interface IMetricsCurrentlyRunningDailyDBCleanupInfo {

	// Index 3 here and 4 on start_time differ from Swagger positions 1 and 2, and output order
	// follows the class-level list, with module_name first.
	@ApiModelProperty(name = "module_name", example = "ComplianceResult", value = "Specifies the module name of the DB cleanup record.", position = 1)
	@JsonProperty(value = "module_name", index = 3)
	public String getModuleName();

	// A String, so the timestamp text, such as the example's millisecond form, is whatever the
	// implementation supplies.
	@ApiModelProperty(name = "start_time", example = "2020-10-07 13:40:04.500", value = "Specifies the start time of the DB cleanup record.", position = 2)
	@JsonProperty(value = "start_time", index = 4)
	public String getStartTime();

}
