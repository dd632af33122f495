/*
 * Collects, from a job or a job schedule, the notifications that report job results, and exposes
 * them as one SNMP trap bean and one email bean. Both constructors hand the notification list to a
 * shared loop. A null job, schedule or list leaves both beans null, so JSON output drops them.
 * Each matching notification replaces any earlier one of the same kind, so only the last SNMP
 * entry and the last email entry survive.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.notification.Notification;

import java.util.List;

public class ComplianceResultsNotificationBean implements IComplianceResultsNotification {

	private IComplianceEmailNotification email;
	
	private IComplaianceNotification snmp_trap;
	
	public ComplianceResultsNotificationBean() {
	}
	
	public ComplianceResultsNotificationBean(Job job) {
		if(null != job){
			populateNotificatioBean(job.getNotificationList());
		}
	}

	public ComplianceResultsNotificationBean(JobSchedule schedule) {
		if(null != schedule){
			populateNotificatioBean(schedule.getNotificationList());
		}
	}
	
	private void populateNotificatioBean(List<Notification> notificationList){
		if(null != notificationList){
			for(Notification notification: notificationList){
				// Only job-result notifications are kept here, the opposite of the Job constructor
				// of JobRunBaseNotificationBean, which skips them.
				if(notification.isSNMPNotification() && notification.isJobResultNotification()){
					this.snmp_trap = new ComplianceBaseNotificationBean(notification);
				}
				// A separate if, not an else-if, so one notification flagged as both SNMP and
				// email would fill both beans.
				if(notification.isEmailNotification() && notification.isJobResultNotification()){
					this.email = new ComplianceNotificationBean(notification);
				}
			}			
		}
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification#getComplianceSNMPTrapNotification()
	 */
	@Override
	public IComplaianceNotification getComplianceSNMPTrapNotification() {
		return this.snmp_trap;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification#getComplianceEmailNotification()
	 */
	@Override
	public IComplianceEmailNotification getComplianceEmailNotification() {
		return this.email;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification#setComplianceSNMPTrapNotification(com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification)
	 */
	@Override
	public void setComplianceSNMPTrapNotification(IComplaianceNotification snmp_trap) {
		this.snmp_trap = snmp_trap;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification#setComplianceEmailNotification(com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification)
	 */
	@Override
	public void setComplianceEmailNotification(IComplianceEmailNotification email) {
		this.email = email;
	}
}
