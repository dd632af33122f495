/*
 * Carries one command to run around a deploy, together with the directory it runs in and whether a
 * zero exit code is required. Jackson maps it to DeployPrePostCommandBean. The JSON field names
 * and their order come from the annotations rather than from the Java method names.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = DeployPrePostCommandBean.class)
@JsonPropertyOrder({"deployment_path", "command", "zero_exit_status" })
@ApiModel(value = "Deploy Pre-Post Commands", description = "")
public interface IDeployPrePostCommand {
    
    @ApiModelProperty(name = "deployment_path", value = "Deployment path for the command", position = 1)
    @JsonProperty(value = "deployment_path", index = 1)
    String getDeploymentPath();
    void setDeploymentPath(final String deploymentPath);
    
    @ApiModelProperty(name = "command", value = "command to be executed", position = 5)
    @JsonProperty(value = "command", index = 5)
    String getCommand();
    void setCommand(final String command);
    
    // The name exitStatusMustBeZero does not follow the get or is pattern, so only the explicit
    // JsonProperty annotation makes Jackson treat it as the zero_exit_status getter.
    @ApiModelProperty(name = "zero_exit_status", value = "Script must return zero on success", position = 10)
    @JsonProperty(value = "zero_exit_status", index = 10)
    Boolean exitStatusMustBeZero();
    void setExitStatusMustZeroFlag(final Boolean exitStatusMustZeroFlag);
    

}
