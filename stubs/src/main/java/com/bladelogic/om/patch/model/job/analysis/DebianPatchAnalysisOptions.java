/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.zaldetra.sa.patchfeed.intf.ISKU;

import java.util.List;

public interface DebianPatchAnalysisOptions {
    Integer getAnalysisMode();

    void setAnalysisMode(Integer mode);

    List<ISKU> getFilters();

    void addFilter(ISKU filter);
}
