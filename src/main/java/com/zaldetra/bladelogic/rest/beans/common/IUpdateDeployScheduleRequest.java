/*
 * JSON contract for changing a deploy job's schedules, holding one IDeployScheduleSettings under
 * the schedules key. Reading it yields an UpdateDeployScheduleRequestBean. The replace-not-merge
 * behaviour and the dependencies between execute_at, simulate_at, stage_at and commit_at appear
 * only in the Swagger description. This type does not check any of them.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = UpdateDeployScheduleRequestBean.class) @ApiModel(
		value = "Update Deploy Schedule Request",
		description = "Provides information required to create, update, or delete schedules for deploy jobs. If "
				+ "you configure the new schedule option and run the API, the existing schedule will be removed and the new schedule "
				+ "option will be used. If you select the execute_at option, other options are ignored."
				+ "Note: simulate_at is required for both stage_at and commit_at." + " commit_at requires both "
				+ "stage_at and stimulate_at.")
public interface IUpdateDeployScheduleRequest {

	/**
	 * @return the deploy schedule settings
	 */
	@ApiModelProperty(name = "schedules", value = "Deploy Schedule settings") @JsonProperty("schedules")
	public IDeployScheduleSettings getSchedules();

	/**
	 * @param schedules
	 *            the job's schedule to set
	 */
	public void setSchedules(IDeployScheduleSettings schedules);

}
