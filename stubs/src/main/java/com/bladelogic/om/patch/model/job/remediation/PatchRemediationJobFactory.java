/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.remediation;

import com.bladelogic.om.infra.mfw.util.BlException;

public class PatchRemediationJobFactory {
    private static final PatchRemediationJobFactory INSTANCE = new PatchRemediationJobFactory();

    public static PatchRemediationJobFactory getInstance() { return INSTANCE; }

    /** A new, unsaved remediation job. */
    public PatchRemediationJob createInstance() throws BlException {
        return new PatchRemediationJobImpl();
    }
}
