/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.shared;

import com.bladelogic.om.infra.mfw.util.BlException;

/** Remediation cannot be done, for the reason its message gives. */
public class ComplianceRemediationInfoException extends BlException {
    public ComplianceRemediationInfoException(String message) {
        super(message);
    }
}
