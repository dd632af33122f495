/*
 * Builds the job run notification settings from either a job schedule or a job. It keeps one SNMP
 * trap notification, one email notification and, for schedules only, a callback URL. Both
 * constructors walk the notification list, and each later entry of the same kind overwrites an
 * earlier one. The no-arg constructor and the setters serve JSON deserialization, under which
 * unset entries stay null and are omitted from output.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleSvr;
import com.bladelogic.om.infra.model.notification.Notification;

import java.util.List;
import java.util.stream.Collectors;

public class JobRunBaseNotificationBean implements IJobRunBaseNotification {

	/**
	 * Protected, unlike the other two fields, so subclasses and code in this package can assign it
	 * directly.
	 */
	protected IEmailBaseNotification email;
	
	private INotification snmp_trap;
	
	private INotificationUrl notification_url;
	
	public JobRunBaseNotificationBean() {
		super();
	}
	
	public JobRunBaseNotificationBean(JobSchedule schedule, int jobType) {
		List<Notification> notificationList = schedule.getNotificationList();
		// The cast requires the schedule to be a JobScheduleSvr; any other JobSchedule makes it
		// throw ClassCastException.
		List<SScheduleParams> scheduleParams = ((JobScheduleSvr)schedule).getScheduleParams();
		for(Notification notification: notificationList){
			if(notification.isSNMPNotification()){
				this.snmp_trap = new NotificationBean(notification);
			}
			if(notification.isEmailNotification()){
				this.email = new NotificationBean(notification, scheduleParams, false);
			}
		}
		
		if(null != scheduleParams){
			// Keeps parameters whose name equals "NOTIFYURL" exactly. The URL bean is built only
			// if at least one exists, and it receives the full parameter list rather than the
			// filtered one.
			List<SScheduleParams> params = scheduleParams.stream().filter(s -> (s.getName().equals("notifyURL".toUpperCase()))).collect(Collectors.toList());
			if(!params.isEmpty()){
				this.notification_url = new NotificationUrlBean(scheduleParams);
			}
		}
	}
	
	public JobRunBaseNotificationBean(Job job) {
		List<Notification> notificationList = job.getNotificationList();
		for(Notification notification: notificationList){
			// Job-result notifications are skipped here, which leaves them to
			// ComplianceResultsNotificationBean.
			if(notification.isSNMPNotification() && !notification.isJobResultNotification()){
				this.snmp_trap = new NotificationBean(notification);
			}
			if(notification.isEmailNotification()&& !notification.isJobResultNotification()){
				this.email = new NotificationBean(notification, job.getOptionBooleanValue(303), false);
			}
		}
	}
	@Override
	public INotification getSNMPTrapNotification() {
		return this.snmp_trap;
	}	

	@Override
	public INotificationUrl getJobNotificationUrl() {
		return this.notification_url;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification#setSNMPTrapNotification(com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification)
	 */
	@Override
	public void setSNMPTrapNotification(INotification snmpTrap) {
		this.snmp_trap = snmpTrap;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification#setJobNotificationUrl(com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl)
	 */
	@Override
	public void setJobNotificationUrl(INotificationUrl notification_url) {
		this.notification_url = notification_url;
	}
	
	@Override
	public void setEmailNotification(IEmailBaseNotification emailNotification) {
		this.email = emailNotification;
	}

	@Override
	public IEmailBaseNotification getEmailNotification() {
		return email;
	}


}
