/*
 * Defines the JSON shape of a batch job's execute options. Jackson writes the four properties in
 * the listed order, omits any that are null, and reads incoming objects into
 * BatchJobExecuteOptionsBean. The Swagger annotations describe the same properties for the API
 * model.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.types.RestBatchJobExecuteOptionsEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"continue_executing_batch_On_Errors", "execute_jobs", "enable_rolling_execution", "numberofServers"})
@JsonDeserialize(as = BatchJobExecuteOptionsBean.class)
@ApiModel (value = "Execute Options", description = "Specifies member job details of a specific batch job.")
public interface IBatchJobExecuteOptions {

        // Setters carry no annotations; Jackson links each one to its annotated getter by the
        // shared property name, for example setRolling with isRolling, so both names must keep
        // matching.
        @ApiModelProperty (name = "continue_executing_batch_On_Errors", value = "Set this option to continue execution of batch job on errors.", example = "1", position = 1)
        @JsonProperty (value = "continue_executing_batch_On_Errors", index = 1)
	Boolean isContinueOnErrors();

	void setContinueOnErrors(Boolean isContinueOnErrors);

        // Takes a RestBatchJobExecuteOptionsEnum constant name such as Sequential, Parallel or
        // ByServer, the same three values BatchJobExecuteOptionsBean derives from a stored job.
        @ApiModelProperty (name = "execute_jobs", value = "Specifies a batch job execution either sequntially/parallely/by server.", example = "Sequential", position = 5)
        @JsonProperty (value = "execute_jobs", index = 5)
	RestBatchJobExecuteOptionsEnum getExecuteJobs();

	void setExecuteJobs(RestBatchJobExecuteOptionsEnum executeJobs);

        @ApiModelProperty(name="enable_rolling_execution", value="Set this option to true to enable rolling execution to provide no. of rolling servers at a time.", example ="true", position=10)
        @JsonProperty(value="enable_rolling_execution", index = 10)
	Boolean isRolling();

	void setRolling(Boolean isRolling);

        // Read independently of enable_rolling_execution; nothing in this interface or its bean
        // requires one when the other is set.
        @ApiModelProperty(name="numberofServers", value="Specifies the no. of rolling servers at one time.", example ="15", position=15)
        @JsonProperty(value="numberofServers", index = 15)
	Integer getRollingServersAmount();

	void setRollingServersAmount(Integer rollingServersAmount);
}
