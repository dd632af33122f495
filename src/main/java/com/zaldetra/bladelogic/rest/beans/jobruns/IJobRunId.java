/*
 * Wraps a job run's integer id so that it appears in JSON as an object with a single job_run_id
 * field rather than a bare number. Both serialization and deserialization go through JobRunIdBean,
 * so any implementation is written using that class's view.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobRunIdBean.class)
@JsonSerialize(as = JobRunIdBean.class)
@JsonPropertyOrder({"job_run_id"})
@ApiModel(value = "Job Run Identifier",
        description = "Information about\u00a0the job runs.")
public interface IJobRunId {

    @ApiModelProperty(example = "23",position = 1, name = "job_run_id",
            value = "Specifies the job run ID for the job.")
    @JsonProperty(value = "job_run_id", index = 1)
    Integer getJobRunId();

    void setJobRunId(Integer jobRunId);

}
