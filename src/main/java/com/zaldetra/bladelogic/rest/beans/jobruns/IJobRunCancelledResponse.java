/*
 * Reports that a cancel or abort request for a job run was accepted, with the object id, the run
 * id and whether the request was submitted. Only getters are declared, incoming JSON is read into
 * JobRunCancelledResponseBean, and null values are left out.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Bean Class representing a job run cancel/abort success status details
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobRunCancelledResponseBean.class)
@JsonPropertyOrder({"id", "run_id" , "submitted"})
@ApiModel(value = "CancelAbort Job Response",
        description = "Represents job cancel/abort request accepted response.")
public interface IJobRunCancelledResponse {

    //Job run specific information
    @ApiModelProperty(position = 1, name = "id", value = "Identifier of the TSSA object.")
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(position = 1, name = "run_id", value = "Job run ID of the cancelled/aborted job.")
    @JsonProperty(value = "run_id", index = 2)
    Integer getRunId();

    // A boxed Boolean, so it can be null, and a null value is omitted from the JSON instead of
    // being written as false.
    @ApiModelProperty(position = 2, name = "submitted",
            value = "Job run cancel/abort request submitted status")
    @JsonProperty(value = "submitted", index = 3)
    Boolean isSubmitted();

}
