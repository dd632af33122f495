package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * A job run with its patch analysis run and remediation runs attached. Neither constructor fills
 * them in. They stay null, and are left out of the JSON, until the setters are called.
 */
public class PatchingJobRunBean extends JobRunBean implements IPatchingJobRun
{

    IJobRun                   analysisJobRun;

    List<IRemediationJobRun>  remediationJobRunList;

    /**
     * Constructor initializes job details from current result set.
     *
     * @param jobRunsResultSet A result set containing the details to be bound into this bean.
     * @throws SQLException In case of error.
     */
    PatchingJobRunBean(ResultSet jobRunsResultSet) throws SQLException
    {
        // Package-private, so only code in this package builds one from a result set.
        super(jobRunsResultSet);
    }

    public PatchingJobRunBean(JobRun jobRun) throws NotFoundException, BlException
    {

        super(jobRun);
    }

    @Override
    public IJobRun getAnalysisJobRun()
    {

        return this.analysisJobRun;
    }

    @Override
    public void setAnalysisjobRun(IJobRun analysisJobRun)
    {
        this.analysisJobRun = analysisJobRun;

    }

    @Override
    public List<IRemediationJobRun> getRemediationJobRun()
    {
        return this.remediationJobRunList;
    }

    @Override
    public void setRemediationJobRun(List<IRemediationJobRun> remediationJobRun)
    {
        this.remediationJobRunList = remediationJobRun;
    }

}
