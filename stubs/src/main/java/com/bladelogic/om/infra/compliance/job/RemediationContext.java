/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;

import java.util.Map;

/** What a remediation repairs: per component of a compliance job run, the rule or rule group. */
public class RemediationContext {
    private final SJobKey jobKey;
    private final int jobRunId;
    private final Map<SComponentKey, DBKey> selection;

    RemediationContext(SJobKey jobKey, int jobRunId, Map<SComponentKey, DBKey> selection) {
        this.jobKey = jobKey;
        this.jobRunId = jobRunId;
        this.selection = selection;
    }

    public SJobKey getJobKey() { return jobKey; }

    public int getJobRunId() { return jobRunId; }

    public Map<SComponentKey, DBKey> getSelection() { return selection; }
}
