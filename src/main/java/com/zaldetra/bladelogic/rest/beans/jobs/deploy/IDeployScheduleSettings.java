/*
 * Groups the three optional phase schedules of a deploy job (simulate, stage and commit) on top of
 * whatever the basic schedule settings declare. Each schedule is an IDeploySchedule. Jackson reads
 * the block as DeployScheduleSettingsBean and omits any phase whose schedule is null.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = DeployScheduleSettingsBean.class)
@JsonPropertyOrder({ "simulate_at", "stage_at", "commit_at" })
@ApiModel(value = "Deploy schedule settings", description = "Information about\u00a0deploy schedule settings.")
public interface IDeployScheduleSettings extends IDeployBasicScheduleSettings {

    // The indices 5, 10 and 15 and the property order both put simulate before stage before
    // commit. A new schedule needs both an index and a place in that list to appear in a
    // predictable position.
    @ApiModelProperty(name = "simulate_at", value = "Specifies the schedule to simulate the job.", position = 5)
    @JsonProperty(value = "simulate_at", index = 5)
    IDeploySchedule getSimulateSchedule();

    void setSimulateSchedule(IDeploySchedule simulateSchedule);

    @ApiModelProperty(name = "stage_at", value = "Specifies the schedule to stage the job.", position = 10)
    @JsonProperty(value = "stage_at", index = 10)
    IDeploySchedule getStageSchedule();

    void setStageSchedule(IDeploySchedule stageSchedule);

    @ApiModelProperty(name = "commit_at", value = "Specifies the schedule to commit the job.", position = 15)
    @JsonProperty(value = "commit_at", index = 15)
    IDeploySchedule getCommitSchedule();

    void setCommitSchedule(IDeploySchedule commitSchedule);

}
