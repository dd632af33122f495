/*
 * Describes a weekly schedule as a time of day, a step in weeks and a list of weekdays to run on.
 * Jackson reads it into ScheduleWeekly and omits null parts on output.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.types.RestDayOfWeek;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ScheduleWeekly.class)
@JsonPropertyOrder({"time","frequency","days"})
@ApiModel(value="Schedule Weekly", description="Information about\u00a0weekly job schedule.")
public interface IScheduleWeekly {

	// Uses the same 24-hour string as the daily schedule and applies it to each selected day.
	@JsonProperty(value = "time", index = 1)
	@ApiModelProperty(name = "time", value = "Specifies the time for the schedule in 24-hour clock format (00:00 to 23:59).", position = 1, example = "10:15")
	public String getTime();
	
	// Counts the weeks between runs: 1 means every week, and 3 means the chosen days repeat every
	// third week.
	@JsonProperty(value = "frequency", index = 1)
	@ApiModelProperty(name="frequency", value="Specifies the weekly interval of the job. "
			+ "For example, enter 3 if the job should occur every three weeks.", position = 2, example = "1")
	public Integer getWeekFrequency();
	
	// A list, so several days can be chosen; each entry must be a RestDayOfWeek value, and this
	// type does not remove duplicates.
	@JsonProperty(value = "days", index = 3)
	@ApiModelProperty(name="days", value="Specifies the days of the week when the job should execute. You can select multiple days.", position=3)
	public List<RestDayOfWeek> getDays();
	
	void setTime(String time);
	
	void setWeekFrequency(Integer weekFrequency);
	
	public void setDays(List<RestDayOfWeek> restDayOfWeeks);
	
}
