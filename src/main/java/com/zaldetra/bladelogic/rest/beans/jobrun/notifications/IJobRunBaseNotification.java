/*
 * Describes the JSON form of the job run notification settings: one email entry typed as
 * IEmailBaseNotification, one SNMP trap entry and one callback URL entry. It matches
 * IJobRunNotification property for property except for the type of the email entry.
 * JobRunBaseNotificationBean implements it and fills the entries either from a job schedule, which
 * can include the URL, or from a job, which leaves the URL unset.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null entries are omitted from output, so an unset notification_url does not appear. Incoming
 * JSON is built as JobRunBaseNotificationBean, whose no-arg constructor leaves every entry null
 * until the setters run.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=JobRunBaseNotificationBean.class)
@JsonPropertyOrder({"email",
				 "snmp_trap",
				 "notification_url"})
@ApiModel(value = "Job Run Base Notification", description = "Provides information about defining default " + 
		"notifications that are generated when a job is completed. If you have set up notifications for a "
		+ "scheduled job, these notifications are generated instead of default notifications.")
public interface IJobRunBaseNotification {

	/**
	 * @return the email notification object
	 */
	@ApiModelProperty(name = "email",
			value = "Lets you send email notifications when a scheduled job is completed.",
			position=1)
	@JsonProperty(value = "email", index = 1)
	public IEmailBaseNotification getEmailNotification();
	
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
	public void setEmailNotification(IEmailBaseNotification emailNotification);
}
