/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.patch.shared.PatchAnalysisPackageNamesOption;

public class RedhatPatchAnalysisOptions extends PatchAnalysisOptions {
    private PatchAnalysisPackageNamesOption linuxPackageNamesOptions = PatchAnalysisPackageNamesOption.COMPLETE_RPM_PACKAGE_NAME;

    public PatchAnalysisPackageNamesOption getLinuxPackageNamesOptions() {
        return linuxPackageNamesOptions;
    }

    public void setLinuxPackageNamesOptions(PatchAnalysisPackageNamesOption option) {
        this.linuxPackageNamesOptions = option;
    }
}
