/*
 * Stores the basic and advanced deploy settings exposed by IComplianceRemediationDeployJobOptions,
 * and is the class Jackson builds for that interface.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;

public class ComplianceRemediationDeployJobOptionsBean implements IComplianceRemediationDeployJobOptions
{

    /**
     * Each field starts null and is set on its own. Setting one does not clear the other, so both
     * can be populated.
     */
    private IBasicDeployJobSettings basicDeployJobSettings;
    private IDeployJobOptions       advancedDeployJobSettings;

    @Override
    public IBasicDeployJobSettings getBasicDeployJobSettings ()
    {
        return this.basicDeployJobSettings;
    }

    @Override
    public void setBasicDeployJobSettings (IBasicDeployJobSettings basicDeployJobSettings)
    {
        this.basicDeployJobSettings = basicDeployJobSettings;
    }

    @Override
    public IDeployJobOptions getAdvancedDeployJobSettings ()
    {
        return this.advancedDeployJobSettings;
    }

    @Override
    public void setAdvancedDeployJobSettings (IDeployJobOptions advancedDeployJobSettings)
    {
        this.advancedDeployJobSettings = advancedDeployJobSettings;
    }

}
