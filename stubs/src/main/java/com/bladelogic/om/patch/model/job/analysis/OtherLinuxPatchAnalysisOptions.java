/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.patch.model.job.PatchingToolEnum;

/** Options of an analysis against an Other Linux catalog: analysis type 1 is SUSE, 2 is OL public. */
public class OtherLinuxPatchAnalysisOptions extends PatchAnalysisOptions {
    private int analysisType = 1;
    private PatchingToolEnum patchingTool = PatchingToolEnum.ZYPPER;

    public int getAnalysisType() {
        return analysisType;
    }

    public void setAnalysisType(int analysisType) {
        this.analysisType = analysisType;
    }

    public PatchingToolEnum getPatchingTool() {
        return patchingTool;
    }

    public void setPatchingTool(PatchingToolEnum patchingTool) {
        this.patchingTool = patchingTool;
    }
}
