/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.app.api.JobResultService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SPatchRmdResult;
import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.deploy.DeployJobImpl;
import com.bladelogic.om.infra.model.job.jobrun.JobRunner;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;

import java.util.ArrayList;
import java.util.List;

/**
 * Patch remediation runs (patch_rmd_result). When the analysis of a patching job that remediates
 * finds patches missing, its run gets a remediation run; under it, a download run (every missing
 * patch downloads) and a deploy batch run holding the run of a new deploy job (in the remediation's
 * job group, named by its prefix and the remediation run, copying its deploy options) that deploys
 * the missing patches to the servers missing them, and succeeds on each.
 */
public class PatchRemediationResultService {
    public static final int DOWNLOAD_JOB_TYPE = 7030;
    public static final int BATCH_JOB_TYPE = 200;

    public SPatchRmdResult findRemediationSummary(int resultId) throws BlException {
        List<SPatchRmdResult> results = JobStore.query("SELECT dl_job_run_id, batch_job_id, batch_job_run_id FROM patch_rmd_result"
                + " WHERE job_run_id = ?", rs -> new SPatchRmdResult(rs.getInt(1), rs.getInt(2), rs.getInt(3)),
                JobResultService.findJobRunId(resultId));
        if (results.isEmpty()) {
            throw new NotFoundException("No patch remediation result with id " + resultId);
        }
        return results.get(0);
    }

    static void remediate(PatchingJob job, int runId, int analysisRunId) throws BlException {
        List<Object[]> targets = JobStore.query("SELECT DISTINCT s.device_id, r.device_name FROM patch_analysis_status s JOIN job_result_device r"
                + " ON r.job_run_id = s.job_run_id AND r.device_id = s.device_id WHERE s.job_run_id = ? AND s.status = "
                + PatchAnalysisResultService.MISSING + " ORDER BY 1", rs -> new Object[] {rs.getInt(1), rs.getString(2)}, analysisRunId);
        if (targets.isEmpty()) {
            return;
        }
        Object[] run = JobStore.query("SELECT schedule_id, role_id, user_id FROM job_run WHERE job_run_id = ?",
                rs -> new Object[] {rs.getInt(1), rs.getObject(2), rs.getObject(3)}, runId).get(0);
        int schedule = (Integer) run[0];
        Object[] who = {run[1], run[2]};
        PatchRemediationJob remediation = job.getPatchRemediationJob();
        int remediationRun = JobRunner.insertRun(runId, remediation.getJobId(), remediation.getJobVersionId(), remediation.getType(), schedule, who);
        int downloadRun = JobRunner.insertRun(remediationRun, remediation.getJobId(), remediation.getJobVersionId(), DOWNLOAD_JOB_TYPE, schedule, who);
        int batchJobId = JobStore.nextId("job_seq");
        JobStore.update("INSERT INTO job_phase (phase_job_id, job_id, object_type_id) VALUES (?, ?, ?)", batchJobId, job.getJobId(), BATCH_JOB_TYPE);
        int batchRun = JobRunner.insertRun(remediationRun, batchJobId, 1, BATCH_JOB_TYPE, schedule, who);

        DeployJobImpl deploy = (DeployJobImpl) JobStore.fromBytes(JobStore.toBytes(remediation.getDeployJobTemplate()));
        deploy.setName(remediation.getPackagePrefix() + "-" + remediationRun);
        deploy.setGroupId(remediation.getDeployJobGroupId());
        targets.forEach(target -> deploy.addSJobDevice((Integer) target[0]));
        JobStore.query("SELECT DISTINCT depot_object_id FROM patch_analysis_status WHERE job_run_id = ? AND status = "
                + PatchAnalysisResultService.MISSING + " ORDER BY 1", rs -> rs.getInt(1), analysisRunId)
                .forEach(id -> deploy.getDepotObjectKeys().add(new JobDepotObjectKey(new SDepotObjectKeyImpl(id, 1))));
        ServiceService.getInstance().getJobService().create(deploy);
        int deployRun = JobRunner.insertRun(batchRun, deploy.getJobId(), deploy.getJobVersionId(), deploy.getType(), schedule, who);
        List<Integer> resultRuns = new ArrayList<>(List.of(remediationRun, downloadRun, deployRun));
        resultRuns.addAll(JobRunner.phases(deployRun, deploy, new ArrayList<>(), schedule, who));
        for (int resultRun : resultRuns) {
            targets.forEach(target -> JobRunner.result(resultRun, (Integer) target[0], (String) target[1], null));
        }
        JobStore.update("INSERT INTO patch_rmd_result (job_run_id, analysis_job_run_id, dl_job_run_id, batch_job_id, batch_job_run_id)"
                + " VALUES (?, ?, ?, ?, ?)", remediationRun, analysisRunId, downloadRun, batchJobId, batchRun);
    }
}
