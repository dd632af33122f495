/*
 * Represents one child run of a deploy job, adding an attempt run id, a sequence number and a
 * job-type object to the generic run view. The full constructor builds the generic part from the
 * JobRun, then records the two numbers and a type object pairing the run's type id with its
 * non-localized display name. The default constructor leaves all three null.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.zaldetra.bladelogic.rest.beans.types.IChildDeployJobObjectType;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;

/**
 * Implementation of {@link IChildDeployJobRun}
 */
public class ChildDeployJobRunBean extends GenericJobRunBean implements IChildDeployJobRun {

    /**
     * Default Constructor
     */
    public ChildDeployJobRunBean() {

    }

    /**
     * Calls the super ( JobRun ) constructor. Assigns attemptJobRunId, sequenceNumber and creates a new ObjectTypeBean.
     * @param jobRun
     * @param attemptJobRunId
     * @param sequenceNumber
     * @throws NotFoundException
     * @throws BlException
     */
    public ChildDeployJobRunBean(JobRun jobRun, Integer attemptJobRunId, Integer sequenceNumber) throws NotFoundException, BlException {
        super(jobRun);
        this.setAttemptJobRunId(attemptJobRunId);
        this.setSequenceNumber(sequenceNumber);
        // The id and the display name both come from jobRun.getType(), so they always describe the
        // same type; ObjectTypeBean must implement IChildDeployJobObjectType for this call to
        // compile.
        this.setJobType(new ObjectTypeBean(jobRun.getType(), ModelTypeEnum.id2DisplayNonLocalizedString(jobRun.getType())));
    }

    private Integer attemptJobRunId;

    private Integer sequenceNumber;

    /**
     * This null initializer runs right after super(jobRun) returns and before the constructor's
     * own setters, so it does not erase the type set there.
     */
    private IChildDeployJobObjectType objectType = null;

    /**
     * {@inheritDoc}
     */
    public Integer getAttemptJobRunId() {
        return attemptJobRunId;
    }

    /**
     * {@inheritDoc}
     */
    public void setAttemptJobRunId(Integer attemptJobRunId) {
        this.attemptJobRunId = attemptJobRunId;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * {@inheritDoc}
     */
    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * {@inheritDoc}
     */
    public IChildDeployJobObjectType getJobType() {
        return objectType;
    }

    /**
     * {@inheritDoc}
     */
    public void setJobType(IChildDeployJobObjectType jobTypeBean) {
        this.objectType = jobTypeBean;
    }
}
