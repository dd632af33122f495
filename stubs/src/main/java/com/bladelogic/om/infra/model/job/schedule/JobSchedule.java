/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.schedule;

import com.bladelogic.om.infra.app.service.schedule.MonthlySubScheduleFrequency;
import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.model.approval.ApprovalRequestInfo;
import com.bladelogic.om.infra.model.base.SScheduleTillCompletion;
import com.bladelogic.om.infra.model.job.JobPriorityEnum;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.primitive.SIntList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** When a job (or an execution task) runs. */
public interface JobSchedule {
    int getScheduleId();

    int getJobId();

    void setJobId(int jobId);

    int getExecutionTaskId();

    void setExecutionTaskId(int executionTaskId);

    ScheduleFrequency getSchedFreqType();

    void setSchedFreqType(ScheduleFrequency schedFreqType);

    MonthlySubScheduleFrequency getSubScheduleType();

    void setSubScheduleType(MonthlySubScheduleFrequency subScheduleType);

    Date getOnceDateTime();

    void setOnceDateTime(Date onceDateTime);

    Date getRecurringTime();

    void setRecurringTime(Date recurringTime);

    TimeZone getRecurringTimeZone();

    void setRecurringTimeZone(TimeZone recurringTimeZone);

    Date getStartTime();

    void setStartTime(Date startTime);

    int getFrequency();

    void setFrequency(Integer frequency);

    int getDaysOfWeek();

    void setDaysOfWeek(int daysOfWeek);

    int getDayOfMonth();

    void setDayOfMonth(int dayOfMonth);

    int getWeekOfMonth();

    void setWeekOfMonth(int weekOfMonth);

    boolean isWeekOfMonthSchedule();

    boolean isLastDayOfMonthSchedule();

    int getIntervalDay();

    void setIntervalDay(Integer intervalDay);

    int getIntervalHour();

    void setIntervalHour(Integer intervalHour);

    int getIntervalMinute();

    void setIntervalMinute(Integer intervalMinute);

    JobPriorityEnum getJobPriority();

    void setJobPriority(JobPriorityEnum jobPriority);

    List<Notification> getNotificationList();

    void add(Notification notification);

    void clearNotificationList();

    SIntList getDeviceIds();

    void addDeviceId(Integer deviceId);

    void clearDeviceIds();

    List<SScheduleTillCompletion> getSScheduleTillCompletionList();

    void setScheduleTillCompletion(ArrayList<SScheduleTillCompletion> list);

    void clearScheduleTillCompletion();

    ApprovalRequestInfo getApprovalRequest();

    void setApprovalRequest(ApprovalRequestInfo approvalRequest);

    /** The state of the schedule's approval, or null without one. */
    String getApprovalStatus();

    /** The first time after the given one at which the schedule fires, or null when it never does again. */
    Date nextRunTime(Date after);
}
