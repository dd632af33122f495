package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Implementation of {@link IDeployJobRunDetails}
 */
public class DeployJobRunDetailsBean extends DeployJobRunBean implements IDeployJobRunDetails {

    /**
     * Stays null until setChildren is called, because neither constructor fills it.
     */
    private List<IChildDeployJobRun> childDeployJobRun = null;

    /**
     * Calls the super (DeployJobRunBean) constructor
     * @param jobRun
     * @throws NotFoundException
     * @throws BlException
     */
    public DeployJobRunDetailsBean(JobRun jobRun) throws NotFoundException, BlException {
        super(jobRun);
    }

    /**
     * Calls the super (DeployJobRunBean) constructor
     * @param rs
     * @throws NotFoundException
     * @throws BlException
     */
    public DeployJobRunDetailsBean(ResultSet rs) throws NotFoundException, BlException, SQLException {
        // SQLException comes from DeployJobRunBean reading the current row of the result set.
        super(rs);
    }


    /**
     * {@inheritDoc}
     */
    public List<IChildDeployJobRun> getChildren() {
        return childDeployJobRun;
    }

    /**
     * {@inheritDoc}
     */
    public void setChildren(List<IChildDeployJobRun> childDeployJobRun) {
        this.childDeployJobRun = childDeployJobRun;
    }
}
