/*
 * Wraps a created remediation job for the response. The parent DeployJobBean builds all fields
 * from the DeployJob, and its BlException or SQLException passes straight to the caller.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.results;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobBean;

import java.sql.SQLException;

public class ComplianceRemediationResponseBean extends DeployJobBean implements IComplianceRemediationJobResponse {

    public ComplianceRemediationResponseBean(DeployJob job) throws BlException, SQLException {
        super(job);
    }

}
