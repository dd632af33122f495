package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;

import java.util.List;

/**
 * Represents the details of a patching remediation job run.
 *
 */

public class RemediationJobRunBean extends JobRunBean implements IRemediationJobRun
{

    /**
     * Holds the download job run that is returned by getDownloadJobRun.
     */
    IJobRun                     jobRunBean;
    List<IDeployJobRunDetails>  deployJobRunDetails;

    /**
     * Initialize empty bean, used by JSON/XML binding libraries.
     */
    public RemediationJobRunBean()
    {
    }

    /**
     * Constructor initializes details from the given job run.
     *
     * @param jobRun Job run whose details are bound into this bean.
     * @throws NotFoundException If the job run details cannot be found.
     * @throws BlException
     */
    public RemediationJobRunBean(JobRun jobRun) throws NotFoundException, BlException
    {
        // Only the base job-run details are filled in here. The download run and the deploy runs
        // stay null until their setters are called.
        super(jobRun);
    }

    @Override
    public IJobRun getDownloadJobRun()
    {
        return this.jobRunBean;
    }

    @Override
    public void setDownloadJobRun(IJobRun downloadJobRun)
    {
        this.jobRunBean = downloadJobRun;

    }

    @Override
    public List<IDeployJobRunDetails> getDeployJobRun()
    {

        return this.deployJobRunDetails;
    }

    @Override
    public void setDeployJobRun(List<IDeployJobRunDetails> deployJobRunDetails)
    {
        this.deployJobRunDetails = deployJobRunDetails;

    }

}
