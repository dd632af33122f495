/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.compliance.job.ComplianceJobResultService;
import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SExecutionTaskDevice;
import com.bladelogic.om.infra.model.base.SExecutionTaskDeviceGroup;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.SJobDeviceGroup;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.server.Server;
import com.bladelogic.om.infra.model.server.ServerService;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.service.PatchAnalysisResultService;
import com.bladelogic.om.patch.service.PatchCatalogUpdateJobService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs jobs, by one rule for every job type. A run starts at once (status running) and ends after
 * host.job.run.millis (default 3000), unless it is cancelled or aborted before. Its targets are
 * the schedule's servers when it names some, else an execution task's targets (for its schedule,
 * unless it uses the job's), else the job's servers and the members of its server groups. When it
 * ends, each target gets one result: it fails (error, exit code -1) when the server is
 * decommissioned or gone by then, else it succeeds (exit code 0); each result has its event.
 * A deploy job's run has one attempt under it, and under that one run a phase (simulate when
 * enabled, stage, commit when enabled; a phase's own schedule runs that phase alone), each with
 * its own results; the run's result for a target fails when any of its phases does.
 * A batch job's run has one child run per member job, in order, each a run of that member (on the
 * batch run's targets when it has some, else on the member's own), ending just before it; the
 * batch run has errors when any member run has.
 * A catalog update job's run becomes its catalog's latest run; when it ends, its result counts are
 * written, each with its event (PatchCatalogUpdateJobService).
 * A patching job's run has its analysis run under it, with the same results; when it ends, the
 * analysis (and remediation) is written (PatchAnalysisResultService).
 */
