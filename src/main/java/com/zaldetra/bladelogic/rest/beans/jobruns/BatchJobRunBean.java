/*
 * Extends the JobRunBean view of a run with a response listing the child runs of a batch job. The
 * constructor only delegates to JobRunBean, so the child list stays null until
 * setAllbatchJobRunsChild supplies it.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;

import io.swagger.annotations.ApiModelProperty;

/**
 * Implementation of {@link IBatchJobRun}
 */
public class BatchJobRunBean extends JobRunBean implements IBatchJobRun {

    /**
     * Null until set; nothing in this class fills it.
     */
    private IJobRunListResponse jobRuns = null;

    /**
     * Calls the parent JobRunBean(jobRun) constructor.
     * @param jobRun
     * @throws NotFoundException
     * @throws BlException
     */
    public BatchJobRunBean(JobRun jobRun) throws NotFoundException, BlException {
        super(jobRun);
    }

    /**
     * {@inheritDoc}
     */
    @ApiModelProperty(name = "child_runs", value = "Specifies the batch job runs for the current job", position = 15)
    public IJobRunListResponse getAllbatchJobRunsChild() {
        return jobRuns;
    }

    /**
     * {@inheritDoc}
     */
    public void setAllbatchJobRunsChild(IJobRunListResponse jobRuns) {
        this.jobRuns = jobRuns;
    }

}
