/*
 * Builds the REST view of a job's notification settings (an SNMP trap, an e-mail notification and
 * a completion callback URL) from either a job schedule or a job. Both constructors walk the
 * notification list and create NotificationBean instances, choosing the e-mail constructor by job
 * type or job class. The schedule constructor also builds a NotificationUrlBean when a notify-URL
 * schedule parameter is present. Any field a constructor does not set stays null, and the setters
 * let callers fill or replace each one afterwards.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleSvr;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Implementation of {@link IJobRunNotification}
 */
public class JobRunNotificationBean implements IJobRunNotification {

    /**
     * Holds the e-mail notification built by a constructor, or null when the notification list has
     * no e-mail entry.
     */
    protected IEmailNotification email;

    /**
     * Default Constructor
     */
    public JobRunNotificationBean() {

    }

    /**
     * Assign param values to Notification, email and notification_url beans
     * @param schedule
     * @param jobType
     */
    public JobRunNotificationBean(JobSchedule schedule, int jobType) {
        List<Notification> notificationList = schedule.getNotificationList();
        // The cast requires the schedule to be a JobScheduleSvr, since any other implementation
        // throws ClassCastException here; the list read here is shared by the e-mail and callback
        // URL beans below.
        List<SScheduleParams> scheduleParams = ((JobScheduleSvr) schedule).getScheduleParams();
        // The two checks are independent, so one notification can fill both fields. Each match
        // overwrites the field, so when several SNMP or e-mail notifications exist the last one in
        // the list wins.
        for (com.bladelogic.om.infra.model.notification.Notification notification: notificationList) {
            if (notification.isSNMPNotification()) {
                snmp_trap = new NotificationBean(notification);
            }
            if (notification.isEmailNotification()) {
                // Job types whose e-mail notification carries the patch analysis options
                if (jobType == 7004 || jobType == 7006 ||
                    jobType == 7009 || jobType == 7011 ||
                    jobType == 7015 ||
                    jobType == 7013 ||
                    jobType == 60105) {
                    // Passing true copies the append-audit flag and maximum e-mail size, and the
                    // parameter list supplies listFailedServers.
                    email = new NotificationBean(notification, scheduleParams, true);
                } else {
                    // Types in this group get only the id, recipient and status flags, so
                    // listFailedServers and both patch fields stay null.
                    if (jobType == 229 ||
                        jobType == 232 ||
                        jobType == 235 ||
                        jobType == 238 ||
                        jobType == 290 ||
                        jobType == 241 ||
                        jobType == 248) {
                        email = new NotificationBean(notification);
                    }else {
                        // Every other job type reads listFailedServers from the schedule
                        // parameters but leaves the patch fields null.
                        email = new NotificationBean(notification, scheduleParams, false);
                    }
                }
            }
        }
        // Schedule params may be absent
        if (scheduleParams != null){
            // The name is compared case-sensitively with "NOTIFYURL", so a parameter stored under
            // any other casing does not trigger the URL bean.
            List<SScheduleParams> notifyURL = scheduleParams.stream().filter(param -> param.getName().equals("notifyURL".toUpperCase())).collect(Collectors.toList());
            if (!notifyURL.isEmpty()){
                // The whole list is passed, not just the match, because the URL bean also reads
                // format and retry parameters from it.
                notification_url = new NotificationUrlBean(scheduleParams);
            }
        }
    }

    /**
     * Assign param values to SNMP trap and email notification beans
     * @param job
     */
    public JobRunNotificationBean(Job job) {
        List<com.bladelogic.om.infra.model.notification.Notification> notificationList = null;

        // For a patching job the notifications come from its analysis job rather than from the
        // patching job itself.
        if(job instanceof com.bladelogic.om.patch.model.job.patching.PatchingJob){
            notificationList = ((PatchingJob)job).getAnalysisJob().getNotificationList();
        }else{
            notificationList = job.getNotificationList();
        }
        for (com.bladelogic.om.infra.model.notification.Notification notification: notificationList) {
            // Unlike the schedule constructor, SNMP notifications flagged as job-result
            // notifications are skipped here.
            if (notification.isSNMPNotification() && !notification.isJobResultNotification()) {
                snmp_trap = new NotificationBean(notification);
            }
            if (notification.isEmailNotification()) {
                // Job types whose e-mail notification carries the patch analysis options
                if (job.getType() == 7004 || job.getType() == 7006 ||
                    job.getType() == 7009 || job.getType() == 7011 ||
                    job.getType() == 7015 ||
                    job.getType() == 7013 ||
                    job.getType() == 60105) {
                    // The job's boolean option 303 is passed through as the listFailedServers
                    // value.
                    email = new NotificationBean(notification, job.getOptionBooleanValue(303), true);
                } else if (job instanceof CatalogUpdateJob) {
                    // A job-result e-mail on a catalog update job is ignored, leaving any e-mail
                    // bean set by an earlier entry in place.
                    if (!notification.isJobResultNotification()) {
                        email = new NotificationBean(notification);
                    }
                } else {
                    email = new NotificationBean(notification, job.getOptionBooleanValue(303), false);
                }
            }
        }
    }

    /**
     * Declared after the constructors but still set by them, and null when no matching
     * notification exists.
     */
    private INotification snmp_trap;
    private INotificationUrl notification_url;

    /**
     * {@inheritDoc}
     */
    public INotification getSNMPTrapNotification() {
        return snmp_trap;
    }

    /**
     * {@inheritDoc}
     */
    public INotificationUrl getJobNotificationUrl() {
        return notification_url;
    }

    /**
     * {@inheritDoc}
     */
    public void setSNMPTrapNotification(INotification snmp_trap) {
        this.snmp_trap = snmp_trap;
    }

    /**
     * {@inheritDoc}
     */
    public void setJobNotificationUrl(INotificationUrl notification_url) {
        this.notification_url = notification_url;
    }

    /**
     * {@inheritDoc}
     */
    public void setEmailNotification(IEmailNotification email) {
        this.email = email;
    }

    /**
     * {@inheritDoc}
     */
    public IEmailNotification getEmailNotification() {
        return email;
    }

}
