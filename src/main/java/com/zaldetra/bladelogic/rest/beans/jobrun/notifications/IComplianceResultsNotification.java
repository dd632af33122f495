/*
 * Describes the JSON form of the compliance results notification settings: at most one email entry
 * and one SNMP trap entry, written in that order. ComplianceResultsNotificationBean implements it
 * and fills both entries from the job-result notifications of a job or a schedule.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null entries are dropped from output, so a job without such notifications serializes to an empty
 * object. Incoming JSON is built as ComplianceResultsNotificationBean, and its snmp_trap entry
 * becomes a ComplianceBaseNotificationBean through that interface's own mapping.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ComplianceResultsNotificationBean.class)
@JsonPropertyOrder({"email",
				 "snmp_trap"})
@ApiModel(value = "Compliance Job Run Notification", description = "Provides information about defining default " + 
		"notifications that are generated when a job is completed. If you have set up notifications for a "
		+ "scheduled job, these notifications are generated instead of default notifications.")
public interface IComplianceResultsNotification {
	
	/**
	 * @return the email notification object
	 */
	@ApiModelProperty(name = "email",
			value = "Lets you send email notifications when a scheduled job is completed.",
			position=1)
	@JsonProperty(value = "email", index = 1)
	public IComplianceEmailNotification getComplianceEmailNotification();
	
	/**
	 * @return the SNMP notification object
	 */
	@ApiModelProperty(name = "snmp_trap",
			value = "Lets you send SNMP traps notifications when a scheduled job is completed.",
			position=2)
	@JsonProperty(value = "snmp_trap", index = 2)
	public IComplaianceNotification getComplianceSNMPTrapNotification();
	
	/**
	 * set the SNMP notification object
	 */
	public void setComplianceSNMPTrapNotification(IComplaianceNotification snmpTrap);
	
	/**
	 * set the email notification object
	 */
	public void setComplianceEmailNotification(IComplianceEmailNotification email);
}
