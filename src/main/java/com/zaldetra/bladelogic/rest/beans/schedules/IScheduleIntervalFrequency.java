/*
 * Splits an interval length into days, hours and minutes. Each is a boxed Integer that stays null
 * when the JSON leaves it out and is then omitted on output. Jackson reads the object into
 * ScheduleIntervalFrequency.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleIntervalFrequency.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"days", "hours", "minutes"})
@ApiModel(value="Schedule Interval Frequency", description="Information about\u00a0job interval schedule frequency in terms of days, hours, and minutes.")
public interface IScheduleIntervalFrequency {

	// No field bounds the others: minutes may reach 60 or more, as the example shows, so only the
	// summed length matters.
	@ApiModelProperty(name="days", value="Specifies the days in the interval.", example="1", position=1)
	@JsonProperty(value = "days", index = 1)
	public Integer getDays();
	
	@ApiModelProperty(name="hours", value="Specifies the hours in the interval.", example="12", position=2)
	@JsonProperty(value = "hours", index = 2)
	public Integer getHours();
	
	// Because the fields are boxed, a missing part is null rather than zero, and code that sums
	// the parts has to handle that case.
	@ApiModelProperty(name="minutes", value="Specifies the minutes in the interval.", example="60", position=3)
	@JsonProperty(value = "minutes", index = 3)
	public Integer getMinutes();
	
	public void setMinutes(Integer minutes);
	public void setHours(Integer hours);
	public void setDays(Integer days);
}
