package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.job.jobrun.JobRunImpl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Represents the details of a job run.
 */
public class JobRunBean extends GenericJobRunBean implements IJobRun
{
    /**
     * Stays null when the no-argument constructor is used, until setJobType is called.
     */
    private IObjectTypeJobBean objectTypeJobBean = null;

    /**
     * Initialize empty bean, used by JSON/XML binding libraries.
     */
    public JobRunBean()
    {}

    /**
     * Constructor initializes job details from current result set.
     *
     * @param jobRunsResultSet A result set containing the details to be bound into this bean.
     * @throws SQLException In case of error.
     */
    public JobRunBean(ResultSet jobRunsResultSet) throws SQLException
    {
        super(jobRunsResultSet);

        // Find type name from type ID.
        int jrTypeId = jobRunsResultSet.getInt("object_type_id");
        // The column holds a job type ID, which is first mapped to its job-run type. Both the
        // stored ID and the display name use the mapped value, never the raw column value.
        int mfwJobTypeId = JobRunImpl.jobTypeToJobRunType(jrTypeId);
        String jrType = ModelTypeEnum.id2DisplayNonLocalizedString(mfwJobTypeId);
        this.setJobType(new ObjectTypeBean(mfwJobTypeId, jrType));

    }

    /**
     * Builds the bean from a model job run, not from a result set.
     */
    public JobRunBean(JobRun jobRun) throws NotFoundException, BlException
    {
        super(jobRun);

        // Used as is, without the jobTypeToJobRunType mapping that the ResultSet constructor
        // applies.
        int JobRunType = jobRun.getType();
        this.setJobType(new ObjectTypeBean(JobRunType, ModelTypeEnum.id2DisplayNonLocalizedString(JobRunType)));

    }

    @Override
    public IObjectTypeJobBean getJobType()
    {
        return objectTypeJobBean;
    }

    @Override
    public void setJobType(IObjectTypeJobBean jobTypeBean)
    {
        this.objectTypeJobBean = jobTypeBean;
    }

}
