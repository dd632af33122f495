/*
 * Holds the time of day for a daily schedule as a single string; Jackson reads it into
 * ScheduleDailyBean and leaves it out of output when null.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleDailyBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"time"})
@ApiModel(value="Schedule Daily", description="Information about the\u00a0daily job schedule.")
public interface IScheduleDaily {
	
	// Stored as text and not parsed here: a value like 10:15 passes through unchanged, and no
	// check of the 00:00 to 23:59 range occurs in this type.
	@JsonProperty(value = "time", index = 1)
	@ApiModelProperty(name = "time", value = " Specifies the time for the schedule in 24-hour clock format (00:00 to 23:59).",
            position = 1, example = "10:15")
	public String getTime();
	public void setTime(String time);
}
