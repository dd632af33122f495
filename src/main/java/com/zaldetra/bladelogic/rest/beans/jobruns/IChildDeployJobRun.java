/*
 * Describes one child run of a deploy job: the generic job-run fields plus an attempt id, its
 * sequence number and a child-specific job type. The property order puts attempt_id and
 * sequence_number first, ahead of the inherited fields, and incoming JSON is read into
 * ChildDeployJobRunBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.zaldetra.bladelogic.rest.beans.types.IChildDeployJobObjectType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Bean class that represent a child deploy job run data
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ChildDeployJobRunBean.class)
@JsonPropertyOrder({"attempt_id", "sequence_number"})
@ApiModel(value = "Deploy Child Job Run",
        description = "Information about the deploy child job run details.")
public interface IChildDeployJobRun extends IGenericJobRun {

    //Job run specific information
    @ApiModelProperty(example = "1103", position = 1, name = "attempt_id",
            value = "Specifies the attempt of job run.")
    @JsonProperty(value = "attempt_id", index = 1)
    Integer getAttemptJobRunId();

    void setAttemptJobRunId(Integer attemptJobRunId);

    @ApiModelProperty(example = "1", position = 2, name = "sequence_number",
            value = "Specifies the sequence number of attempt.")
    @JsonProperty(value = "sequence_number", index = 2)
    Integer getSequenceNumber();

    void setSequenceNumber(Integer sequenceNumber);

    // Typed IChildDeployJobObjectType rather than the IDeployJobObjectType of the parent deploy
    // run, at the same index 8 that the other shown job-run interfaces use for object_type.
    @ApiModelProperty(position = 8, name = "object_type",
            value = "Specifies the type of job executed.")
    @JsonProperty(value = "object_type", index = 8)
    IChildDeployJobObjectType getJobType();

    void setJobType(IChildDeployJobObjectType deployJobObjectTypeBl);


}
