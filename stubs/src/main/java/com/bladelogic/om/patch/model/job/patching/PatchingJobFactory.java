/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patching;

import com.bladelogic.om.infra.mfw.util.BlException;

public class PatchingJobFactory {
    private static final PatchingJobFactory INSTANCE = new PatchingJobFactory();

    public static PatchingJobFactory getInstance() { return INSTANCE; }

    public PatchingJob createPatchingJob(int type) throws BlException {
        throw new BlException("The stand-in makes no patching jobs of type " + type);
    }
}
