package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * JSON/XML bean interface for a patching job run list response.
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchingJobRunResponseBean.class)
@JsonPropertyOrder("job_runs")
@ApiModel("TSSA Patching Job Runs list model")
public interface IPatchingJobRunResponse
{
    /**
     * Returns list of all requested job runs.
     *
     * @return List of job runs.
     */
    @ApiModelProperty(name = "job_runs", position = 1, value = "List of Patching Job Runs")
    @JsonProperty(value = "job_runs", index = 1)
    public List<IPatchingJobRun> getJobRuns();

    /**
     * Returns total number of job runs.
     *
     * @return Total number of job runs.
     */
    @ApiModelProperty(name = "total_job_runs", position = 2, example = "1", value = "Number of Patching job runs "
                                                                                    + "that match current search criteria")
    @JsonProperty(value = "total_job_runs", index = 2)
    public Integer getTotalRecords();

}
