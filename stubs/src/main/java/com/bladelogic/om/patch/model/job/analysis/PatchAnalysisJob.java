/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.job.Job;

/** The analysis part of a patching job. */
public interface PatchAnalysisJob extends Job {
    Object getAnalysisOptions();

    SBLGroupKey getCatalogKey();
}
