/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

public class ComplianceJobService {
    /** A new, unsaved compliance job. */
    public ComplianceJob createComplianceJob() {
        return new ComplianceJob();
    }
}
