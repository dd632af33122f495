/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.model.job.PatchingToolEnum;

public interface OtherLinuxPatchAnalysisOptions {
    int getAnalysisType();

    void setAnalysisType(int analysisType);

    PatchAnalysisModeEnum getPatchAnalysisMode();

    void setPatchAnalysisMode(PatchAnalysisModeEnum mode);

    PatchingToolEnum getPatchingTool();

    void setPatchingTool(PatchingToolEnum tool);
}
