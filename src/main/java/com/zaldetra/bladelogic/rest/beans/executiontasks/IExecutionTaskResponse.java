/*
 * Describes the full execution task returned to clients: identity, group, job, target selection,
 * three optional override sets, schedules and the access list. Unlike the request shapes, it does
 * not extend ICommonExecutionTaskRequest and declares every accessor itself, with each setter
 * bound to its getter by a shared Java property name. Reads go into ExecutionTasksBean and writes
 * omit null values, so an unset override flag or list simply disappears from the output.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IExecutionJobObjectHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamNameValue;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * execution_task_id has index 1 but is absent from this order list, so its place in written JSON
 * follows Jackson's handling of unlisted properties. The script parameter list is written as
 * overridden_script_params_details, while the request order names overridden_script_params, so the
 * two shapes use different keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ExecutionTasksBean.class)
@JsonPropertyOrder({ "name", "description", "group", "job", "use_job_targets", "targets", "is_overridden_job_props",
                     "overridden_job_props", "is_overridden_bl_package_props", "overridden_bl_package_props",
                     "is_overridden_script_params", "overridden_script_params_details", 
                     "schedules",  "acl" })
@ApiModel(value = "Execution Task Response", description = "TSSA Execution Task")
public interface IExecutionTaskResponse {
    
    // Boxed Integer, so a response built before an ID is assigned leaves the key out entirely.
    @ApiModelProperty(name = "execution_task_id", example = "21", value = "Specifies the execution task ID.", position = 1)
    @JsonProperty(value = "execution_task_id", index = 1)
    public Integer getExecutionTaskId();
    
    @ApiModelProperty(name = "name", value = "Name of the execution task.", example = "TSSAExecutiontask", position = 5)
    @JsonProperty(value = "name", index = 5)
    public String getName();
    
    @ApiModelProperty(name = "description", value = "Description of the execution task.", example = "TSSA execution task", position = 10, allowEmptyValue = true)
    @JsonProperty(value = "description", index = 10)
    public String getDescription();
    
    @ApiModelProperty(name = "group", value = " Specifies the execution task group details where the new execution task needs to be created.", position = 15)
    @JsonProperty(value = "group", index = 15)
    public IJobGroup getGroup();
    
    @ApiModelProperty(name = "job", value = " Specifies the job details for which the exectution task needs to be created.", position = 20)
    @JsonProperty(value = "job", index = 20)
    public IExecutionJobObjectHeader getJob();
    
    @ApiModelProperty(name = "use_job_targets", value = "Default : false, Specifies if to use job targets. If true targets provided as part of the request will be ignored.", position = 25, allowEmptyValue = true)
    @JsonProperty(value = "use_job_targets", index = 25)
    public Boolean getUseJobTargets();
    
    @ApiModelProperty(name = "targets", value = "Specifies the servers where this job runs.", position = 30, allowEmptyValue = true)
    @JsonProperty(value = "targets", index = 30)
    public IJobTargets getTargets();
    
    // Each override flag sits directly before the values it governs: 31/32 for job properties,
    // 33/34 for BLPackage properties and 35/36 for script parameters.
    @ApiModelProperty(name = "is_overridden_job_props", value = "Default : false, Specifies if to override job properties. If true job properties provided as part of the request will be used.", position = 31, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_job_props", index = 31)
    public Boolean getIsOverriddenJobProperties();
    
    // Job and BLPackage overrides share the IProperties element type, so only the key and its flag
    // tell which set a list belongs to.
    @ApiModelProperty(name = "overridden_job_props", value = "Specifies overridden properties for job.", position = 32)
    @JsonProperty(value = "overridden_job_props", index = 32)
    public List<IProperties> getOverriddenJobProperties();
    
    @ApiModelProperty(name = "is_overridden_bl_package_props", value = "Default : false, Specifies if to override Deploy Job BLPackage properties. If true job properties provided as part of the request will be used.", position = 33, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_bl_package_props", index = 33)
    public Boolean getIsOverriddenBLPackageJobProperties();

    @ApiModelProperty(name = "overridden_bl_package_props", value = "Specifies overridden properties for Deploy Job BLPackage.", position = 34)
    @JsonProperty(value = "overridden_bl_package_props", index = 34)
    public List<IProperties> getOverriddenBLPackageJobProperties();
    
    // Script parameters use a different element type, INSHScriptJobParamNameValue, and their key
    // carries a _details suffix that the two property lists do not.
    @ApiModelProperty(name = "is_overridden_script_params", value = "Default : false, Specifies if to override nshScript parameters. If true nshScript parameters provided as part of the request will be used.", position = 35, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_script_params", index = 35)
    public Boolean getIsOverriddenScriptParams();
    
    @ApiModelProperty(name = "overridden_script_params_details", value = "NSH script job parameters details.", position = 36)
    @JsonProperty(value = "overridden_script_params_details", index = 36)
    public List<INSHScriptJobParamNameValue> getOverriddenNSHScriptParameterNameValues();
    
    // Position 45 leaves a gap after 36, so fields added between the overrides and schedules need
    // no renumbering.
    @ApiModelProperty(name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", position = 45, allowEmptyValue = true)
    @JsonProperty(value = "schedules", index = 45)
    public List<IExecutionTaskScheduleBean> getSchedules();

    // acl comes last, both by position and in the order list.
    @ApiModelProperty(name = "acl", value = "RBAC Access Control List", position = 50)
    @JsonProperty(value = "acl", index = 50)
    public IBlAcl getBlAcl();     
    
    // Setters carry no annotations. Each one matches a getter's Java property name, such as
    // isOverriddenJobProperties, and so inherits its JSON key, here is_overridden_job_props.
    // Renaming a setter alone would break that link, and Jackson would stop filling the value.
    public void setExecutionTaskId(Integer executionTaskId);
    
    public void setName(String name);
    
    public void setDescription(String description);
    
    public void setGroup(IJobGroup group);
    
    public void setJob(IExecutionJobObjectHeader job);
    
    public void setUseJobTargets(Boolean useJobTargets);
    
    public void setTargets(IJobTargets targets);
    
    public void setIsOverriddenJobProperties(Boolean isOverriddenJobProperties);

    public void setOverriddenJobProperties(List<IProperties> overriddenJobProperties);

    public void setIsOverriddenBLPackageJobProperties(Boolean isOverriddenBLPackageJobProperties);

    public void setOverriddenBLPackageJobProperties(List<IProperties> overriddenBLPackageJobProperties);

    public void setIsOverriddenScriptParams(Boolean isOverriddenScriptParams);

    // Named after getOverriddenNSHScriptParameterNameValues, so it binds to
    // overridden_script_params_details.
    public void setOverriddenNSHScriptParameterNameValues(List<INSHScriptJobParamNameValue> overriddenNSHScriptParameterNameValues);

    public void setSchedules(List<IExecutionTaskScheduleBean> schedules);
    
    public void setBlAcl(IBlAcl blAcl);
}
