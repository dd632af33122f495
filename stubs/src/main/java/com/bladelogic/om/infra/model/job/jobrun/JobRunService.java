/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.deploy.DeployJobRun;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;

import java.util.ArrayList;
import java.util.List;

public class JobRunService {
    public JobRun findById(int jobRunId) throws BlException {
        List<DeployJobRun> runs = JobStore.query("SELECT " + JobRunImpl.COLUMNS + " FROM job_run WHERE job_run_id = ?", JobRunImpl::new, jobRunId);
        if (runs.isEmpty()) {
            throw new NotFoundException("No job run with id " + jobRunId);
        }
        return runs.get(0);
    }

    /** The job's top-level runs in the status. */
    public List<JobRun> findAllByJobIdAndStatus(int jobId, ProgressStatusEnum status) throws BlException {
        return new ArrayList<>(JobStore.query("SELECT " + JobRunImpl.COLUMNS + " FROM job_run WHERE job_id = ? AND parent_job_run_id = 0"
                + " AND progress_status_id = ? ORDER BY job_run_id", JobRunImpl::new, jobId, status.getId()));
    }

    /** Stops a run in progress: it ends incomplete and cancelled, with no results for its targets. */
    public void cancel(SJobKey jobKey, int jobRunId) throws BlException {
        stop(jobRunId, ProgressStatusEnum.INCOMPLETE, "Cancelled");
    }

    /** Stops a run in progress at once: it ends aborted. */
    public void abort(SJobKey jobKey, int jobRunId) throws BlException {
        stop(jobRunId, ProgressStatusEnum.ABORTED, "Aborted");
    }

    private void stop(int jobRunId, ProgressStatusEnum status, String what) throws BlException {
        if (!findById(jobRunId).getIsRunning() || !JobRunner.stop(jobRunId, status, what)) {
            throw new BlException("Job run " + jobRunId + " is not running");
        }
    }

    /** The member runs of a batch job run. */
    public List<JobRun> findAllByBatchJobRunId(Integer batchJobRunId) throws BlException {
        return new ArrayList<>(findChildren(batchJobRunId));
    }

    /** The child runs of a patching job run (its analysis and remediation runs). */
    public List<JobRun> findPatchingJobChildrenJobsByRunKey(Integer jobRunId) throws BlException {
        return new ArrayList<>(findChildren(jobRunId));
    }

    /** The runs directly under a run (an attempt's phase runs), in the order they were made. */
    public static List<DeployJobRun> findChildren(int parentRunId) {
        return JobStore.query("SELECT " + JobRunImpl.COLUMNS + " FROM job_run WHERE parent_job_run_id = ? ORDER BY job_run_id", JobRunImpl::new, parentRunId);
    }
}
