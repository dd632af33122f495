/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.job.JobImpl;

/** The analysis job of a patching job: the catalog it analyses against and its options of the catalog's kind. */
public class PatchAnalysisJobImpl extends JobImpl implements PatchAnalysisJob {
    private final int type;
    private final PatchAnalysisOptions options;
    private SBLGroupKey catalogKey;

    public PatchAnalysisJobImpl(int type, PatchAnalysisOptions options) {
        this.type = type;
        this.options = options;
    }

    public int getType() {
        return type;
    }

    public Object getAnalysisOptions() {
        return options;
    }

    public SBLGroupKey getCatalogKey() {
        return catalogKey;
    }

    public void setCatalogKey(SBLGroupKey catalogKey) {
        this.catalogKey = catalogKey;
    }
}
