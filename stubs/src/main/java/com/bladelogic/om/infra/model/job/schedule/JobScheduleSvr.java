/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.schedule;

import com.bladelogic.om.infra.app.service.schedule.MonthlySubScheduleFrequency;
import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.model.approval.ApprovalRequestInfo;
import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.base.SScheduleTillCompletion;
import com.bladelogic.om.infra.model.job.JobPriorityEnum;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.primitive.SIntList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** A schedule; ScheduleService keeps it whole (serialized) in its row of the job_schedule table. */
public class JobScheduleSvr implements JobSchedule, Serializable {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final int scheduleId;
    private int jobId;
    private int executionTaskId;
    private ScheduleFrequency schedFreqType = ScheduleFrequency.SCHEDULE_ONCE;
    private MonthlySubScheduleFrequency subScheduleType;
    private Date onceDateTime;
    private Date recurringTime;
    private TimeZone recurringTimeZone = TimeZone.getDefault();
    private Date startTime;
    private int frequency = 1;
    private int daysOfWeek;
    private int dayOfMonth;
    private int weekOfMonth;
    private int intervalDay;
    private int intervalHour;
    private int intervalMinute;
    private JobPriorityEnum jobPriority = JobPriorityEnum.NORMAL;
    private final List<Notification> notifications = new ArrayList<>();
    private final SIntList deviceIds = new SIntList();
    private List<SScheduleTillCompletion> tillCompletion = new ArrayList<>();
    private List<SScheduleParams> scheduleParams = new ArrayList<>();
    private ApprovalRequestInfo approvalRequest;

    JobScheduleSvr(int scheduleId) { this.scheduleId = scheduleId; }

    public int getScheduleId() { return scheduleId; }

    public int getJobId() { return jobId; }

    public void setJobId(int jobId) { this.jobId = jobId; }

    public int getExecutionTaskId() { return executionTaskId; }

    public void setExecutionTaskId(int executionTaskId) { this.executionTaskId = executionTaskId; }

    public ScheduleFrequency getSchedFreqType() { return schedFreqType; }

    public void setSchedFreqType(ScheduleFrequency schedFreqType) { this.schedFreqType = schedFreqType; }

    public MonthlySubScheduleFrequency getSubScheduleType() { return subScheduleType; }

    public void setSubScheduleType(MonthlySubScheduleFrequency subScheduleType) { this.subScheduleType = subScheduleType; }

    public Date getOnceDateTime() { return onceDateTime; }

    public void setOnceDateTime(Date onceDateTime) { this.onceDateTime = onceDateTime; }

    public Date getRecurringTime() { return recurringTime; }

    public void setRecurringTime(Date recurringTime) { this.recurringTime = recurringTime; }

    public TimeZone getRecurringTimeZone() { return recurringTimeZone; }

    public void setRecurringTimeZone(TimeZone recurringTimeZone) { this.recurringTimeZone = recurringTimeZone; }

    public Date getStartTime() { return startTime; }

    public void setStartTime(Date startTime) { this.startTime = startTime; }

    public int getFrequency() { return frequency; }

    public void setFrequency(Integer frequency) { this.frequency = frequency; }

    public int getDaysOfWeek() { return daysOfWeek; }

    public void setDaysOfWeek(int daysOfWeek) { this.daysOfWeek = daysOfWeek; }

    public int getDayOfMonth() { return dayOfMonth; }

    public void setDayOfMonth(int dayOfMonth) { this.dayOfMonth = dayOfMonth; }

    public int getWeekOfMonth() { return weekOfMonth; }

    public void setWeekOfMonth(int weekOfMonth) { this.weekOfMonth = weekOfMonth; }

    public boolean isWeekOfMonthSchedule() { return subScheduleType == MonthlySubScheduleFrequency.SCHEDULE_ON_DAY_OF_WEEK; }

    public boolean isLastDayOfMonthSchedule() { return subScheduleType == MonthlySubScheduleFrequency.SCHEDULE_ON_LAST_DAY; }

