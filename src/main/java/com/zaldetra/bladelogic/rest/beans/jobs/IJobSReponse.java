/*
 * Adds a list of schedules to the job response, so a job that is read back can carry when it or
 * its phases run. Jackson still builds JobsBean for it, and null members are left out.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * No property order is declared here. Index 45 places schedules after properties (36) and before
 * execute_now_schedule_id (47) from IJobResponse.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobsBean.class)
@ApiModel(value = "Job Response Schedule", description = "TSSA Job")
public interface IJobSReponse extends IJobResponse{
	
	/**
	 * @return schedule
	 */
	@ApiModelProperty(name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", 
	position = 45, allowEmptyValue = true)
	@JsonProperty(value = "schedules", index = 45)
	public List<IScheduleBean> getSchedules();

	public void setSchedules(List<IScheduleBean> schedules);

}
