/*
 * Defines the JSON form of a compliance job schedule: the scheduling properties it inherits, plus
 * one property for job-run notifications and one for compliance result notifications. Jackson
 * builds ComplianceScheduleBean for any incoming value of this type, through its no-argument
 * constructor, and leaves out null properties when writing.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceScheduleBean.class)
@ApiModel(value = "Compliance Job Schedule", description = "Information about the job schedule. The schedule option can be one of the following types: 'once', 'weekly', 'daily', 'monthly', 'interval'. If you provide more than one scheduling option, 'daily' is selected.")
@JsonPropertyOrder(value = { "id", "once", "daily", "weekly", "monthly", "interval", "timezone", "priority",
		"notifications", "compliance_result_notifications", "approval" })
public interface IComplianceScheduleBean extends IScheduleBaseBean {

	// Positions 11 and 12 match the JSON indexes, and allowEmptyValue marks both properties as
	// allowed to be empty in the docs; this getter's Java name differs from its JSON name,
	// notifications.
	@ApiModelProperty(value = "Specifies options for defining default notifications that are generated when a job completes. If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.", name = "notifications", position = 11, allowEmptyValue = true)
	@JsonProperty(value = "notifications", index = 11)
	public IJobRunBaseNotification getJobRunBaseNotification();
	public void setJobRunBaseNotification(IJobRunBaseNotification notification);

	@ApiModelProperty(value = "Specifies options for defining default notifications that are generated when a job completes. If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.", name = "compliance_result_notifications", position = 12, allowEmptyValue = true)
	@JsonProperty(value = "compliance_result_notifications", index = 12)
	public IComplianceResultsNotification getComplianceResultNotification();
	public void setComplianceResultNotification(IComplianceResultsNotification complianceNotification);

}
