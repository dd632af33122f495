/*
 * Describes a repeating schedule as a start moment plus a step. The Swagger text places the first
 * run at the start date-time and each later run one frequency interval after the previous one.
 * Jackson reads it into ScheduleInterval, and the frequency is a nested days, hours and minutes
 * object.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleInterval.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"start_date_time", "frequency"})
@ApiModel(value="Schedule Interval", description="Information about\u00a0job interval schedule including start time and frequency.")
public interface IScheduleInterval {
	
	// Date and time travel together as one string in the YYYY-MM-DD HH:MM:SS pattern; no parsing
	// happens in this type.
	@JsonProperty(value = "start_date_time", index = 1)
	@ApiModelProperty(name="start_date_time", value=" Specifies the start time of interval in \"YYYY-MM-DD HH:MM:SS\" format. For example, 2019-07-24 20:00:00", position=1
	,example = "2019-07-24 20:00:00")
	public String getStartDateTime();
	
	
	// The step adds its parts: days 1, hours 12 and minutes 60 give 24 h + 12 h + 1 h, which is 37
	// hours between runs.
	@ApiModelProperty(name="frequency", value="Specifies the job interval schedule frequency in terms of days, hours, and minutes. "
			+ "Enter the interval (number of days + hours + minutes) for subsequent occurrences.", position=2)
	@JsonProperty(value = "frequency", index = 2)
	public IScheduleIntervalFrequency getFrequencyInterval();
	
	
	public void setFrequencyInterval(IScheduleIntervalFrequency scheduleIntervalFrequency);
	public void setStartDateTime(String stringStartdatetime);
}