    public int getIntervalDay() { return intervalDay; }

    public void setIntervalDay(Integer intervalDay) { this.intervalDay = intervalDay; }

    public int getIntervalHour() { return intervalHour; }

    public void setIntervalHour(Integer intervalHour) { this.intervalHour = intervalHour; }

    public int getIntervalMinute() { return intervalMinute; }

    public void setIntervalMinute(Integer intervalMinute) { this.intervalMinute = intervalMinute; }

    public JobPriorityEnum getJobPriority() { return jobPriority; }

    public void setJobPriority(JobPriorityEnum jobPriority) { this.jobPriority = jobPriority; }

    public List<Notification> getNotificationList() { return notifications; }

    public void add(Notification notification) { notifications.add(notification); }

    public void clearNotificationList() { notifications.clear(); }

    public SIntList getDeviceIds() { return deviceIds; }

    public void addDeviceId(Integer deviceId) { deviceIds.add(deviceId); }

    public void clearDeviceIds() { deviceIds.clear(); }

    public List<SScheduleTillCompletion> getSScheduleTillCompletionList() { return tillCompletion; }

    public void setScheduleTillCompletion(ArrayList<SScheduleTillCompletion> list) { tillCompletion = list; }

    public void clearScheduleTillCompletion() { tillCompletion = new ArrayList<>(); }

    public ApprovalRequestInfo getApprovalRequest() { return approvalRequest; }

    public void setApprovalRequest(ApprovalRequestInfo approvalRequest) { this.approvalRequest = approvalRequest; }

    /** The stand-in approves each request as it is made. */
    public String getApprovalStatus() { return approvalRequest == null ? null : "Approved"; }

    public List<SScheduleParams> getScheduleParams() { return scheduleParams; }

    public void setScheduleParams(List<SScheduleParams> scheduleParams) { this.scheduleParams = scheduleParams; }

    public void add(SScheduleParams param) { scheduleParams.add(param); }

    public void clearScheduleParams() { scheduleParams = new ArrayList<>(); }

    public Date nextRunTime(Date after) {
        switch (schedFreqType) {
        case SCHEDULE_ONCE:
            return onceDateTime != null && onceDateTime.after(after) ? onceDateTime : null;
        case SCHEDULE_INTERVAL:
            long period = ((intervalDay * 24L + intervalHour) * 60 + intervalMinute) * 60 * 1000;
            if (period <= 0 || startTime == null) {
                return null;
            }
            long start = startTime.getTime();
            return start > after.getTime() ? startTime : new Date(start + ((after.getTime() - start) / period + 1) * period);
        case SCHEDULE_EXECUTE_NOW:
            return null;
        default:
            // daily, weekly and monthly: at the recurring time of day, on the days the rule takes
            Calendar timeOfDay = Calendar.getInstance(recurringTimeZone);
            timeOfDay.setTime(recurringTime);
            Calendar c = Calendar.getInstance(recurringTimeZone);
            c.setTime(after);
            c.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY));
            c.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            for (int i = 0; i < 800; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                if (c.getTime().after(after) && takesDay(c)) {
                    return c.getTime();
                }
            }
            return null;
        }
    }

    private boolean takesDay(Calendar c) {
        int day = c.get(Calendar.DAY_OF_MONTH);
        boolean weekday = (daysOfWeek & (1 << (c.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
        switch (schedFreqType) {
        case SCHEDULE_WEEKLY:
            return weekday && (c.getTimeInMillis() / (7 * DAY)) % Math.max(1, frequency) == 0;
        case SCHEDULE_MONTHLY:
            if (isLastDayOfMonthSchedule()) {
                return day == c.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (isWeekOfMonthSchedule()) {
                return weekday && (weekOfMonth < 0 ? day + 7 > c.getActualMaximum(Calendar.DAY_OF_MONTH) : (day - 1) / 7 + 1 == weekOfMonth);
            }
            return day == dayOfMonth;
        default:
            return true;
        }
    }
}
