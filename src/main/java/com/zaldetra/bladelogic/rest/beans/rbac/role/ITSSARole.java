/*
 * Describes the JSON shape of one role as the REST layer reads and writes it, with Jackson
 * annotations for names and order and Swagger annotations for the generated API docs. Jackson
 * writes the properties in the listed order, drops any whose value is null, and builds
 * TSSARoleResponseBean whenever it must create an instance of this interface. Only the getters
 * carry annotations and the setters are plain, so the JSON name of each value is fixed on its
 * getter.
 */
package com.zaldetra.bladelogic.rest.beans.rbac.role;

import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({ "id", "name", "description", "is_enabled", "date_created", "date_modified",
		"created_by_role", "created_by_user", "modified_by_role", "modified_by_user"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = TSSARoleResponseBean.class)
@ApiModel(value = "TSSA Role Bean", description = "Detailed information about\u00a0TrueSight Server Automation role.")
public interface ITSSARole {

	@ApiModelProperty(value = "Specifies the role ID in TrueSight Server Automation.", name = "id", example = "2000000", position = 1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();
	public void setId(Integer id);

	@ApiModelProperty(value = "Specifies the role name in TrueSight Server Automation.", name = "name", example="BLAdmins" , position = 2)
	@JsonProperty(value = "name", index = 2)
	public String getName();
	public void setName(String name);  

	@ApiModelProperty(value = "Specifies the role description in TrueSight Server Automation.", name = "description", example="Administrative user for TSSA" , position = 3)
	@JsonProperty(value = "description", index = 3)
	public String getDescription();
	public void setDescription(String description);

	// The getter returns a Boolean wrapper and begins with is, so it is the explicit @JsonProperty
	// that names it is_enabled; a null value is left out of the output rather than written as
	// false.
	@ApiModelProperty(value = "Specified whether the role is enabled.", name = "is_enabled" , example= "true", position = 4)
	@JsonProperty(value = "is_enabled", index = 4)
	public Boolean isEnabled();
	public void setEnabled(Boolean isEnabled);

	// Dates travel as plain strings, so Jackson neither parses nor formats them, and the output
	// holds whatever text was stored, such as the example shown.
	@ApiModelProperty(value = "Specifies the date when the role was created.", name = "date_created", example = "Mon Mar 25 17:12:00 IST 2019", position = 5) 
	@JsonProperty(value = "date_created", index = 5)
	public String getDateCreated();
	public void setDateCreated(String dateCreated);

	@ApiModelProperty(value = "Specifies the date when the role was modified.", name = "date_modified", example = "Mon Mar 25 17:12:00 IST 2019", position = 6) 
	@JsonProperty(value = "date_modified", index = 6)
	public String getDateModified();
	public void setDateModified(String dateModified);

	// The four audit properties pair a role with a user, once for creation and once for
	// modification, each as a nested object rather than a bare id.
	@ApiModelProperty(value = " Specifies the role details who created the mentioned role in TrueSight Server Automation.", name = "created_by_role", position = 7) 
	@JsonProperty(value = "created_by_role", index = 7)
	public BLRoleBean getCreatedByRole();
	public void setCreatedByRole(BLRoleBean createdByRole);

	@ApiModelProperty(value = "Specifies the user details who created the mentioned role in TrueSight Server Automation.", name = "created_by_user", position = 8) 
	@JsonProperty(value = "created_by_user", index = 8)
	public BLUserBean getCreatedByUser();
	public void setCreatedByUser(BLUserBean createdByUser);

	@ApiModelProperty(value = "Specifies the role details who modified the mentioned role in TrueSight Server Automation.", name = "modified_by_role", position = 9) 
	@JsonProperty(value = "modified_by_role", index = 9)
	public BLRoleBean getModifiedByRole();
	public void setModifiedByRole(BLRoleBean modifiedByRole);

	@ApiModelProperty(value = " Specifies the user details who modified the mentioned role in TrueSight Server Automation.", name = "modified_by_user", position = 10) 
	@JsonProperty(value = "modified_by_user", index = 10)
	public BLUserBean getModifiedByUser();
	public void setModifiedByUser(BLUserBean modifiedByUser);

}
