/*
 * JSON contract for an execute-now request that carries an optional notification callback and an
 * optional approval request. JSON read into this interface becomes an ExecuteNowRequestBean.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = ExecuteNowRequestBean.class)
@ApiModel(value = "Execute Now Request", description = "Information about approval and notifications required to execute a job.")
public interface IExecuteNowRequest {

	@ApiModelProperty(name = "notifications", value = "Information about\u00a0the notification URL parameters provided as a callback.", position = 1)
	@JsonProperty(value = "notifications", index = 1)
	public INotificationUrl getNotifications();

	/**
	 * Indexes 1 and 5 only set relative order, so notifications is written first and approval
	 * second.
	 */
	@ApiModelProperty(name = "approval", value = "Specifies the details of the approval request of the execute now.", position = 5)
	@JsonProperty(value = "approval", index = 5)
	public IApprovalRequest getApproval();

	/**
	 * The setters have no annotations of their own. Jackson links them to the getters' JSON names
	 * notifications and approval, and that is how those keys reach them.
	 */
	public void setNotifications(INotificationUrl notification);

	public void setApproval(IApprovalRequest approvalInfo);
}
