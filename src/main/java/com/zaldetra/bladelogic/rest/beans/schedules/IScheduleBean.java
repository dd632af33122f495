/*
 * Adds default run notifications to the core schedule inherited from IScheduleBaseBean, making
 * this the full job schedule that IExecutionTaskScheduleBean builds on. It repeats the parent's
 * inclusion rule, concrete class and property order.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ScheduleBean.class)
@JsonPropertyOrder({ "id", "once", "daily", "weekly", "monthly", "interval", "timezone", "priority", "notifications",
		"approval" })
@ApiModel(value = "Schedule", description = "Information about the job schedule. The schedule option can be one of the following types: "
		+ "\'once\', \'weekly\', \'daily\', \'monthly\', \'interval\'. If you provide more than one scheduling option, \'daily\' is selected.")
public interface IScheduleBean extends IScheduleBaseBean {

	// Index 9 fills the gap the parent leaves between priority (8) and approval (10), so
	// notifications sit between them in the docs.
	@JsonProperty(value = "notifications", index = 9)
	@ApiModelProperty(name = "notifications", value = "Specifies options for defining default notifications that are generated when a job completes. "
			+ "If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.", position = 9)
	public IJobRunNotification getNotifications();

	public void setNotifications(IJobRunNotification notification);

}
