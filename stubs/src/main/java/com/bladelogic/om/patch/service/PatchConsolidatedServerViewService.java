/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.patch.model.job.patchCSV.PatchDeployServerViewSummary;

/** The servers of the deploy runs of a remediation's batch job, counted from their results. */
public class PatchConsolidatedServerViewService {
    public PatchDeployServerViewSummary getPatchDeployServerViewSummaryForBatchJob(SJobKey batchJobKey) {
        return JobStore.query("SELECT COUNT(*), SUM(r.is_errors), SUM(CASE WHEN r.progress_status_id = 1 THEN 1 ELSE 0 END),"
                + " SUM(CASE WHEN r.progress_status_id = 5 THEN 1 ELSE 0 END), SUM(r.is_reboot), 0,"
                + " SUM(CASE WHEN r.progress_status_id = 2 THEN 1 ELSE 0 END),"
                + " SUM(CASE WHEN r.progress_status_id = 4 AND r.is_errors = 0 AND r.is_warnings = 0 THEN 1 ELSE 0 END),"
                + " SUM(CASE WHEN r.progress_status_id = 4 AND r.is_errors = 0 AND r.is_warnings = 1 THEN 1 ELSE 0 END)"
                + " FROM job_result_device r JOIN job_run d ON d.job_run_id = r.job_run_id JOIN job_run b ON b.job_run_id = d.parent_job_run_id"
                + " WHERE b.job_id = ?", rs -> new PatchDeployServerViewSummary(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4),
                        rs.getInt(5), rs.getInt(6), rs.getInt(7), rs.getInt(8), rs.getInt(9)), batchJobKey.getJobId()).get(0);
    }
}
