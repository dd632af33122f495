/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

/** The analysis job of an Other Linux patching job (SUSE or OL public). */
public class OtherLinuxPatchAnalysisJob extends PatchAnalysisJobImpl {
    public OtherLinuxPatchAnalysisJob() {
        super(7000, new OtherLinuxPatchAnalysisOptions());
    }
}
