/*
 * Completes the job creation request by adding schedules on top of the targets from IJobTRequest
 * and the base members of IJobRequest. Jackson reads it into JobsBean, as it does for its parent
 * types.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Only schedules is named in the order. Its index of 45 puts it after execute_now (40) and
 * approval (41) from IJobRequest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobsBean.class)
@JsonPropertyOrder({ "schedules" }) 
@ApiModel(value = "Job Request Schedule", description = "TSSA Job")
public interface IJobSRequest extends IJobTRequest{
	
	/**
	 * @return schedule
	 */
	@ApiModelProperty(name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", 
	position = 45, allowEmptyValue = true)
	@JsonProperty(value = "schedules", index = 45)
	public List<IScheduleBean> getSchedules();

	public void setSchedules(List<IScheduleBean> schedules);

}
