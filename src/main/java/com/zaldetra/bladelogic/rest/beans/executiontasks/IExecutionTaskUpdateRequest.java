/*
 * Defines the body for changing an existing execution task, reusing ICommonExecutionTaskRequest
 * and adding only name and group. Jackson reads it into ExecutionTasksBean, as it does the create
 * request.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * job, use_job_targets and targets are absent from this shape, so an update body has no keys for
 * changing the job or its targets.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ExecutionTasksBean.class)
@JsonPropertyOrder({ "name", "description", "group", "is_overridden_job_props", "overridden_job_props",
                     "is_overridden_bl_package_props", "overridden_bl_package_props", "is_overridden_script_params",
                     "overridden_script_params", "schedules" })
@ApiModel(value = "Update Execution Task", description = "TSSA Execution Task Update.")
public interface IExecutionTaskUpdateRequest extends ICommonExecutionTaskRequest {
    
    // Unlike the create request, name and group are not marked required, so an update may leave
    // either out, and NON_NULL keeps a null value out of written JSON.
    @ApiModelProperty(name = "name", value = "Name of the execution task.", example = "TSSAExecutiontask", position = 5)
    @JsonProperty(value = "name", index = 5)
    public String getName();
    
    @ApiModelProperty(name = "group", value = " Specifies the execution task group details where the new execution task needs to be created.", position = 15)
    @JsonProperty(value = "group", index = 15)
    public IJobGroup getGroup();

    public void setName(String name);
    
    public void setGroup(IJobGroup group);
    
}
