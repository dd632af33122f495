package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Body of the "basic" form of a deploy job request. It shares IPhaseOptions with the advanced form
 * but takes IBasicDeployJobOptions and IBasicScheduleOptions, and it has no maintenance window
 * section. Input is bound to BasicDeployJobBean because Jackson cannot instantiate an interface. A
 * null section is left out on output. getSchedulesOptions is read and written under
 * "schedule_options".
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"job_options", "phase_options", "schedule_options"})
@JsonDeserialize(as = BasicDeployJobBean.class)
@ApiModel(value="Basic Deploy Job Definition",description = "Specifies definition of basic or software deploy job.")
public interface IBasicDeployJobSettings {

    /**
     * This method returns the job options
     * @return job options
     */
    @ApiModelProperty(name="job_options",value= "Job options for deploy job.",position = 1)
    @JsonProperty(value = "job_options", index = 1)
    IBasicDeployJobOptions getJobOptions();

    /**
     * This method sets the job options
     *
     * @param jobOptions job options
     */
    void setJobOptions(IBasicDeployJobOptions jobOptions);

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
    IBasicScheduleOptions getSchedulesOptions();

    /**
     * This method sets the schedule options
     *
     * @param schedulesOptions Schedule options
     */
    void setSchedulesOptions(IBasicScheduleOptions schedulesOptions);
}
