/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.patch.model.job.analysis.DebianPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisJob;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJobImpl;
import com.bladelogic.om.patch.model.job.analysis.RedhatPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.RpmLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.analysis.WindowsPatchAnalysisOptions;

public class PatchingJobFactory {
    private static final PatchingJobFactory INSTANCE = new PatchingJobFactory();

    public static PatchingJobFactory getInstance() { return INSTANCE; }

    /** A new, unsaved patching job of the type, with its analysis job of the matching type. */
    public PatchingJob createPatchingJob(int type) throws BlException {
        switch (type) {
            case 7009:
                return new PatchingJobImpl(type, new PatchAnalysisJobImpl(7001, new WindowsPatchAnalysisOptions()));
            case 7004:
                return new PatchingJobImpl(type, new PatchAnalysisJobImpl(7003, new RedhatPatchAnalysisOptions()));
            case 7011:
                return new PatchingJobImpl(type, new OtherLinuxPatchAnalysisJob());
            case 7015:
                return new PatchingJobImpl(type, new PatchAnalysisJobImpl(7016, new RpmLinuxPatchAnalysisOptions()));
            case 60105:
                return new PatchingJobImpl(type, new PatchAnalysisJobImpl(60104, new DebianPatchAnalysisOptions()));
            default:
                throw new BlException("No patching job of type " + type);
        }
    }
}
