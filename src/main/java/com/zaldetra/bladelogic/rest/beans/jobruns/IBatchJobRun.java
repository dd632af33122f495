/*
 * Extends the full job-run view with its batch children, nested under child_runs as an
 * IJobRunListResponse object rather than a plain array; a null value is left out of the JSON under
 * NON_NULL.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Bean class that represent a batch job run
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"child_runs"})
@ApiModel(value = "Batch Child Job Runs Details")
public interface IBatchJobRun extends IJobRun {

    @ApiModelProperty(position = 15, name = "child_runs", value = "Specifies the batch job runs for the current job")
    @JsonProperty("child_runs")
    IJobRunListResponse getAllbatchJobRunsChild();

    public void setAllbatchJobRunsChild(IJobRunListResponse allbatchJobRuns);


}
