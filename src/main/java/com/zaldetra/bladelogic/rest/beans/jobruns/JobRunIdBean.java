package com.zaldetra.bladelogic.rest.beans.jobruns;

/**
 * Represents the details of a job run ID.
 */
public class JobRunIdBean implements IJobRunId
{

    /**
     * Null until it is set, because the no-argument constructor leaves it unset.
     */
    private Integer jobRunId;

    /**
     * Initialize empty bean, used by JSON/XML binding libraries.
     */
    public JobRunIdBean()
    {}

    /**
     * Initialize jobRunId explicitly.
     *
     * @param jobRunId
     */
    public JobRunIdBean(Integer jobRunId)
    {
        this.jobRunId = jobRunId;
    }

    @Override
    public Integer getJobRunId()
    {
        return this.jobRunId;
    }

    @Override
    public void setJobRunId(Integer jobRunId)
    {
        this.jobRunId = jobRunId;
    }
}
