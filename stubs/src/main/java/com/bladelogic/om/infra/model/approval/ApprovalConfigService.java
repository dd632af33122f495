/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.mfw.util.BlException;

public class ApprovalConfigService {
    /** Whether runs of the type need a change approval: the setting host.approval.TYPE (default false). */
    public boolean isApprovalRequired(ApprovalJobTypeEnum type) throws BlException {
        return Boolean.parseBoolean(BlManager.getInstance().getSetting("host.approval." + type.name(), "false"));
    }
}
