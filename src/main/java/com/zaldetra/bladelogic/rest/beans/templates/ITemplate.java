/*
 * Describes the full template resource. It extends the reference view (id, version, name, group)
 * with creator and modifier users and roles, access-list and property-set ids, a description and
 * timestamps. Null values are left out of output.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Jackson reads a body parsed as this interface into TemplateBean, which carries both the
 * reference fields held by TemplateBaseBean and the extra fields declared below.
 */
@ApiModel(value = "Template", description = "Specifies the TrueSight Server Automation template details.")
@JsonPropertyOrder({ "id",
                     "version_id",
                     "bl_value_id",
                     "group",
                     "user_created",
                     "user_modified",
        			 "role_created",
        			 "role_modified",
        			 "acl",
                     "name",
                     "description",
        			 "date_created",
        			 "date_modified", })
@JsonDeserialize(as = com.zaldetra.bladelogic.rest.beans.templates.TemplateBean.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
public interface ITemplate extends ITemplateReference {
	@ApiModelProperty(name="bl_value_id", example="1", position = 3, value = "Specifies the property set instance ID associated with the depot object.")
	@JsonProperty(value="bl_value_id", index = 3)
	Integer  getBlValueId();  
	
	// TemplateBean builds the user and role beans from paired id and name columns. getInt returns
	// 0 for a NULL id and getString returns null, so each of the four beans is created even when
	// the row has no user or role recorded.
	@ApiModelProperty(name="user_created", position = 5, value = "Specifies TrueSight Server Automation user information that created the depot object.")
	@JsonProperty(value="user_created", index = 5)
	BLUserBean getCreatedBy();

	@ApiModelProperty(name="user_modified", position = 6, value = "Specifies TrueSight Server Automation user information that last modified the depot object.")
	@JsonProperty(value="user_modified", index = 6)
	BLUserBean getModifiedBy();

	@ApiModelProperty(name="role_created", position = 7, value = "Specifies TrueSight Server Automation role information that created the depot object.")
	@JsonProperty(value="role_created", index = 7)
	BLRoleBean getCreatedByRole();
	
	@ApiModelProperty(name="role_modified", position = 8, value = "Specifies TrueSight Server Automation role information that last modified the depot object.")
	@JsonProperty(value="role_modified", index = 8)
	BLRoleBean getModifiedByRole();
	
	// Serialized as bl_acl. TemplateBean fills it from the bl_acl_id column.
	@ApiModelProperty(name="bl_acl", example="120001", position = 9, value = "Specifies the access control list ID of the depot object.")
	@JsonProperty(value="bl_acl", index = 9)
	Integer getBlacl();

	// TemplateBean strips line feeds and turns carriage returns into spaces before storing this
	// value, so the text arrives here on one line.
	@ApiModelProperty(name="description", example="CIS template - RHEL 6 ", position = 11, value = "Specifies description for template.")
	@JsonProperty(value="description", index = 11)
	String getDescription();
	

	// Both dates are plain strings copied from the query result, with no parsing or format check.
	@ApiModelProperty(name="date_created", example="2020-01-24 15:55:45.107", position = 12, value = "Specifies the creation date of the depot object.")
	@JsonProperty(value="date_created", index = 12)
	String getDateCreated();
	
	@ApiModelProperty(name="date_modified", example="2020-01-24 15:55:45.14", position = 13, value = "Specifies the last modified date of the depot object.")
	@JsonProperty(value="date_modified", index = 13)
	String getDateModified();
	
	// The setters carry no JSON annotations, so Jackson binds each one through the property name
	// declared on the matching getter when it reads into TemplateBean.
	void setBlValueId(Integer blValueId);
	void setCreatedBy(BLUserBean createdBy);
	void setModifiedBy(BLUserBean modifiedBy);
	void setCreatedByRole(BLRoleBean createdByRole);
	void setModifiedByRole(BLRoleBean modifiedByRole);
	void setBlacl(Integer blacl);
	void setDescription(String description);
	void setDateCreated(String dateCreated);
	void setDateModified(String dateModified);
}
