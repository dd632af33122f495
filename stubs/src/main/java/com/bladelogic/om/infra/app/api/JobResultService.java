/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.model.base.keys.SJobRunKey;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.result.JobResultBrowser;

import java.util.List;

/**
 * A run's result is named by the id of its first per-target result (job_result_device); a run
 * without per-target results has none.
 */
public class JobResultService {
    public JobResultBrowser findByJobRun(SJobRunKey key) {
        List<Integer> ids = JobStore.query("SELECT MIN(result_id) FROM job_result_device WHERE job_run_id = ? HAVING COUNT(*) > 0",
                rs -> rs.getInt(1), key.getJobRunId());
        return ids.isEmpty() ? null : ids.get(0)::intValue;
    }

    /** The run a result belongs to. */
    public static int findJobRunId(int resultId) {
        List<Integer> runs = JobStore.query("SELECT job_run_id FROM job_result_device WHERE result_id = ?", rs -> rs.getInt(1), resultId);
        return runs.isEmpty() ? 0 : runs.get(0);
    }
}
