/*
 * Carries job runs and a match count for JSON output, using the annotations declared on
 * IJobRunListResponse; its links getter comes from RepresentationModel.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * JSON/XML bean for a job run list response.
 */

public class JobRunListResponseBean extends RepresentationModel implements IJobRunListResponse
{

    private List<IJobRun> jobRuns;
    private Integer total;

    public JobRunListResponseBean(List<IJobRun> jobRuns, Integer total)
    {
        this.jobRuns = jobRuns;
        // The total is taken as given, not derived from the list size.
        this.total = total;
    }

    @Override
    public List<IJobRun> getJobRuns()
    {
        return this.jobRuns;
    }

    @Override
    public Integer getTotalRecords()
    {
        return this.total;
    }
}
