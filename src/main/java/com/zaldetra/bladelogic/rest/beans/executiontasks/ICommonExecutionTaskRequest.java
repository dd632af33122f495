/*
 * Declares the request properties that both create and update payloads expose. Jackson annotations
 * name each JSON property and Swagger annotations describe it for the API docs. Each Boolean flag
 * pairs with the list that follows it: job properties, BL package properties and NSH script
 * parameters. Only non-null properties are serialized, so a flag or list left null is missing from
 * the output JSON. The positions and indexes 10, 31 to 36 and 45 set where these fields fall in
 * property order and in the docs, relative to fields declared by implementing types.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamValue;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * It contains fields to share between update and create Execution tasks
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "Common Execution Task", description = "TSSA Execution Task Update.")
public interface ICommonExecutionTaskRequest {

    /**
     * allowEmptyValue only affects the generated API documentation, not how the JSON is parsed.
     */
    @ApiModelProperty(name = "description", value = "Description of the execution task.", example = "TSSA execution task", position = 10, allowEmptyValue = true)
    @JsonProperty(value = "description", index = 10)
    public String getDescription();

    @ApiModelProperty(name = "is_overridden_job_props", value = "Default : false, " + "Specifies if to override job properties. If the boolean value is set to true and no job parameters are provided, the boolean value will be treated as false.", position = 31, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_job_props", index = 31)
    public Boolean getIsOverriddenJobProperties();

    @ApiModelProperty(name = "overridden_job_props", value = "Specifies overridden properties for job.", position = 32)
    @JsonProperty(value = "overridden_job_props", index = 32)
    public List<IProperties> getOverriddenJobProperties();

    @ApiModelProperty(name = "is_overridden_bl_package_props", value = "Default : false, " + "Specifies if to override deploy job blPackage properties. If the boolean value is set to true and no blPackage parameters are provided, the boolean value will be treated as false.", position = 33, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_bl_package_props", index = 33)
    public Boolean getIsOverriddenBLPackageJobProperties();

    @ApiModelProperty(name = "overridden_bl_package_props", value = "Specifies overridden properties for Deploy Job BLPackage.", position = 34)
    @JsonProperty(value = "overridden_bl_package_props", index = 34)
    public List<IProperties> getOverriddenBLPackageJobProperties();

    @ApiModelProperty(name = "is_overridden_script_params", value = "Default : false, " + "Specifies if to override nshScript parameters. If the boolean value is set to true and no nshScript parameters are provided, the boolean value will be treated as false.", position = 35, allowEmptyValue = true)
    @JsonProperty(value = "is_overridden_script_params", index = 35)
    public Boolean getIsOverriddenScriptParams();

    @ApiModelProperty(name = "overridden_script_params", value = "NSH script job parameters. Ignore this of other jobs", position = 36)
    @JsonProperty(value = "overridden_script_params", index = 36)
    public List<INSHScriptJobParamValue> getOverriddenNSHScriptParameters();

    /**
     * Index 45 places schedules after all the override fields in the serialized order.
     */
    @ApiModelProperty(name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", position = 45, allowEmptyValue = true)
    @JsonProperty(value = "schedules", index = 45)
    public List<IExecutionTaskScheduleBean> getSchedules();

    /**
     * The setters carry no annotations. Jackson links each one to its getter by the shared
     * property name, so the getter's JsonProperty name also applies when reading JSON, and
     * renaming either side breaks that link.
     */
    public void setDescription(String description);

    public void setIsOverriddenJobProperties(Boolean overrideJobProperties);

    public void setOverriddenJobProperties(List<IProperties> properties);

    public void setIsOverriddenBLPackageJobProperties(Boolean overrideBLPackageProperties);

    public void setOverriddenBLPackageJobProperties(List<IProperties> properties);

    public void setIsOverriddenScriptParams(Boolean overrideScriptParams);

    public void setOverriddenNSHScriptParameters(List<INSHScriptJobParamValue> nshScriptParameters);

    public void setSchedules(List<IExecutionTaskScheduleBean> schedules);

}
