/*
 * Extends the common schedule bean with two notification settings for compliance jobs: one for
 * job-run results in general and one for compliance results.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.ComplianceResultsNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.validator.ComplianceResultsNotificationConstraint;

public class ComplianceScheduleBean extends ScheduleBean implements IComplianceScheduleBean {

	private IComplianceResultsNotification complianceNotification; 
	private IJobRunBaseNotification notification;

	/**
	 * Used when Jackson reads JSON; both notification fields stay null unless the request supplies
	 * them.
	 */
	public ComplianceScheduleBean() {

	}

	/**
	 * Lets the superclass read the shared schedule data first, then builds the compliance
	 * notification from the same JobSchedule; the general notification is not filled, so it stays
	 * null and is left out of output.
	 */
	public ComplianceScheduleBean(JobSchedule schedule) {
		super(schedule);
		this.complianceNotification = new ComplianceResultsNotificationBean(schedule);
	}

	@ComplianceResultsNotificationConstraint
	@Override
	public IComplianceResultsNotification getComplianceResultNotification() {
		return complianceNotification;
	}

	@Override
	public void setComplianceResultNotification(IComplianceResultsNotification complianceNotification) {
		this.complianceNotification = complianceNotification;

	}

	@Override
	public IJobRunBaseNotification getJobRunBaseNotification() {
		return notification;
	}

	@Override
	public void setJobRunBaseNotification(IJobRunBaseNotification notification) {
		this.notification = notification;
	}
}
