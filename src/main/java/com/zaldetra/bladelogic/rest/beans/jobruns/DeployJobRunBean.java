package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.job.jobrun.JobRunImpl;
import com.zaldetra.bladelogic.rest.beans.types.IDeployJobObjectType;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Implementation of {@link IDeployJobRun}
 */
public class DeployJobRunBean extends GenericJobRunBean implements IDeployJobRun {

    private IDeployJobObjectType objectType;

    /**
     * Calls the super ( Generic Job Run Bean ) constructor.
     * Assigns Job type object to a new one.
     * @param jobRun
     * @throws NotFoundException
     * @throws BlException
     */
    public DeployJobRunBean(JobRun jobRun) throws NotFoundException, BlException {
        super(jobRun);
        // The id and its non-localized label both come from the run's own type.
        this.setJobType(new ObjectTypeBean(jobRun.getType(), ModelTypeEnum.id2DisplayNonLocalizedString(jobRun.getType())));
    }

    /**
     * Calls the super ( Generic Job Run Bean ) constructor.
     * Assigns Job type object to a new one.
     * @param rs
     * @throws NotFoundException
     * @throws BlException
     */
    public DeployJobRunBean(ResultSet rs) throws NotFoundException, BlException, SQLException {
        super(rs);
        // The column must exist in the row, or getInt throws SQLException. A SQL NULL reads as 0.
        int jobtype = rs.getInt("object_type_id");
        // The column holds a job type. It is mapped to a job-run type, and both the id and the
        // label below use the mapped value.
        jobtype = JobRunImpl.jobTypeToJobRunType(jobtype);
        this.setJobType(new ObjectTypeBean(jobtype, ModelTypeEnum.id2DisplayNonLocalizedString(jobtype)));
    }

    /**
     * {@inheritDoc}
     */
    public IDeployJobObjectType getJobType() {
        return objectType;
    }

    /**
     * {@inheritDoc}
     */
    public void setJobType(IDeployJobObjectType jobTypeBean) {
        this.objectType = jobTypeBean;
    }
}
