/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.zaldetra.sa.patchfeed.intf.ISKU;

import java.util.ArrayList;
import java.util.List;

/** Options of an analysis against an Ubuntu catalog: its mode (1 install, 2 update) and the feed selections it takes. */
public class DebianPatchAnalysisOptions extends PatchAnalysisOptions {
    private Integer analysisMode = 2;
    private final ArrayList<ISKU> filters = new ArrayList<>();

    public Integer getAnalysisMode() {
        return analysisMode;
    }

    public void setAnalysisMode(Integer mode) {
        this.analysisMode = mode;
    }

    public List<ISKU> getFilters() {
        return filters;
    }

    public void addFilter(ISKU filter) {
        filters.add(filter);
    }
}
