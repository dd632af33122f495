/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.app.api.JobService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJob;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJobImpl;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;

/**
 * A patching job of a catalog type. Its analysis job (and its remediation job, when it remediates)
 * are jobs of their own: JobService keeps each in its own job row, a job_phase row of this job.
 */
public class PatchingJobImpl extends JobImpl implements PatchingJob {
    private final int type;
    private final PatchAnalysisJobImpl analysisJob;
    private final PatchIncludeExcludeOptionsImpl inclExclOptions = new PatchIncludeExcludeOptionsImpl();
    private int autoRemediationOption;
    private PatchRemediationJob remediationJob;

    PatchingJobImpl(int type, PatchAnalysisJobImpl analysisJob) {
        this.type = type;
        this.analysisJob = analysisJob;
    }

    public int getType() { return type; }

    public PatchAnalysisJob getAnalysisJob() { return analysisJob; }

    public void setCatalogKey(SBLGroupKey catalogKey) { analysisJob.setCatalogKey(catalogKey); }

    public int getAutoRemediationOption() { return autoRemediationOption; }

    public void setAutoRemediationOption(int option) { this.autoRemediationOption = option; }

    public PatchIncludeExcludeOptionsImpl getInclExclOptions() { return inclExclOptions; }

    public PatchRemediationJob getPatchRemediationJob() { return remediationJob; }

    /** Keeps the analysis and remediation jobs in job rows of their own (job_phase rows of this job), and the catalog in patching_job. */
    public void saveParts(JobService service) throws BlException {
        for (JobImpl part : new JobImpl[] {analysisJob, (JobImpl) remediationJob}) {
            if (part == null) {
                continue;
            }
            part.setName(getName());
            if (part.getJobId() == 0) {
                service.create(part);
                JobStore.update("INSERT INTO job_phase (phase_job_id, job_id, object_type_id) VALUES (?, ?, ?)", part.getJobId(), getJobId(),
                        part.getType());
            } else {
                service.update(part);
            }
        }
        JobStore.update("MERGE INTO patching_job (job_id, catalog_id) VALUES (?, ?)", getJobId(), analysisJob.getCatalogKey().getGroupId());
    }

    public void setRemediationJob(PatchRemediationJob remediationJob) { this.remediationJob = remediationJob; }
}
