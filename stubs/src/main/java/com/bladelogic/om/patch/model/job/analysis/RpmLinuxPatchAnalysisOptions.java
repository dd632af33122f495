/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.shared.PatchAnalysisPackageNamesOption;

public interface RpmLinuxPatchAnalysisOptions {
    PatchAnalysisModeEnum getPatchAnalysisMode();

    void setPatchAnalysisMode(PatchAnalysisModeEnum mode);

    PatchAnalysisPackageNamesOption getLinuxPackageNamesOptions();

    void setLinuxPackageNamesOptions(PatchAnalysisPackageNamesOption option);
}
