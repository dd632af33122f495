/*
 * Describes the same JSON shape as IJobRunBaseNotification, with email, snmp_trap and
 * notification_url in that order, but types the email entry as IEmailNotification. Payloads built
 * on either interface therefore share property names. Only the type of the email entry and the
 * deserialization target differ.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null entries are left out of output, and incoming JSON is built as JobRunNotificationBean rather
 * than JobRunBaseNotificationBean. The snmp_trap and notification_url entries are then built
 * through the mappings declared on INotification and INotificationUrl, as NotificationBean and
 * NotificationUrlBean.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=JobRunNotificationBean.class)
@JsonPropertyOrder({"email",
				 "snmp_trap",
				 "notification_url"})
@ApiModel(value = "Job Run Notification", description = "Provides information about defining default " + 
		"notifications that are generated when a job is completed. If you have set up notifications for a "
		+ "scheduled job, these notifications are generated instead of default notifications.")
public interface IJobRunNotification {
	
	/**
	 * @return the email notification object
	 */
	@ApiModelProperty(name = "email",
			value = "Lets you send email notifications when a scheduled job is completed.",
			position=1)
	@JsonProperty(value = "email", index = 1)
	public IEmailNotification getEmailNotification();
	
	/**
	 * @return the SNMP notification object
	 */
	@ApiModelProperty(name = "snmp_trap",
			value = "Lets you send SNMP traps notifications when a scheduled job is completed.",
			position=2)
	@JsonProperty(value = "snmp_trap", index = 2)
	public INotification getSNMPTrapNotification();
	
	/*
	 * @return the job notification URL object
	 */
	@ApiModelProperty(name = "notification_url",
			value = "Lets you invoke a callback url when a scheduled job is completed.",
			position=3)
	@JsonProperty(value = "notification_url", index = 3)
	public INotificationUrl getJobNotificationUrl();

	/**
	 * set the SNMP notification object
	 */
	public void setSNMPTrapNotification(INotification snmpTrap);
	
	/**
	 * set the job notification URL object
	 */
	public void setJobNotificationUrl(INotificationUrl jobNotificationUrl);
	
	/**
	 * set the email notification object
	 */
	public void setEmailNotification(IEmailNotification emailNotification);
}
