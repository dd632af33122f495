/*
 * Carries one job schedule for the REST layer under two interfaces. It holds an id, a time zone
 * and a priority, one optional field per recurrence kind (daily, weekly, once, monthly, interval),
 * and approval, notification, target and till-completion settings. The JobSchedule constructor
 * fills only the id, time zone and priority. The recurrence parts and the other settings start as
 * null, so callers build those beans separately and attach them through the setters.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.types.RestJobPriorityEnum;

/**
 * Schedule bean implementation
 *
 */
public class ScheduleBean implements IScheduleBean,IExecutionTaskScheduleBean{

	/**
	 * Schedule bean id. Unique id of schedule
	 */
	Integer id;

	/**
	 * The id and the recurrence fields are package-private, so other classes in this package can
	 * read or write them directly, bypassing the accessors.
	 */
	IScheduleDaily dailySchedule;
	
	IScheduleWeekly weeklySchedule;
	
	IScheduleOnce scheduleOnce;
	
	IScheduleMonthly scheduleMonthly;
	
	IScheduleInterval scheduleInterval;
	
	private String timeZone;
	
	private RestJobPriorityEnum priority;

	private IApprovalRequest approval;
	
	private IJobRunNotification notifications;
	
	private IJobTargets targets;

	private IScheduleTillCompletion scheduleTillCompletion;
	
	/**
	 * Leaves every field null, so the whole bean is filled through the setters.
	 */
	public ScheduleBean(){
		
	}
	
	/**
	 * Copies only three things: the schedule id, the ID string of its recurring time zone, and its
	 * platform priority mapped to the REST enum. Recurrence, approval, notifications, targets and
	 * till-completion stay null.
	 */
	public ScheduleBean(JobSchedule schedule){
		this.id = schedule.getScheduleId();
		this.timeZone= schedule.getRecurringTimeZone().getID();
		this.priority = RestJobPriorityEnum.getRestJobPriorityEnum(schedule.getJobPriority());
	}
	
	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	@Override
	public void setPriority(RestJobPriorityEnum priority) {
		this.priority = priority;
	}

	@Override
	public String getTimeZone() {
		return timeZone;
	}

	@Override
	public RestJobPriorityEnum getPriority() {
		return priority;
	}

	@Override
	public IScheduleDaily getDailySchedule() {
		return dailySchedule;
	}

	@Override
	public void setDailySchedule(IScheduleDaily dailySchedule) {
		this.dailySchedule = dailySchedule;
	}

	@Override
	public IScheduleWeekly getWeeklySchedule() {
		return weeklySchedule;
	}

	@Override
	public void setWeeklySchedule(IScheduleWeekly weeklySchedule) {
		this.weeklySchedule = weeklySchedule;
	}

	@Override
	public IScheduleOnce getScheduleOnce() {
		return scheduleOnce;
	}

	@Override
	public void setScheduleOnce(IScheduleOnce scheduleOnce) {
		this.scheduleOnce = scheduleOnce;
	}

	@Override
	public IScheduleMonthly getScheduleMonthly() {
		return scheduleMonthly;
	}

	@Override
	public void setScheduleMonthly(IScheduleMonthly scheduleMonthly) {
		this.scheduleMonthly = scheduleMonthly;
	}

	@Override
	public IScheduleInterval getScheduleInterval() {
		return scheduleInterval;
	}

	@Override
	public void setScheduleInterval(IScheduleInterval scheduleInterval) {
		this.scheduleInterval = scheduleInterval;
	}

	@Override
	public IApprovalRequest getApproval() {
		return approval;
	}

	@Override
	public void setApproval(IApprovalRequest approval) {
		this.approval = approval;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public IJobRunNotification getNotifications() {
		return notifications;
	}

	@Override
	public void setNotifications(IJobRunNotification notifications) {
		this.notifications = notifications;
	}

	@Override
	public IJobTargets getTargets() {
		return targets;
	}

	@Override
	public void setTargets(IJobTargets jobTargets) {
		this.targets = jobTargets;
	}

	@Override
	public IScheduleTillCompletion getScheduleTillCompletion() {
		return scheduleTillCompletion;
	}

	@Override
	public void setScheduleTillCompletion(IScheduleTillCompletion scheduleTillCompletion) {
		this.scheduleTillCompletion = scheduleTillCompletion;
	}

}
