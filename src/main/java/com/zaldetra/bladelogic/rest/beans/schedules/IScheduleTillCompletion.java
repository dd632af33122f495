/*
 * Sets how an execution task is rerun until it completes: whether a retry cap applies and its
 * value, an optional end date, and whether servers that ended with warnings or did not run are
 * included in retries. All five values are boxed, so any value left out of the JSON stays null and
 * is skipped on output. Jackson reads the object into ScheduleTillCompletionBean, and
 * IExecutionTaskScheduleBean holds it under "schedule_till_completion".
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as=ScheduleTillCompletionBean.class)
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"is_max_retries", "max_retries", "end_date", "include_servers_with_warnings", "include_servers_not_run_status"	})
@ApiModel(value="Schedule till Completion", description="Information about\u00a0the schedule till completion for execution task to be executed.")
public interface IScheduleTillCompletion {
	
	// A Boolean switch paired with max_retries below. Both are flagged required, which Jackson by
	// default does not enforce for plain properties.
	@JsonProperty(value = "is_max_retries", index = 1,required=true)
	@ApiModelProperty(value = "Default : true, Specifies the maximum number or retries for the execution task.", 
		required = true, position = 1, example = "true", name = "is_max_retries")
	public Boolean getIsMaxRetries();
	public void setIsMaxRetries(Boolean maxRetries);
	
	// A boxed Integer with no lower or upper bound in this type, so zero or a negative count is
	// not rejected here.
	@JsonProperty(value = "max_retries", index = 2,required=true)
	@ApiModelProperty(value = "Specifies the maximum number of retries for the execution task.", 
		required = true, position = 2, example = "123", name = "max_retries")
	public Integer getMaxRetries();
	public void setMaxRetries(Integer maxRetries);
	
	// The end date uses the same YYYY-MM-DD HH:MM:SS string form as the once and interval
	// schedules and is not parsed here.
	@JsonProperty(value = "end_date", index = 3)
	@ApiModelProperty(value = "Specifies the end date for the schedule completion of execution task. \"YYYY-MM-DD HH:MM:SS\" format. "
			+ "For example, 2019-07-24 20:00:00", example = "2019-07-24 20:00:00", position = 3, name = "end_date")
	public String getEndDate();
	public void setEndDate(String endDate);
	
	// The Swagger text gives false as the default for both include flags; the getters return
	// whatever the concrete bean holds, which can be null.
	@JsonProperty(value = "include_servers_with_warnings", index = 4)
	@ApiModelProperty(value = "Default : false, Specifies if include the servers with warnings in retries.", example = "false", position = 4, name = "include_servers_with_warnings")
	public Boolean getIsIncludeServersWarnings();
	public void setIsIncludeServersWarnings(Boolean includeServerswithWarnings);
	
	@JsonProperty(value = "include_servers_not_run_status", index = 4)
	@ApiModelProperty(value = "Default : false, Specifies if include the servers with not run staus in retries.", example = "false", position = 4, name = "include_servers_not_run_status")
	public Boolean getIsIncludeServersNotRunStatus();
	public void setIsIncludeServersNotRunStatus(Boolean includeServersNotRunStatus);
}
