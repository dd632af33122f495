/*
 * Narrows the basic schedule options of a deploy job so that schedule_details holds the full
 * per-phase IDeployScheduleSettings. Jackson reads the block as ScheduleOptionsBean.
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
@JsonDeserialize(as = ScheduleOptionsBean.class)
@JsonPropertyOrder({"simulate", "commit", "staging", "execute_job_now","schedule_details"})
@ApiModel(value = "Schedule options", description = "Information about schedule options.")
public interface ISchedulesOptions extends IBasicScheduleOptions {
    
    // This override uses a covariant return. Callers holding this interface receive simulate,
    // stage and commit schedules, while the parent type declares the same or a more general
    // return. The property order also places the inherited simulate, commit, staging and
    // execute_job_now names ahead of it.
    @ApiModelProperty(name = "schedule_details", value = "Specifies the date and time when the deploy job should run.", position = 20)
    @JsonProperty(value = "schedule_details", index = 20)
    @Override
    IDeployScheduleSettings getDeployScheduleSettings();
    void setDeployScheduleSettings(IDeployScheduleSettings deployScheduleSettings);

    
}
