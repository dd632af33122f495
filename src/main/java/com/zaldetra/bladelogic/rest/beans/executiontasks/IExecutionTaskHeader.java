/*
 * Describes the JSON shape of one execution task in summary form, with each getter paired to a
 * setter so Jackson can both write and read it. The getters carry the JSON names, order indices
 * and Swagger documentation. The setters have no annotations and bind to the same JSON keys
 * because they share each getter's Java property name. Reads into this interface produce an
 * ExecutionTaskHeaderBean, and writes drop every null property, so a sparsely filled header yields
 * a short object.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobObjectHeader;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.types.IObjectType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Swagger positions and Jackson indices skip numbers (5 then 7, 9 then 11, and so on up to 21).
 * Only their relative order matters, so a new property can take a free number such as 6 or 10
 * without renumbering the others.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ExecutionTaskHeaderBean.class)
@JsonPropertyOrder({ "id", "name", "description", "job", "group", "use_job_targets", 
                     "type", "user_created", "role_created", "user_modified", 
                     "role_modified", "acl", "date_created", "date_modified" })        
@ApiModel(value = "Execution Task Details", description ="Detailed information about the execution tasks.")
public interface IExecutionTaskHeader {
    
    // The Java name differs from the JSON name. Renaming the getter to id also renames
    // setExecutionTaskIdentifier, so an incoming id value reaches that setter.
    @ApiModelProperty(name = "id", required = false, value = "Execution task ID.",
                            example = "1234", position = 1)
    @JsonProperty(value = "id",required = false, index = 1)
    public Integer getExecutionTaskIdentifier();
    public void setExecutionTaskIdentifier(Integer id);
    
    // Swagger documents name as optional while the Jackson annotation flags it required. Each flag
    // is read only by its own library, so change both together to keep the published model and the
    // binding metadata in step.
    @ApiModelProperty(name = "name", required = false, value = "Name of the execution task.",
                            example = "TSSAExecutionTask", position = 2)
    @JsonProperty(value = "name", required = true, index = 2)
    public String getName();
    public void setName(String name);
    
    @ApiModelProperty(name = "description", required = false, value = "Description of the execution task.", 
                            example = "Execution Task Description", position = 3)
    @JsonProperty(value = "description", required = false, index = 3)
    public String getDescription();
    public void setDescription(String description);
    
    // Like group below, job is documented as optional in Swagger but flagged required for Jackson.
    @ApiModelProperty(name = "job", required = false, value = "Specifies the job for which execution task is created.", position = 4)
    @JsonProperty(value = "job", required = true, index = 4)
    public IJobObjectHeader getJob();
    public void setJob(IJobObjectHeader job);
    
    @ApiModelProperty(name = "group", required = false, value = " Specifies the job group details where the execution task is present.", position = 5)
    @JsonProperty(value = "group", required = true, index = 5)
    public IJobGroup getGroup();
    public void setGroup(IJobGroup jobgroup);
    
    // Boxed Boolean rather than boolean, so an unset value stays null and is left out of the JSON
    // instead of being written as false.
    @ApiModelProperty(name = "use_job_targets", value = "Specifies if execution task will use job targets.", position = 7)
    @JsonProperty(value = "use_job_targets",required = false, index = 7)
    public Boolean getUseJobTargets();
    public void setUseJobTargets(Boolean useJobtargets);
    
    // Written under the short key type even though the accessor is getObjectTypeBean, so renaming
    // the accessor without this annotation would change the JSON key.
    @ApiModelProperty(name = "type", value = "Specifies the object type.", position = 8)
    @JsonProperty(value = "type", required = false, index = 8)
    public IObjectType getObjectTypeBean();
    public void setObjectTypeBean(IObjectType type);
    
    // The creator and modifier user and role values are concrete beans rather than interfaces.
    // None of these four carries a description in the Swagger model.
    @ApiModelProperty(name = "user_created", required = false, position = 9)
    @JsonProperty(value = "user_created", required = false, index = 9)
    public BLUserBean getUser_created();
    public void setUser_created(BLUserBean user_created);
    
    @ApiModelProperty(name = "role_created", required = false, position = 11)
    @JsonProperty(value = "role_created", required = false, index = 11)
    public BLRoleBean getRole_created();
    public void setRole_created(BLRoleBean role_created);
    
    @ApiModelProperty(name = "user_modified", required = false, position = 13)
    @JsonProperty(value = "user_modified", required = false, index = 13)
    public BLUserBean getUser_modified();
    public void setUser_modified(BLUserBean user_modified);
    
    @ApiModelProperty(name = "role_modified", required = false, position = 15)
    @JsonProperty(value = "role_modified", required = false, index = 15)
    public BLRoleBean getRole_modified();
    public void setRole_modified(BLRoleBean role_modified);
    
    @ApiModelProperty(name = "acl", value = "RBAC Access Control List.", position = 17)
    @JsonProperty(value = "acl", index = 17)
    public IBlAcl getBlAcl();
    public void setBlAcl(IBlAcl blAcl);
    
    // Dates travel as plain strings with no Jackson date handling. The examples show fractional
    // seconds of varying width (107 here, 14 below), so the text has no fixed length.
    @ApiModelProperty(name = "date_created", example = "2019-01-24 15:55:45.107", value = "Specifies the creation date of the execution task.", position = 19)
    @JsonProperty(value = "date_created", index = 19)
    public String getDateCreated();
    public void setDateCreated(String dateCreated);
    
    @ApiModelProperty(name = "date_modified", example = "2019-01-24 15:55:45.14", value = "Specifies the modified date of the execution task.", position = 21)
    @JsonProperty(value = "date_modified", index = 21)
    public String getDateModified();
    public void setDateModified(String dateModified);
    
}
