/*
 * Extends the generic per-device job result with the attempt identifier of a deploy job run.
 * Jackson deserializes it as DeployJobResultDeviceBean and leaves out a null attempt_id on output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDevice;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = DeployJobResultDeviceBean.class)
@JsonPropertyOrder({ "attempt_id" })
public interface IDeployJobResultDevice extends IJobResultDevice {

    // Because it is the only name in the property order, attempt_id is written first and the
    // inherited device fields follow it.
    @ApiModelProperty(name = "attempt_id", value = "Specifies the job run ID of the attempt of the deploy job run.", position = 1)
    @JsonProperty(value = "attempt_id")
    Integer getAttemptId();
    void  setAttemptId(Integer attemptId);
}
