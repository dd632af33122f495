/*
 * Declares the core job schedule: an ID for updates and deletes, five alternative timing options
 * (once, daily, weekly, monthly, interval), a time zone, a priority and an approval request. Each
 * timing option is its own nested type, so a request names the one it wants by key and leaves the
 * rest absent. Jackson reads JSON for this type into ScheduleBean, the same class used by
 * IScheduleBean and IExecutionTaskScheduleBean, and skips null properties on output. Notifications
 * appear in the property order but are declared only by the IScheduleBean subtype.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.types.RestJobPriorityEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The order lists "notifications", which has no getter here; Jackson skips order entries that
 * match no property, so the same list can be shared with IScheduleBean.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ScheduleBean.class)
@JsonPropertyOrder({ "id", "once", "daily", "weekly", "monthly", "interval", "timezone", "priority", "notifications",
		"approval" })
@ApiModel(value = "Schedule", description = "Information about the job schedule. The schedule option can be one of the following types: "
		+ "\'once\', \'weekly\', \'daily\', \'monthly\', \'interval\'. If you provide more than one scheduling option, \'daily\' is selected.")
public interface IScheduleBaseBean {

	// Boxed Integer, so it can be null on create requests, where the Swagger text says the value
	// is ignored anyway, and it is omitted from output while unset.
	@JsonProperty(value = "id", index = 1)
	@ApiModelProperty(name = "id", position = 1,
			value="Specifies the ID of the existing schedule for updating or deleting a schedule. Value of this attribute will be ignored if the schedule is created.")
	public Integer getId();

	public void setId(Integer id);

	// Five timing getters follow. Nothing in this type stops more than one from being set, and the
	// model description says daily is chosen when several are given.
	@JsonProperty(value = "once", index = 2)
	@ApiModelProperty(name = "once", value = "Specifies one-time scheduling of the job.", position = 2)
	public IScheduleOnce getScheduleOnce();

	public void setScheduleOnce(IScheduleOnce once);

	@JsonProperty(value = "daily", index = 3)
	@ApiModelProperty(name = "daily", value = "Specifies a recurring daily schedule, for the job to run at a set time once a day.", position = 3)
	public IScheduleDaily getDailySchedule();

	public void setDailySchedule(IScheduleDaily daily);

	@JsonProperty(value = "weekly", index = 4)
	@ApiModelProperty(name = "weekly", value = "Specifies a recurring schedule based on days of the week.", position = 4)
	public IScheduleWeekly getWeeklySchedule();

	public void setWeeklySchedule(IScheduleWeekly weekly);

	@JsonProperty(value = "monthly", index = 5)
	@ApiModelProperty(name = "monthly", value = "Specifies a recurring schedule based on a day of the month.", position = 5)
	public IScheduleMonthly getScheduleMonthly();

	public void setScheduleMonthly(IScheduleMonthly monthly);

	// Interval timing carries its own start date-time and frequency, so unlike the daily, weekly
	// and monthly options it has no separate time of day.
	@JsonProperty(value = "interval", index = 6)
	@ApiModelProperty(name = "interval", value = "Specifies a recurring schedule based on a time interval that you define.", position = 6)
	public IScheduleInterval getScheduleInterval();

	public void setScheduleInterval(IScheduleInterval interval);

	// Plain string with no validation in this type; the example is a region-style zone ID.
	@JsonProperty(value = "timezone", index = 7)
	@ApiModelProperty(name = "timezone", value = "Specifies the time zone in which the job should run. The time includes the job's time zone relative to Greenwich Mean Time. "
			+ "For a recurring schedule, the system automatically accounts for differences in time zones and changes in daylight savings time. For example, "
			+ "if you schedule a job that should run weekly at 06:00 Eastern Standard Time, the job always runs at 06:00 Eastern Time, no matter whether standard or daylight savings time is in effect.", position = 7, example = "Asia/Calcutta")
	public String getTimeZone();

	public void setTimeZone(String timezone);

	// Enum-typed, so the accepted levels come from RestJobPriorityEnum rather than from the
	// Swagger text.
	@JsonProperty(value = "priority", index = 8)
	@ApiModelProperty(name = "priority", value = "Specifies an execution priority level. The options are: Critical, High, Normal, Low, and Lowest.", position = 8)
	public RestJobPriorityEnum getPriority();

	public void setPriority(RestJobPriorityEnum priority);

	// Index 9 is skipped because notifications take it in IScheduleBean, which keeps one numbering
	// across the two types.
	@JsonProperty(value = "approval", index = 10)
	@ApiModelProperty(name = "approval", value = "Specifies the details of the approval request of the schedules.", position = 10)
	public IApprovalRequest getApproval();

	public void setApproval(IApprovalRequest approval);

}
