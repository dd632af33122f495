/*
 * Describes a listing of deploy runs: the job_runs list, the total_records count and hypermedia
 * links. Only getters are declared, so the interface is read-only, and incoming JSON is read into
 * DeployJobRunListResponseBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

/**
 * Bean Class representing a job list of deploy job run along with pagination details
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DeployJobRunListResponseBean.class)
@JsonPropertyOrder({"job_runs", "total_records"})
@ApiModel(value = "Deploy Job Runs list", description = "TSSA deploy job runs list.")
public interface IDeployJobRunListResponse {

    @ApiModelProperty(position = 1, name = "job_runs", value = "List of job runs.")
    @JsonProperty(value = "job_runs", index = 1)
    List<IDeployJobRun> getJobRuns();


    // A value separate from the list; per its description it counts the runs that match the
    // current search criteria.
    @ApiModelProperty(example = "1",position = 2, name = "total_records",
            value = "Number of job runs that match current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    Integer getTotalRecords();

    @JsonProperty("links")
    Links getLinks();

}
