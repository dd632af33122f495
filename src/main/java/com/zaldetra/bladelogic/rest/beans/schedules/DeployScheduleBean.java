/*
 * Holds the schedule of a deploy job: whether to start right after the previous stage, a one-time
 * schedule, a time zone, a priority, notifications and an approval request. It has no constructor
 * of its own, so every field starts null and is filled only through the setters.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.types.RestJobPriorityEnum;

public class DeployScheduleBean implements IDeploySchedule {

    /**
     * Stored as given; since no default is applied, a null here stays distinct from false.
     */
    private Boolean startImmediatelyAfterPreviousStage;
    private IScheduleOnce onceSchedule;
    /**
     * Kept as a string and not checked against known zone ids.
     */
    private String timeZone;
    private RestJobPriorityEnum jobPriority;
    private IJobRunNotification notification;
    private IApprovalRequest approval;

    @Override
    public Boolean getStartImmediatelyAfterPreviousStage() {
        return startImmediatelyAfterPreviousStage;
    }

    @Override
    public void setStartImmediatelyAfterPreviousStage(Boolean executeImmediatelyAfterPreviousStage) {
        this.startImmediatelyAfterPreviousStage = executeImmediatelyAfterPreviousStage;
    }

    @Override
    public IScheduleOnce getOnceSchedule() {
        return this.onceSchedule;
    }

    @Override
    public void setOnceSchedule(IScheduleOnce schedule) {
        this.onceSchedule = schedule;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The interface calls this priority while the field is jobPriority; both accessors use this
     * one field.
     */
    @Override
    public RestJobPriorityEnum getPriority() {
        return jobPriority;
    }

    @Override
    public void setPriority(RestJobPriorityEnum priority) {
        this.jobPriority = priority;
    }

    @Override
    public IJobRunNotification getNotifications() {
        return notification;
    }

    @Override
    public void setNotifications(IJobRunNotification notification) {
        this.notification = notification;
    }

	@Override
	public IApprovalRequest getApproval() {
		return approval;
	}

	@Override
	public void setApproval(IApprovalRequest approval) {
		this.approval = approval;
	}

}
