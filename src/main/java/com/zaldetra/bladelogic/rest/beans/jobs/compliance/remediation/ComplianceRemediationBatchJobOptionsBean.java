/*
 * Holds the two batch-job flags as plain mutable fields; this is the class Jackson instantiates
 * for IComplianceRemediationBatchJobOptions.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation;

public class ComplianceRemediationBatchJobOptionsBean implements IComplianceRemediationBatchJobOptions
{

    /**
     * Both flags are boxed and start null, so an unset flag is omitted on output.
     */
    private Boolean continueOnErrors;
    private Boolean parallel;

    @Override
    public Boolean getContinueOnErrors ()
    {
        return continueOnErrors;
    }

    @Override
    public void setContinueOnErrors (Boolean continueOnErrors)
    {
        this.continueOnErrors = continueOnErrors;
    }

    @Override
    public Boolean getParallel ()
    {
        return parallel;
    }

    @Override
    public void setParallel (Boolean parallel)
    {
        this.parallel = parallel;
    }
}
