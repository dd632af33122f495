/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;

import java.io.Serializable;

/** Options of a patch analysis job; each catalog type has its own kind. Linux analyses start in update mode. */
public class PatchAnalysisOptions implements Serializable {
    private PatchAnalysisModeEnum patchAnalysisMode = PatchAnalysisModeEnum.UPDATE;

    public PatchAnalysisModeEnum getPatchAnalysisMode() {
        return patchAnalysisMode;
    }

    public void setPatchAnalysisMode(PatchAnalysisModeEnum patchAnalysisMode) {
        this.patchAnalysisMode = patchAnalysisMode;
    }
}
