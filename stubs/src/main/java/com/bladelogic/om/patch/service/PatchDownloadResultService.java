/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.app.api.JobResultService;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SPatchDownloadResult;
import com.bladelogic.om.infra.model.base.keys.SJobRunKeyImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.result.JobResultBrowser;

import java.util.List;

/** The results of the download runs of patch remediations: each missing patch of the analysis downloads (status 5). */
public class PatchDownloadResultService {
    public JobResultBrowser findJobResultByJobRunId(int jobRunId) {
        return ServiceService.getInstance().getJobResultService().findByJobRun(new SJobRunKeyImpl(jobRunId));
    }

    public List<SPatchDownloadResult> findDownloadSummary(int resultId) {
        return JobStore.query("SELECT 5, COUNT(DISTINCT s.depot_object_id) FROM patch_analysis_status s JOIN patch_rmd_result p"
                + " ON p.analysis_job_run_id = s.job_run_id WHERE p.dl_job_run_id = ? AND s.status = " + PatchAnalysisResultService.MISSING,
                rs -> new SPatchDownloadResult(rs.getInt(1), rs.getInt(2)), JobResultService.findJobRunId(resultId));
    }
}
