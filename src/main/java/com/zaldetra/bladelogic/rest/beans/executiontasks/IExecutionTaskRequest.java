/*
 * Defines the body a client sends to create an execution task: the name, the target group, the job
 * to run and how targets are chosen, on top of what ICommonExecutionTaskRequest declares. Jackson
 * reads it into ExecutionTasksBean, the same class named by the response and update shapes, so one
 * bean type carries all three views.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IExecutionJobObjectHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ExecutionTasksBean.class)
@JsonPropertyOrder({ "name", "description", "group", "job", "use_job_targets", "targets", "is_overridden_job_props", "overridden_job_props",
                    "is_overridden_bl_package_props", "overridden_bl_package_props", "is_overridden_script_params", 
                    "overridden_script_params", "schedules" })
@ApiModel(value = "Execution Task Request", description = "TSSA Execution Task")
public interface IExecutionTaskRequest extends ICommonExecutionTaskRequest {
    
    // Positions step in fives (5, 15, 20, 25, 30), so a new field such as one at 10 fits between
    // existing ones without renumbering.
    @ApiModelProperty(name = "name", required = true, value = "Name of the execution task.", example = "TSSAExecutiontask", position = 5)
    @JsonProperty(value = "name", required = true, index = 5)
    public String getName();
    
    @ApiModelProperty(name = "group", required= true, value = " Specifies the execution task group details where the new execution task needs to be created.", position = 15)
    @JsonProperty(value = "group", required = true, index = 15)
    public IJobGroup getGroup();
    
    // Typed as IExecutionJobObjectHeader, while the header view uses IJobObjectHeader for the same
    // job key, so request and summary JSON may bind the job to different types.
    @ApiModelProperty(name = "job", required= true, value = " Specifies the job details for which the exectution task needs to be created.", position = 20)
    @JsonProperty(value = "job", required = true, index = 20)
    public IExecutionJobObjectHeader getJob();
    
    // Boxed so an omitted value stays null. The documented default of false is not applied by this
    // interface.
    @ApiModelProperty(name = "use_job_targets", value = "Default : false, Specifies if to use job targets. If true targets provided as part of the request will be ignored.", position = 25, allowEmptyValue = true)
    @JsonProperty(value = "use_job_targets", index = 25)
    public Boolean getUseJobTargets();
    
    @ApiModelProperty(name = "targets", value = "Specifies the servers where this job runs.", position = 30, allowEmptyValue = true)
    @JsonProperty(value = "targets", index = 30)
    public IJobTargets getTargets();

    public void setName(String name);
    
    public void setGroup(IJobGroup group);
    
    public void setJob(IExecutionJobObjectHeader job);
    
    public void setUseJobTargets(Boolean useJobTargets);
    
    public void setTargets(IJobTargets targets);
}
