/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.approval.ApprovalRequestInfo;
import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.jobrun.JobRunner;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleFactory;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleSvr;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps schedules in the job_schedule table and fires them: every host.schedule.poll.millis
 * (default 1000) the schedules whose next run time has come run their job, and get their next
 * run time.
 */
public class ScheduleService {
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "host-scheduler");
        t.setDaemon(true);
        return t;
    });

    public ScheduleService() {
        long poll = Long.parseLong(BlManager.getInstance().getSetting("host.schedule.poll.millis", "1000"));
        poller.scheduleWithFixedDelay(this::fireDue, poll, poll, TimeUnit.MILLISECONDS);
    }

    public Collection<JobSchedule> getByJobId(int jobId) throws BlException {
        return JobStore.query("SELECT data FROM job_schedule WHERE job_id = ? ORDER BY schedule_id",
                rs -> (JobSchedule) JobStore.fromBytes(rs.getBytes(1)), jobId);
    }

    public JobSchedule getById(Integer scheduleId) throws BlException {
        List<JobSchedule> found = JobStore.query("SELECT data FROM job_schedule WHERE schedule_id = ?",
                rs -> (JobSchedule) JobStore.fromBytes(rs.getBytes(1)), scheduleId);
        if (found.isEmpty()) {
            throw new NotFoundException("No schedule with id " + scheduleId);
        }
        return found.get(0);
    }

    public List<JobSchedule> findAll() {
        return JobStore.query("SELECT data FROM job_schedule", rs -> (JobSchedule) JobStore.fromBytes(rs.getBytes(1)));
    }

    public JobSchedule create(JobSchedule schedule) throws BlException {
        JobStore.update("INSERT INTO job_schedule (schedule_id, job_id, next_run_time, data) VALUES (?, ?, ?, ?)", schedule.getScheduleId(),
                schedule.getJobId(), schedule.nextRunTime(new Date()), JobStore.toBytes(schedule));
        return schedule;
    }

    public JobSchedule update(JobSchedule schedule) throws BlException {
        getById(schedule.getScheduleId());
        JobStore.update("UPDATE job_schedule SET job_id = ?, next_run_time = ?, data = ? WHERE schedule_id = ?", schedule.getJobId(),
                schedule.nextRunTime(new Date()), JobStore.toBytes(schedule), schedule.getScheduleId());
        return schedule;
    }

    public void delete(int scheduleId) throws BlException {
        if (JobStore.update("DELETE FROM job_schedule WHERE schedule_id = ?", scheduleId) == 0) {
            throw new NotFoundException("No schedule with id " + scheduleId);
        }
    }

    /** Runs the job now (an execution task's job with the task's targets); the execute-now schedule is not kept. */
    public int scheduleJobNow(int jobId, Integer executionTaskId, Integer serverId, Map<String, String> params) throws BlException {
        JobSchedule schedule = JobScheduleFactory.createInstance();
        schedule.setJobId(jobId);
        schedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_EXECUTE_NOW);
        if (executionTaskId != null) {
            schedule.setExecutionTaskId(executionTaskId);
        }
        if (params != null) {
            params.forEach((k, v) -> ((JobScheduleSvr) schedule).add(new SScheduleParams(k, v)));
        }
        JobRunner.run(schedule, JobStore.context());
        return schedule.getScheduleId();
    }

    public int scheduleJobNow(int jobId, Integer executionTaskId, Integer serverId, Integer serverGroupId, Map<String, String> params)
            throws BlException {
        return scheduleJobNow(jobId, executionTaskId, serverId, params);
    }

    /** The stand-in approves each request as it is made, so the job runs now. */
    public int scheduleJobNowWithApproval(int jobId, Integer executionTaskId, Integer serverId, ApprovalRequestInfo approval,
            Map<String, String> params) throws BlException {
        return scheduleJobNow(jobId, executionTaskId, serverId, params);
    }

    public int scheduleJobNow(int jobId, Integer executionTaskId, Integer serverId, Integer serverGroupId, ApprovalRequestInfo approval,
            Map<String, String> params) throws BlException {
        return scheduleJobNow(jobId, executionTaskId, serverId, params);
    }

    public Collection<JobScheduleSvr> findSchedulesByExecutionTaskID(int executionTaskId) throws BlException {
        List<JobScheduleSvr> found = new java.util.ArrayList<>();
        for (JobSchedule schedule : findAll()) {
            if (schedule.getExecutionTaskId() == executionTaskId) {
                found.add((JobScheduleSvr) schedule);
            }
        }
        return found;
    }

    private void fireDue() {
        try {
            Date now = new Date();
            for (JobSchedule schedule : JobStore.query("SELECT data FROM job_schedule WHERE next_run_time <= ?",
                    rs -> (JobSchedule) JobStore.fromBytes(rs.getBytes(1)), now)) {
                JobStore.update("UPDATE job_schedule SET next_run_time = ? WHERE schedule_id = ?", schedule.nextRunTime(now),
                        schedule.getScheduleId());
                JobRunner.run(schedule, null);
            }
        } catch (RuntimeException | BlException e) {
            org.apache.logging.log4j.LogManager.getLogger(ScheduleService.class).error("Schedule run failed", e);
        }
    }
}
