/*
 * Combines a deploy run with its child runs: every IDeployJobRun field plus a children list of
 * IChildDeployJobRun, each holding an attempt id and a sequence number. Index 16 places children
 * after the inherited fields, and incoming JSON is read into DeployJobRunDetailsBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Bean class that represent a deploy job run along with its child job runs
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DeployJobRunDetailsBean.class)
@JsonPropertyOrder({"job_run", "childrens"})
@ApiModel(value = "Child Deploy Job Runs list",
        description = "Information about TrueSight Server Automation child deploy job runs.")
public interface IDeployJobRunDetails extends IDeployJobRun {

    @ApiModelProperty(position = 16, name = "children",
            value = "Specifies the attempt of job run.")
    @JsonProperty(value = "children", index = 16)
    List<IChildDeployJobRun> getChildren();

    void setChildren(List<IChildDeployJobRun> children);

}