public final class JobRunner {
    private static final ScheduledExecutorService EXEC = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "host-job-runner");
        t.setDaemon(true);
        return t;
    });

    private JobRunner() {
    }

    /** Starts a run of the schedule's job; ctx is whom it runs for (null: the job's last modifier). */
    public static int run(JobSchedule schedule, SecurityContext ctx) throws BlException {
        int jobId = schedule.getJobId();
        List<int[]> phase = JobStore.query("SELECT job_id, object_type_id FROM job_phase WHERE phase_job_id = ?",
                rs -> new int[] {rs.getInt(1), rs.getInt(2)}, jobId);
        Job job = ServiceService.getInstance().getJobService().findLatestById(phase.isEmpty() ? jobId : phase.get(0)[0]);
        Object[] who = ctx != null ? new Object[] {ctx.getRoleId(), ctx.getUserId()}
                : JobStore.query("SELECT modified_by_role_id, modified_by_user_id FROM job WHERE job_id = ?",
                        rs -> new Object[] {rs.getObject(1), rs.getObject(2)}, job.getJobId()).get(0);
        Set<Integer> targets = new LinkedHashSet<>(schedule.getDeviceIds());
        if (targets.isEmpty()) {
            targets.addAll(schedule.getExecutionTaskId() == 0 ? targets(job) : targets(job, schedule.getExecutionTaskId()));
        }
        int runId = insertRun(0, job.getJobId(), job.getJobVersionId(), job.getType(), schedule.getScheduleId(), who);
        List<Integer> phaseRuns = phases(runId, job, phase, schedule.getScheduleId(), who);
        List<Runnable> members = members(runId, job, schedule.getScheduleId(), who, targets);
        PatchCatalogUpdateJobService.runStarted(job.getJobId(), runId);
        event(runId, -2, 0, "", "Job run started");
        long millis = Long.parseLong(BlManager.getInstance().getSetting("host.job.run.millis", "3000"));
        EXEC.schedule(() -> {
            members.forEach(Runnable::run);
            finish(runId, phaseRuns, targets);
        }, millis, TimeUnit.MILLISECONDS);
        return runId;
    }

    public static List<Integer> phases(int runId, Job job, List<int[]> phase, int scheduleId, Object[] who) {
        List<Integer> phaseRuns = new ArrayList<>();
        if (job instanceof DeployJob) {
            DeployJob deploy = (DeployJob) job;
            int attempt = insertRun(runId, job.getJobId(), job.getJobVersionId(), job.getType(), scheduleId, who);
            int[][] phases = {{deploy.getSimulateJobId(), DeployJob.SIMULATE_TYPE, deploy.isSimulateEnabled() ? 1 : 0},
                {deploy.getStagingJobId(), DeployJob.STAGE_TYPE, 1}, {deploy.getApplyJobId(), DeployJob.COMMIT_TYPE, deploy.isCommitEnabled() ? 1 : 0}};
            for (int[] p : phases) {
                if (phase.isEmpty() ? p[2] == 1 : p[1] == phase.get(0)[1]) {
                    phaseRuns.add(insertRun(attempt, p[0], 1, p[1], scheduleId, who));
                }
            }
        }
        if (job instanceof PatchingJob) {
            Job analysis = ((PatchingJob) job).getAnalysisJob();
            phaseRuns.add(insertRun(runId, analysis.getJobId(), analysis.getJobVersionId(), analysis.getType(), scheduleId, who));
        }
        return phaseRuns;
    }

    /** Starts a batch job's member runs under its run; each finishes (in order) as that member's own run. */
    private static List<Runnable> members(int runId, Job job, int scheduleId, Object[] who, Set<Integer> targets) throws BlException {
        List<Runnable> finishers = new ArrayList<>();
        if (job instanceof BatchJob) {
            BatchJob batch = (BatchJob) job;
            for (int i = 0; i < batch.getNumJobs(); i++) {
                Job member = ServiceService.getInstance().getJobService().findLatestById(batch.getJobId(i));
                int memberRun = insertRun(runId, member.getJobId(), member.getJobVersionId(), member.getType(), scheduleId, who);
                List<Integer> memberPhases = phases(memberRun, member, new ArrayList<>(), scheduleId, who);
                Set<Integer> memberTargets = targets.isEmpty() ? targets(member) : targets;
                List<Runnable> inner = members(memberRun, member, scheduleId, who, memberTargets);
                event(memberRun, -2, 0, "", "Job run started");
                finishers.add(() -> {
                    inner.forEach(Runnable::run);
                    finish(memberRun, memberPhases, memberTargets);
                });
            }
        }
        return finishers;
    }

    private static Set<Integer> targets(Job job) throws BlException {
        Set<Integer> ids = new LinkedHashSet<>();
        for (SJobDevice device : job.getSJobDeviceList()) {
            ids.add(device.getDBKey().getDeviceId());
        }
        for (SJobDeviceGroup group : job.getSJobDeviceGroupList()) {
            addMembers(ids, group.getGroupId());
        }
        return ids;
    }

    private static void addMembers(Set<Integer> ids, int serverGroupId) throws BlException {
        for (Object header : ServiceService.getInstance().getServerService().findAllHeadersByServerGroup(serverGroupId, true).getList()) {
            ids.add(((SDeviceHeader) header).getDeviceId());
        }
    }

    /** An execution task's targets: the job's when it uses those, else its servers and the members of its server groups. */
    private static Set<Integer> targets(Job job, int executionTaskId) throws BlException {
        ExecutionTask task = ServiceService.getInstance().getExecutionTaskService().findById(executionTaskId);
        if (task.isUseJobTargets()) {
            return targets(job);
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (SExecutionTaskDevice device : task.getSExecutionTaskDeviceList()) {
            ids.add(device.getDeviceId());
        }
        for (SExecutionTaskDeviceGroup group : task.getSExecutionTaskDeviceGroupList()) {
            addMembers(ids, group.getGroupId());
        }
        return ids;
    }

    public static int insertRun(int parent, int jobId, int version, int type, int scheduleId, Object[] who) {
        int id = JobStore.nextId("job_run_seq");
        JobStore.update("INSERT INTO job_run (job_run_id, parent_job_run_id, job_id, job_version_id, object_type_id, schedule_id, role_id,"
                + " user_id, start_time, progress_status_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP(0), ?)", id, parent, jobId,
                version, type, scheduleId, who[0], who[1], ProgressStatusEnum.RUNNING.getId());
        return id;
    }

    public static void event(int runId, int type, int deviceId, String deviceName, String message) {
        JobStore.update("INSERT INTO job_run_event (job_event_id, job_run_id, event_type_id, device_id, device_name, message, message_long)"
                + " VALUES (NEXT VALUE FOR job_event_seq, ?, ?, ?, ?, ?, ?)", runId, type, deviceId, deviceName, message, message);
    }

    private static synchronized void finish(int runId, List<Integer> phaseRuns, Set<Integer> targets) {
        if (!isRunning(runId)) {
            return;
        }
        boolean errors = false;
        ServerService servers = ServiceService.getInstance().getServerService();
        for (int deviceId : targets) {
            String name;
            String failure = null;
            try {
                Server server = servers.findById(deviceId);
                name = server.getName();
                if (server.isDecommisioned()) {
                    failure = "the server is decommissioned";
                }
            } catch (NotFoundException | BlException e) {
                name = String.valueOf(deviceId);
                failure = "the server does not exist";
            }
            for (int phaseRun : phaseRuns) {
                result(phaseRun, deviceId, name, failure);
            }
            result(runId, deviceId, name, failure);
            if (failure == null) {
                ComplianceJobResultService.record(runId, deviceId);
            }
            errors |= failure != null;
        }
        PatchAnalysisResultService.runEnded(runId);
        errors |= !JobStore.query("SELECT 1 FROM job_run WHERE parent_job_run_id = ? AND is_errors = 1", rs -> 1, runId).isEmpty();
        for (int phaseRun : phaseRuns) {
            end(phaseRun, ProgressStatusEnum.COMPLETED, errors, false);
        }
        end(runId, ProgressStatusEnum.COMPLETED, errors, false);
        for (String message : PatchCatalogUpdateJobService.runEnded(runId)) {
            event(runId, -2, 0, "", message);
        }
        event(runId, errors ? -1 : -2, 0, "", errors ? "Job run completed with errors" : "Job run completed");
    }

    public static void result(int runId, int deviceId, String name, String failure) {
        JobStore.update("INSERT INTO job_result_device (result_id, job_run_id, device_id, device_name, start_time, end_time, error_code,"
                + " is_errors, progress_status_id, exit_code_id) SELECT NEXT VALUE FOR job_result_seq, ?, ?, ?, start_time, CURRENT_TIMESTAMP(0),"
                + " ?, ?, ?, ? FROM job_run WHERE job_run_id = ?", runId, deviceId, name, failure == null ? 0 : 1, failure == null ? 0 : 1,
                ProgressStatusEnum.COMPLETED.getId(), failure == null ? 0 : -1, runId);
        event(runId, failure == null ? -2 : -1, deviceId, name, failure == null ? "Succeeded on " + name : "Failed on " + name + ": " + failure);
    }

    private static boolean isRunning(int runId) {
        return !JobStore.query("SELECT 1 FROM job_run WHERE job_run_id = ? AND end_time IS NULL AND progress_status_id = ?",
                rs -> 1, runId, ProgressStatusEnum.RUNNING.getId()).isEmpty();
    }

    /** Ends the run and the runs under it, with the status. */
    private static void end(int runId, ProgressStatusEnum status, boolean errors, boolean cancelled) {
        JobStore.update("UPDATE job_run SET end_time = CURRENT_TIMESTAMP(0), progress_status_id = ?, is_errors = ?, is_cancelled = ?"
                + " WHERE job_run_id = ? AND end_time IS NULL", status.getId(), errors ? 1 : 0, cancelled ? 1 : 0, runId);
        for (JobRun child : JobRunService.findChildren(runId)) {
            end(child.getJobRunId(), status, errors, cancelled);
        }
    }

    /** Stops a run in progress (cancel: INCOMPLETE, abort: ABORTED); false when it was not running. */
    static synchronized boolean stop(int runId, ProgressStatusEnum status, String what) {
        if (!isRunning(runId)) {
            return false;
        }
        end(runId, status, false, true);
        event(runId, -5, 0, "", what + " by " + describe(JobStore.context()) + " at " + new Date());
        return true;
    }

    private static String describe(SecurityContext ctx) {
        return ctx == null ? "the system" : ctx.getUser() + ":" + ctx.getRole();
    }
}
