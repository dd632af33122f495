/*
 * Response body naming the schedule an immediate run was executed for. The id is fixed at
 * construction and written by Jackson under the schedule_id key.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "Schedule ID", description = "Information about\u00a0schedule id for which operation is executed.")
public class ExecuteNowResponseBean {
	private Integer scheduleId;

	public ExecuteNowResponseBean(Integer scheduleId) {
		this.scheduleId = scheduleId;
	}

	@ApiModelProperty(name="schedule_id", value="Schedule Id for which operation is executed.", example="1")
	@JsonProperty("schedule_id")
	public Integer getScheduleId() {
		return scheduleId;
	}
}
