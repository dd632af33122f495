/*
 * Extends the compliance notification bean with two email-only settings, whether to attach
 * compliance results and a size limit. Both are copied from the same Notification after the base
 * constructor has filled the id, recipient and status flags.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.notification.Notification;

/**
 * It is specific to the compliance jobs. It appends compliance results to an email.
 */
public class ComplianceNotificationBean extends ComplianceBaseNotificationBean implements IComplianceEmailNotification {

	private Boolean appendComplianceResult	= null;
	
	private Integer sizeLimit;

	public ComplianceNotificationBean() {
		super();
	}

	public ComplianceNotificationBean(Notification notification) {
		super(notification);
		// Read from the Notification's append-audit setting; the no-arg path leaves it null, so
		// JSON output omits it until it is set.
		this.appendComplianceResult = notification.isAppendAudit();
		// Copied as is from the Notification's maximum email size, with no range check.
		this.sizeLimit = notification.getMaxEmailSize();
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification#getAppendComplianceResult()
	 */
	@Override
	public Boolean getAppendComplianceResult() {
		return this.appendComplianceResult;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification#getSizeLimit()
	 */
	@Override
	public Integer getSizeLimit() {
		return this.sizeLimit;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification#setAppendComplianceResult(java.lang.Boolean)
	 */
	@Override
	public void setAppendComplianceResult(Boolean appendComplianceResult){
		this.appendComplianceResult = appendComplianceResult;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification#setSizeLimit(java.lang.Integer)
	 */
	@Override
	public void setSizeLimit(Integer sizeLimit){
		this.sizeLimit = sizeLimit;
	}
}
