/*
 * Names one weekday in one week of the month, such as the first Monday, as a pair of enum values.
 * The monthly schedule holds it under its "week" key, and Jackson reads it into MonthlyWeek.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.types.RestDayOfWeek;
import com.zaldetra.bladelogic.rest.types.RestWeekOfMonth;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=MonthlyWeek.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"week_of_month", "week_day"})
@ApiModel(value="Week of Month", description="Information about\u00a0a specific day.")
public interface IMonthlyWeek {
	
	// Enum-typed, so under Jackson's default settings a JSON value outside RestWeekOfMonth fails
	// deserialization instead of reaching the bean.
	@JsonProperty(value = "week_of_month", index = 1)
    @ApiModelProperty(name = "week_of_month", value = "Specifies the week of the month when the job should execute.", position = 1, example = "First")
    RestWeekOfMonth getWeekOfMonth();
	
	@JsonProperty(value = "week_day", index = 2)
    @ApiModelProperty(name = "week_day", value = "Specifies the day of the week when the job should execute in that particular week.", position = 2, example = "Monday")
    RestDayOfWeek getWeekDay();
	
	void setWeekOfMonth(RestWeekOfMonth weekOfMonth);
	
	void setWeekDay(RestDayOfWeek weekDay);

}
