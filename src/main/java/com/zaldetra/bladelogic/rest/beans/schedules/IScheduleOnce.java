/*
 * Carries the single date-time at which a one-time job runs, as one string under the "datetime"
 * key. Jackson reads it into ScheduleOnce. Both IDeploySchedule and IScheduleBaseBean nest this
 * type under "once".
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleOnce.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"time"})
@ApiModel(value="Schedule Once", description="Information about\u00a0the job schedule to be executed once.")
public interface IScheduleOnce {
	
	// Marked required in the Jackson and Swagger metadata; by default Jackson does not reject a
	// payload that omits a required plain property.
	@JsonProperty(value = "datetime", index = 1, required = true)
	@ApiModelProperty(name = "datetime", value = "Specifies the date for the schedule in \"YYYY-MM-DD HH:MM:SS\" format. For example, 2019-07-24 20:00:00", required = true, position = 1,
    example = "2019-07-24 20:00:00")
	public String getDateTime();
	
	// The setter carries the same "datetime" name, so reading and writing use one key.
	@JsonProperty(value = "datetime", index = 1)
	@ApiModelProperty(name = "datetime", value = "time", position = 1)
	public void setDateTime(String dateTime);

}
