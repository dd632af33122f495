/*
 * Concrete request body for running a job at once. Jackson creates it through its implicit
 * no-argument constructor when reading IExecuteNowRequest, then fills the optional notification
 * callback and approval details through the setters.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;

/**
 * Execute Now Request bean
 *
 */
public class ExecuteNowRequestBean implements IExecuteNowRequest {

	/**
	 * Either field stays null when the incoming JSON leaves that key out.
	 */
	private INotificationUrl notification;
	private IApprovalRequest approvalInfo;

	public INotificationUrl getNotifications() {
		return notification;
	}

	public IApprovalRequest getApproval() {
		return approvalInfo;
	}

	public void setNotifications(INotificationUrl notification) {
		this.notification = notification;
	}

	public void setApproval(IApprovalRequest approvalInfo) {
		this.approvalInfo = approvalInfo;
	}

}
