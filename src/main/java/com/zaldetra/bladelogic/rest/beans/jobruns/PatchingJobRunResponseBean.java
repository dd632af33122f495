/*
 * Wraps a list of patching job runs and a supplied match count, and is the concrete type Jackson
 * builds whenever IPatchingJobRunResponse is deserialized. The class-level order writes job_runs
 * before total_job_runs, null fields are dropped, and HATEOAS links come from RepresentationModel.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * JSON/XML bean for a patching job run list response.
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "job_runs", "total_job_runs" })
@ApiModel(value = "Job Run List", description = "List of all job runs")
public class PatchingJobRunResponseBean extends RepresentationModel implements IPatchingJobRunResponse
{

    List<IPatchingJobRun> jobRuns;
    Integer               total;

    @JsonCreator
    public PatchingJobRunResponseBean(List<IPatchingJobRun> jobRuns, Integer total)
    {
        this.jobRuns = jobRuns;
        this.total = total;
    }

    // Redeclares the interface mapping for job_runs with a shorter API description.
    @Override
    @ApiModelProperty(name = "job_runs", position = 1, value = "List of all job runs")
    @JsonProperty(value = "job_runs", index = 1)
    public List<IPatchingJobRun> getJobRuns()
    {
        return this.jobRuns;
    }

    // Serialized as total_job_runs through the interface annotation; the value is whatever the
    // constructor received.
    @Override
    public Integer getTotalRecords()
    {
        return this.total;
    }

}
