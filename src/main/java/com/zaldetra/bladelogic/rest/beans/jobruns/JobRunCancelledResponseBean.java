package com.zaldetra.bladelogic.rest.beans.jobruns;

/**
 * Response payload for a job run cancellation request.
 */
public class JobRunCancelledResponseBean implements IJobRunCancelledResponse
{

    /**
     * Id of the job that was cancelled.
     */
    private int id = 0;

    /**
     * Run ID of the job run that was cancelled.
     */
    private int runId = 0;

    /**
     * Whether the cancellation request was submitted.
     */
    private boolean requestSubmitted = false;

    /**
     * All three values are fixed at construction. The setters can overwrite them later.
     */
    public JobRunCancelledResponseBean(int id, int runId, boolean requestSubmitted)
    {
        this.id = id;
        this.runId = runId;
        this.requestSubmitted = requestSubmitted;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setRunId(int runId)
    {
        this.runId = runId;
    }

    public void setRequestSubmitted(boolean requestSubmitted)
    {
        this.requestSubmitted = requestSubmitted;
    }

    /**
     * The getters box primitive fields, so they never return null. A value of 0 or false is
     * returned as 0 or false, not omitted.
     */
    @Override
    public Integer getId()
    {
        return this.id;
    }

    @Override
    public Integer getRunId()
    {
        return this.runId;
    }

    @Override
    public Boolean isSubmitted()
    {
        return this.requestSubmitted;
    }

}
