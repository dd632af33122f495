/*
 * Extends the general job schedule with the servers an execution task runs on and its
 * schedule-till-completion settings. It inherits the timing options, time zone, priority, approval
 * and notifications through IScheduleBean. Jackson builds the same ScheduleBean class for this
 * type as for its parent types, so one concrete object carries every field.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ScheduleBean.class)
@JsonPropertyOrder({ "targets", "schedule_till_completion" })
@ApiModel(value = "Execution Task Schedule", description = "Information about the execution Task schedule. The schedule option "
		+ "can be one of the following types: 'once', 'weekly', 'daily', 'monthly', 'interval'. "
		+ "If you provide more than one scheduling option, 'daily' is selected.")
public interface IExecutionTaskScheduleBean extends IScheduleBean {

	// allowEmptyValue only marks the property in the generated API docs; a null value is still
	// omitted from JSON output.
	@JsonProperty(value = "targets", index = 30)
	@ApiModelProperty(name = "targets", position = 30, allowEmptyValue = true,
			value="Specifies the servers where this execution Task runs.")
	IJobTargets getTargets();

	void setTargets(IJobTargets targets);
	
	// Per the Swagger text, targets take precedence over this setting when both are given; that
	// choice is made by the code that consumes the bean, not by this interface.
	@JsonProperty(value = "schedule_till_completion", index = 34)
	@ApiModelProperty(name = "schedule_till_completion", position = 34, allowEmptyValue = true,
			value = "Specifies the details of schedule till completion for execution task schedule. If schedule targets are provided schedule till completion will be ignored.")
	IScheduleTillCompletion getScheduleTillCompletion();
	void setScheduleTillCompletion(IScheduleTillCompletion stc);

}
