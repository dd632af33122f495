/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.remediation;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SPatchRmdResult;

public class PatchRemediationResultFactory {
    public static SPatchRmdResult findRemediationSummary(int resultId) throws BlException {
        return ServiceService.getInstance().getPatchRemediationResultService().findRemediationSummary(resultId);
    }
}
