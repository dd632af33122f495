package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.types.DeployStageSettings;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface for the schedule options of a basic DeployJob and their getters and setters
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BasicScheduleOptionsBean.class)
@JsonPropertyOrder({"simulate", "commit", "staging", "execute_job_now", "schedule_details"})
@ApiModel(value="Basic Schedule options" , description = "Information about schedule options.")

public interface IBasicScheduleOptions {

    /**
     * This method returns the Simulate phases enabled
     *
     * @return The 'Simulate' phase value to be set
     */

    @ApiModelProperty(name= "simulate", value = "Default : true or value set in DeployOptions.IS_SIMULATE_ENABLED property, Set this option to true to enable the Simulate phase of the deploy job. The Simulate phase performs a dry run of deployment without actually deploying a package.", position = 1)
    @JsonProperty(value = "simulate", index = 1)
    Boolean isSimulateEnabled();

    /**
     * This method used to set the Simulate phases enabled
     *
     * @param simulateEnabled Setting the simulate state
     */
    void setSimulateEnabled(Boolean simulateEnabled);

    /**
     * This method returns the Commit phases enabled
     *
     * @return The 'Commit' phase value to be set
     */

    @ApiModelProperty(name="commit", value = "Default : true or value set in DeployOptions.IS_COMMIT_ENABLED property, Set this option to true to enable the Commit phase of the deploy job. During the Commit phase, packages are applied to target servers.", position = 5)
    @JsonProperty(value = "commit", index = 5)
    Boolean isCommitEnabled();

    /**
     * This method used to set the Commit phases enabled
     *
     * @param commitEnabled Setting the commitEnabled state
     */
    void setCommitEnabled(Boolean commitEnabled);

    /**
     * This method returns the value for Stage settings
     *
     * @return  The 'Stage settings' value to be set
     */

    @ApiModelProperty(name="staging", value = "Default : 'direct' or value set in DeployOptions.IS_STAGING_INDIRECT property, Set this option to true to enable indirect staging, which means the deploy job delivers the package to a repeater. During the Commit phase, the package is applied to the target server. Entering False means the job delivers the package directly to a target server.", position = 10)
    @JsonProperty(value = "staging", index = 10)
    DeployStageSettings getStageSettings();

    /**
     * This method sets the value for Stage settings
     *
     * @param stageSettings  Setting the stageSettings
     */
    void setStageSettings(DeployStageSettings stageSettings);

    /**
     * This method returns the value for execute the job as per schedule
     *
     * @return Execute the job as per schedule
     */

    @ApiModelProperty(name="execute_job_now", value = "Default : false, Specifies whether you want to execute the job immediately or to a later time.", position = 15)
    @JsonProperty(value = "execute_job_now", index = 15)
    Boolean executeJobNow();

    /**
     * This method sets the value for execute the job as per schedule
     *
     * @param executeJobNow  Setting the state of executing the job.
     */
    void setExecuteJobNow(Boolean executeJobNow);

    /**
     * This method returns the Deploy Schedule Settings object
     *
     * @return  The schedule settings to be set
     */
    @ApiModelProperty(name="schedule_details", value = "Specifies the date and time when the deploy job should run.", position = 20)
    @JsonProperty(value = "schedule_details", index = 20)
    IDeployBasicScheduleSettings getDeployScheduleSettings();

    /**
     * This method sets the Deploy Schedule Settings to be set
     *
     * @param deployScheduleSettings Setting the deployScheduleSettings
     */
    void setDeployScheduleSettings(IDeployBasicScheduleSettings deployScheduleSettings);
}
