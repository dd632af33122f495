package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Holds the one "execute_at" schedule of a basic deploy job and is bound on input to
 * DepoyBasicScheduleSettingsBean. The accessors are named for a sequential schedule, but the key
 * is always "execute_at". A null schedule omits the key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DepoyBasicScheduleSettingsBean.class)
@JsonPropertyOrder({"execute_at"})
@ApiModel(value = "Deploy basic schedule settings", description = "Information about\u00a0deploy schedule settings.")

public interface IDeployBasicScheduleSettings {

    /**
     * This method returns the Sequential Schedule object
     *
     * @return Sequential Schedule to be set
     */

    @ApiModelProperty(name="execute_at", value = "Specifies the schedule to execute the job.", position = 1)
    @JsonProperty(value = "execute_at",index = 1)
    IDeploySchedule getSequentialSchedule();
    /**
     * This method sets the Sequential Schedule object
     *
     * @param sequentialSchedule Sequential Schedule to be set
     */
    void setSequentialSchedule(IDeploySchedule sequentialSchedule);

}
