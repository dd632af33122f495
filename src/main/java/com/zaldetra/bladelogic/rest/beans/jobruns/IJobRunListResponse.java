package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

/**
 * This interface defines fields for a list of job runs.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"job_runs", "total_records"})
@ApiModel(value = "TSSA Job Runs list", description = "Information about\u00A0TrueSight Server Automation job runs.")
public interface IJobRunListResponse
{
    /**
     * Returns list of all requested job runs.
     *
     * @return List of job runs.
     */
    @ApiModelProperty(name = "job_runs", position = 1, value = "List of all job runs that match the search criteria.")
    @JsonProperty(value = "job_runs", index = 1)
    public List<IJobRun> getJobRuns();

    /**
     * Returns total number of job runs.
     *
     * @return Total number of job runs.
     */
    @ApiModelProperty(name = "total_records", position = 2, example = "1", value = "Number of job runs that match "
            + "current search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    public Integer getTotalRecords();

    /**
     * Spring HATEOAS hyperlinks to related resources.
     *
     * @return Links to related resources.
     */
    @JsonProperty("links")
    public Links getLinks();
}
