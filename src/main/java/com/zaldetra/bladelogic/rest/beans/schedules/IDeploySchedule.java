/*
 * Declares the JSON shape of a deploy-job phase schedule: a start-after-previous-phase flag, a
 * one-time slot, a time zone, a priority, notifications and an approval request. Jackson reads
 * incoming JSON for this type into DeployScheduleBean. On output it drops any property whose
 * getter returns null, so a caller sets only the options it needs. Each getter carries the wire
 * name and Swagger text, and its setter is the matching write side.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.types.RestJobPriorityEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null-valued options are left out of output rather than written as null, so a phase that sets
 * only "once" serializes with just that key plus any other non-null values.
 */
@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=DeployScheduleBean.class)
@JsonPropertyOrder({"after_previous_phase", "once", "timezone", "priority", "notifications", "approval"})
@ApiModel(value="Deploy Schedule Model", description="Information about\u00a0job schedule.")
public interface IDeploySchedule {

    // Boxed Boolean, so an absent key stays null and is distinct from false; with NON_NULL
    // inclusion an unset flag is not echoed back.
    @JsonProperty(value = "after_previous_phase", index = 2)
    @ApiModelProperty(name = "after_previous_phase", value = "(Not applicable for execute_at and simulate phase) Set this option to true to execute this stage immediately after the previous phase.",
            position = 2)
	public Boolean getStartImmediatelyAfterPreviousStage();
	public void setStartImmediatelyAfterPreviousStage(Boolean isImmediateScheduled);
	

    // Only a one-time slot is offered here; unlike the general schedule types there is no daily,
    // weekly, monthly or interval option.
    @JsonProperty(value = "once", index = 3)
    @ApiModelProperty(name = "once", value = "Specifies one-time scheduling of the job.", position = 3)
	public IScheduleOnce getOnceSchedule();
	public void setOnceSchedule(IScheduleOnce once);
	

    // Kept as a plain string; nothing in this type checks that it names a real zone such as the
    // region-style ID in the example.
    @JsonProperty(value = "timezone", index = 4)
    @ApiModelProperty(name = "timezone", value = "Specifies the time zone in which the job should run. The time includes the job's time zone relative to Greenwich Mean Time. "
    		+ "For a recurring schedule, the system automatically accounts for differences in time zones and changes in daylight savings time. For example, "
    		+ "if you schedule a job that should run weekly at 06:00 Eastern Standard Time, the job always runs at 06:00 Eastern Time, no matter whether standard or daylight savings time is in effect.",
            position = 4, example = "Asia/Calcutta")
	public String getTimeZone();
	public void setTimeZone(String timezone);

    @JsonProperty(value = "priority", index = 5)
	@ApiModelProperty(name = "priority", value = " Specifies an execution priority level. The options are: Critical, High, Normal, Low, and Lowest.", position = 5)
	public RestJobPriorityEnum getPriority();
	public void setPriority(RestJobPriorityEnum priority);

    // Takes a single notification object, whose own type decides what it contains.
    @JsonProperty(value = "notifications", index = 6)
	@ApiModelProperty(name = "notifications", value = "Specifies options for defining default notifications that are generated when a job completes. "
			+ "If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.",
	position = 6)
	public IJobRunNotification getNotifications();
	public void setNotifications(IJobRunNotification notification);
	
	// The Swagger text limits approval to certain phases, but nothing in this interface enforces
	// that limit.
	@JsonProperty(value = "approval", index = 7)
	@ApiModelProperty(name="approval", value="Specifies the details of the approval request for deploy schedule."
			+ "This is only valid for execute_at and commit_at schedule for deploy jobs", position=7)
	public IApprovalRequest getApproval();
	public void setApproval(IApprovalRequest approval);
}
