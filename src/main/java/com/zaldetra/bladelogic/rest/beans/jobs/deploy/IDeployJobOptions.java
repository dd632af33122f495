package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The "advanced" form of a deploy job, also described as the options of a deploy job created by a
 * patch remediation job. Unlike IBasicDeployJobSettings, it takes IJobOptions and
 * ISchedulesOptions and adds maintenance_window_options, which the description limits to Windows
 * targets. Both forms share IPhaseOptions. Input is bound to DeployJobOptionsBean, and any section
 * left null is omitted from the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=DeployJobOptionsBean.class)
@JsonPropertyOrder({"job_options","phase_options","schedule_options","maintenance_window_options"})
@ApiModel(value="Deploy Job Options",description = "Information about the options for the deploy job created by patch remediation job.")
public interface IDeployJobOptions {

    /**
     * This method returns the job options
     * @return job options
     */
    @ApiModelProperty(name="job_options",value= "Job options for deploy job.",position = 1)
    @JsonProperty(value = "job_options", index = 1)
    IJobOptions getJobOptions();

    /**
     * This method sets the job options
     *
     * @param jobOptions job options
     */
    void setJobOptions(IJobOptions jobOptions);

    /**
     * This method returns the phase options
     * @return Phase options
     */
    @ApiModelProperty(name="phase_options",value = "Phase options for deploy job.",position = 2)
    @JsonProperty(value = "phase_options", index = 2)
    IPhaseOptions getPhaseOptions();

    /**
     * This method sets the phase options
     *
     * @param phaseOptions Phase options
     */
    void setPhaseOptions(IPhaseOptions phaseOptions);

    /**
     * This method returns the schedule options
     * @return Schedule options
     */
    @ApiModelProperty(name="schedule_options", value = "Specifies the different options for scheduling the jobs.",position = 3)
    @JsonProperty(value = "schedule_options", index =3)
    ISchedulesOptions getSchedulesOptions();

    /**
     * This method sets the schedule options
     *
     * @param schedulesOptions Schedule options
     */
    void setSchedulesOptions(ISchedulesOptions schedulesOptions);

    /**
     * This method returns the MaintenanceWindow options
     * @return MaintenanceWindow options
     */
    @ApiModelProperty(name="maintenance_window_options", value = "Applicable only for Windows target servers.",position = 4)
    @JsonProperty(value = "maintenance_window_options", index =4)
    IMaintenanceWindowOptions getMaintenanceWindowOptions();

    /**
     * This method sets the MaintenanceWindow options
     *
     * @param maintenanceWindowOptions MaintenanceWindow options
     */
    void setMaintenanceWindowOptions(IMaintenanceWindowOptions maintenanceWindowOptions);

}
