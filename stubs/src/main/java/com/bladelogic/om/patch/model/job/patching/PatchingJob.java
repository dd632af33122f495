/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJob;
import com.bladelogic.om.patch.model.job.remediation.PatchRemediationJob;

/** A patching job: its analysis job and, when it remediates, its remediation job. */
public interface PatchingJob extends Job {
    PatchAnalysisJob getAnalysisJob();

    void setCatalogKey(SBLGroupKey catalogKey);

    int getAutoRemediationOption();

    void setAutoRemediationOption(int option);

    PatchIncludeExcludeOptionsImpl getInclExclOptions();

    PatchRemediationJob getPatchRemediationJob();

    void setRemediationJob(PatchRemediationJob remediationJob);
}
