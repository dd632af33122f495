/*
 * Narrows the generic job run to a deploy run by adding object_type, typed as
 * IDeployJobObjectType, at index 8; incoming JSON is read into DeployJobRunBean. Unlike IJobRun,
 * it declares no links property.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.zaldetra.bladelogic.rest.beans.types.IDeployJobObjectType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Bean class that represent a deploy job run data
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DeployJobRunBean.class)
@JsonPropertyOrder({"object_type"})
@ApiModel(value = "Deploy Job Run", description = "Represents job run details.")
public interface IDeployJobRun extends IGenericJobRun {

    @ApiModelProperty(position = 8, name = "object_type", value = "Type of job executed.")
    @JsonProperty(value = "object_type", index = 8)

    IDeployJobObjectType getJobType();

    void setJobType(IDeployJobObjectType jobType);

}
