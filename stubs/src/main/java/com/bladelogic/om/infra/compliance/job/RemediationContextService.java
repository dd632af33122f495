/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;

import java.util.List;
import java.util.Map;

public class RemediationContextService {
    public RemediationContext createRemediationContext(SJobKey jobKey, Integer jobRunId, Map<SComponentKey, DBKey> selection,
            boolean allRules, List<STemplateKey> templates) {
        return new RemediationContext(jobKey, jobRunId, selection);
    }
}
