package com.zaldetra.bladelogic.rest.beans.jobruns;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Implementation of {@link IDeployJobRunListResponse}
 */
public class DeployJobRunListResponseBean extends RepresentationModel implements IDeployJobRunListResponse {

    /**
     * Extends RepresentationModel so that hypermedia links can be attached to the response.
     */
    private List<IDeployJobRun> jobRuns;

    private Integer total;

    /**
     * Assigns job runs to jobRuns and total to total.
     * @param jobRuns
     * @param total -  The total number of records.
     * Can be different from the number of jobRuns sent in the response
     * for paged response.
     */
    public DeployJobRunListResponseBean(List<IDeployJobRun> jobRuns, Integer total) {
        // The list is stored by reference.
        this.jobRuns = jobRuns;
        // For a page of 20 runs out of 135 matches, jobRuns holds 20 and total is 135.
        this.total = total;
    }

    /**
     * {@inheritDoc}
     */
    public List<IDeployJobRun> getJobRuns() {
        return jobRuns;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getTotalRecords() {
        return total;
    }
}
