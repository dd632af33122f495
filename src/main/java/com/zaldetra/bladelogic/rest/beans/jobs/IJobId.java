/*
 * Pairs a job's ID with its version number and serves as the id member of IJobResponse. Jackson
 * reads it into JobId and leaves null members out of the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Both values are Integer, so either may be null and is then left out of the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobId.class)
@JsonPropertyOrder({ "job_id", "job_version_id" })
@ApiModel(value = "Job Identifier", description = "Information about\u00a0the TrueSight Server Automation job identifier.")
public interface IJobId {
	@JsonProperty(value = "job_id", index = 1)
	@ApiModelProperty(name = "job_id", example = "21", value = "Specifies the job ID.", position = 1)
	public Integer getJobId();

	public void setJobId(Integer jobId);
	
	@JsonProperty(value = "job_version", index = 2)
	@ApiModelProperty(name = "job_version", example = "6", value = "Specifies the job version.", position = 2)
	public Integer getJobVersionId();

	public void setJobVersionId(Integer jobVersionId);

}
