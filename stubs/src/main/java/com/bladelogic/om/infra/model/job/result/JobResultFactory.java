/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.result;

import com.bladelogic.om.infra.model.job.JobStore;

import java.util.List;

public class JobResultFactory {
    /** The results of a run, one a target. */
    public static List<JobResultSvr> findAllByJobRun(int jobRunId) {
        return JobStore.query("SELECT result_id FROM job_result_device WHERE job_run_id = ? ORDER BY result_id", rs -> {
            int id = rs.getInt(1);
            return (JobResultSvr) () -> id;
        }, jobRunId);
    }
}
