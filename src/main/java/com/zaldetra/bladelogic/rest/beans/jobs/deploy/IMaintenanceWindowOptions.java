/*
 * Holds the two settings that control how a deploy job reacts to a maintenance or exclusion
 * window: whether to pause, and how many minutes early. Jackson reads it as
 * MaintenanceWindowOptions and drops whichever value is null.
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
@JsonDeserialize(as = MaintenanceWindowOptions.class)
@JsonPropertyOrder({ "pause", "pause_before"})
@ApiModel(value = "Maintenance window options", description = "Information about\u00a0maintenance or exclusion window options of deploy job.")
public interface IMaintenanceWindowOptions {

    // The method pauseOnMaintenanceWindow has no get or is prefix, so only its JsonProperty
    // annotation exposes it as pause.
    @ApiModelProperty(name = "pause", value = "Set this option to True to pause the job when the maintenance window ends or when the exclusion window begins (the default).", position = 1)
    @JsonProperty(value = "pause", index = 1)
    Boolean pauseOnMaintenanceWindow();
    void setPauseOnMaintenanceWindow(Boolean pauseOnMaintenanceWindow);


    // The value is a plain Integer here, and this interface applies no bound to it. Any range
    // handling happens in the code that consumes it.
    @ApiModelProperty(name = "pause_before", value = "Default : 0. Specifies the number of minutes and instructs the deploy job to pause specified minutes before the completion of the maintenance window. By default, the pause occurs only when the maintenance window ends or the exclusion window begins. The maximum value allowed is 30 minutes, and the minimum allowed value is 0. Anything below 0 will be set to 0 and anything above 30 will be set to 30.", position = 5)
    @JsonProperty(value = "pause_before", index = 5)
    Integer getPauseBefore();
    void setPauseBefore(Integer pauseBefore);
}
