/*
 * Describes a monthly schedule by one of three day choices (a weekday in a given week, a numbered
 * day, or the last day of the month) plus a time of day. The three choices are separate optional
 * properties, and this type does not make them exclusive. Jackson reads the JSON into
 * ScheduleMonthly and drops null properties on output.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleMonthly.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"week", "day_of_month","is_last_of_month", "time"})
@ApiModel(value="Schedule Monthly", description="Information about the\u00a0monthly job schedule. "
		+ "It can be scheduled for the following days: "
		+ "1) Any weekday of a month "
		+ "2) A particular day of a month "
		+ "3) Last day of a month.")
public interface IScheduleMonthly {
	
	// The nested IMonthlyWeek pairs a week of the month with a weekday, for example first plus
	// Monday.
	@JsonProperty(value = "week", index = 1)
    @ApiModelProperty(name = "week", value = "Specifies the particular weekday out of possible weeks in month.", position = 1)
	IMonthlyWeek getMonthlyWeek();
	
	// Boxed Integer with no range check here; this type does not decide what a value such as 29
	// means in a shorter month.
	@JsonProperty(value = "day_of_month", index = 2)
    @ApiModelProperty(name = "day_of_month", value = "Specifies a particular day number of every month when the job should execute.", position=2, example = "29")
	Integer getDayOfMonth();
	
	// The getter returns Boolean, so null means the value was not given, and it is then omitted
	// from output.
	@JsonProperty(value = "is_last_of_month", index = 3)
    @ApiModelProperty(name = "is_last_of_month", value = "Specifies whether to execute the job on the last day of every month.", position=3, example = "true")
	Boolean getIsLastDayOfMonth();
	
    // Uses the same 24-hour string as the daily and weekly types and applies to whichever day
    // choice is set.
    @ApiModelProperty(name = "time", value = "Specifies the time for the schedule in 24-hour clock format (00:00 to 23:59).", position=4, example = "10:15")
    @JsonProperty(value = "time", index = 4)
	public String getTime();
	
    
	void setMonthlyWeek(IMonthlyWeek week);
	
	void setDayOfMonth(Integer dayOfMonth);
	
	void setIsLastDayOfMonth(boolean isLastdayofmonth);
	
	void setTime(String time);
    
}
