/*
 * Request body for a one-time schedule, with Jackson names and Swagger positions set on the
 * getters: id, once, timezone and priority.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public class ScheduleRequestBean {
	
	Integer id;
	
	ScheduleOnce scheduleOnce;
	
	private String timeZone;
	
	/**
	 * A primitive int, so priority reads 0 when it was never set, unlike the nullable id.
	 */
	private int priority;

	@ApiModelProperty(name="id", value="1",position=1)
	@JsonProperty(value="id",index=1)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The JSON key is once, not scheduleOnce, and the value is the concrete ScheduleOnce class
	 * rather than an interface.
	 */
	@ApiModelProperty(name="once", value="once",position=2)
	@JsonProperty(value="once",index=2)
	public ScheduleOnce getScheduleOnce() {
		return scheduleOnce;
	}

	public void setScheduleOnce(ScheduleOnce scheduleOnce) {
		this.scheduleOnce = scheduleOnce;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	@ApiModelProperty(name="timezone", value="Time zone", example="Asia/Calcutta", position=7)
	@JsonProperty(value="timezone",index=7)
	public String getTimeZone() {
		return timeZone;
	}

	@ApiModelProperty(name="priority", value="Priority", position=8)
	@JsonProperty(value="priority",index=8)
	public int getPriority() {
		return priority;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
}
