/*
 * Defines the JSON view of a compliance job header: identity, name and description, attached
 * templates, group, object type, the creating and modifying user and role, the access control
 * list, and the two dates. Jackson binds incoming JSON to ComplianceJobHeaderBean and leaves null
 * properties out of the output. Each property pairs a getter, which carries the snake_case JSON
 * name and Swagger text, with a plain setter.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.compliance.results;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplate;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ComplianceJobHeaderBean.class)
@JsonPropertyOrder({ "id", "name", "description","templateList", "group", "type","user_created", "role_created", "user_modified", "role_modified", "acl", "date_created",
	"date_modified" })
@ApiModel(value = "Compliance Job Details", description = "Detailed information about the compliance jobs.")
public interface IComplianceJobHeader {

    // The getter name differs from the JSON name id, so renaming the method does not change the
    // JSON.
    @ApiModelProperty(name = "id", required = false, value = "Compliance job ID.", example = "1234", position = 1)
    @JsonProperty(value = "id", required = false, index = 1)
    public IJobId getJobIdentifier();

    public void setJobIdentifier(IJobId jobIdentifier);

    @ApiModelProperty(name = "name", required = false, value = "Name of the compliance job.", example = "TSSAJob", position = 2)
    @JsonProperty(value = "name", required = true, index = 2)
    public String getName();

    public void setName(String name);

    @ApiModelProperty(name = "description", required = false, value = "Description of the compliance job.", example = "TSSA Job Description", position = 3)
    @JsonProperty(value = "description", required = false, index = 3)
    public String getDescription();

    public void setDescription(String description);

    // On ComplianceJobHeaderBean, this list is filled by a separate query for each job, so it is
    // present even when empty.
    @ApiModelProperty(name = "template_list", required = false, value = " Specifies identifier for component template.", position = 4)
    @JsonProperty(value = "template_list", required = true, index = 4)
    public List<ITemplate> getTemplateList();

    public void setTemplateList(List<ITemplate> templateList);

    @ApiModelProperty(name = "group", required = false, value = " Specifies the job group details where the job is present.", position = 5)
    @JsonProperty(value = "group", required = true, index = 5)
    public IJobGroup getGroup();

    public void setGroup(IJobGroup group);

    // Indexes and positions run from 1 to 5 and then by odd numbers up to 21, and they match each
    // other for every property.
    @ApiModelProperty(name = "type", value = "Specifies the object type.", position = 7)
    @JsonProperty(value = "type", required = false, index = 7)
    public IObjectTypeJobBean getObjectTypeJobBean();

    public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean);

    // The creating and modifying user and role use the concrete BLUserBean and BLRoleBean classes,
    // so Jackson binds those types directly without a deserialization hint.
    @ApiModelProperty(name = "user_created", required = false, position = 9)
    @JsonProperty(value = "user_created", required = false, index = 9)
    public BLUserBean getUserCreated();

    public void setUserCreated(BLUserBean userCreated);

    @ApiModelProperty(name = "role_created", required = false, position = 11)
    @JsonProperty(value = "role_created", required = false, index = 11)
    public BLRoleBean getRoleCreated();

    public void setRoleCreated(BLRoleBean roleCreated);

    @ApiModelProperty(name = "user_modified", required = false, position = 13)
    @JsonProperty(value = "user_modified", required = false, index = 13)
    public BLUserBean getUserModified();

    public void setUserModified(BLUserBean userModified);

    @ApiModelProperty(name = "role_modified", required = false, position = 15)
    @JsonProperty(value = "role_modified", required = false, index = 15)
    public BLRoleBean getRoleModified();

    public void setRoleModified(BLRoleBean roleModified);

    @ApiModelProperty(name = "acl", value = "RBAC Access Control List.", position = 17)
    @JsonProperty(value = "acl", index = 17)
    public IBlAcl getBlAcl();

    public void setBlAcl(IBlAcl blAcl);

    // Dates are kept as text, so serialization writes them exactly as stored, with no parsing,
    // formatting or time zone conversion.
    @ApiModelProperty(name = "date_created", example = "2019-01-24 15:55:45.107", value = "Specifies the creation date of the compliance job.", position = 19)
    @JsonProperty(value = "date_created", index = 19)
    public String getDateCreated();

    public void setDateCreated(String dateCreated);

    @ApiModelProperty(name = "date_modified", example = "2019-01-24 15:55:45.14", value = "Specifies the modified date of the compliance job.", position = 21)
    @JsonProperty(value = "date_modified", index = 21)
    public String getDateModified();

    public void setDateModified(String dateModified);

}
