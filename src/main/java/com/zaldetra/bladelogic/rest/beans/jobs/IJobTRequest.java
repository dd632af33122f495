/*
 * Adds target servers to the base job request, and IJobSRequest builds on this type with
 * schedules. Jackson reads it into JobsBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Index 30 puts targets between execution_override (25) and notifications (35), which matches its
 * place in the order on IJobRequest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobsBean.class)
@JsonPropertyOrder({ "targets" }) 
@ApiModel(value = "Job Request Target", description = "TSSA Job")
public interface IJobTRequest extends IJobRequest{
	
	/**
	 * @return target
	 */
	@ApiModelProperty(name = "targets", value = "Specifies the servers where this job runs.", position = 30, allowEmptyValue = true)
	@JsonProperty(value = "targets", index = 30)
	public IJobTargets getTargets();

	/**
	 * @param targets the targets to set
	 */
	public void setTargets(IJobTargets targets);
	
}
