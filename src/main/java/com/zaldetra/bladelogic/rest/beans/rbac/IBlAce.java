/*
 * JSON and Swagger contract for an access control entry, with four properties: role ID, role name,
 * authorization ID and authorization name, written in that order. Incoming JSON for this type is
 * bound to BlAceBean. Null properties are left out of output, so a bean with unset names prints
 * only its IDs. The getters carry the JSON names, while the setters carry no annotations here.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BlAceBean.class)
@JsonPropertyOrder({
		"role_id",
		"role_name",
		"authorization_id",
		"authorization_name"
})
@ApiModel(value = "RBAC Access Control Entry", description = "Information about\u00a0the model containing role and corresponding permission.")
public interface IBlAce {

	// Index 1 and position 1 keep both the JSON order and the Swagger order in step with the
	// @JsonPropertyOrder list; the three properties below continue the count as 2, 3 and 4.
	@JsonProperty(
			value = "role_id",
			index = 1)
    @JsonPropertyDescription("Specifies the role ID in TrueSight Server Automation.")
	@ApiModelProperty(name = "role_id",
    		value = "Specifies the role ID in TrueSight Server Automation.",
    		example = "1000001",
            position = 1)
	Integer getRoleId();

	@JsonProperty(
			value = "role_name",
			index = 2)
    @JsonPropertyDescription("Specifies the role name in TrueSight Server Automation.")
	@ApiModelProperty(name = "role_name",
    		value = "Specifies the role name in TrueSight Server Automation.",
    		example = "BLAdmins",
            position = 2)
	String getRoleName();
	
	@JsonProperty(
			value = "authorization_id",
			index = 3)
    @JsonPropertyDescription("Specifies the permission ID in TrueSight Server Automation.")
	@ApiModelProperty(name = "authorization_id",
    		value = "Specifies the permission ID in TrueSight Server Automation.",
    		example = "1000003",
            position = 3)
	Integer getAuthorizationId();
	
	// The output name authorization_name is fixed by this annotation rather than taken from the
	// method name.
	@JsonProperty(
			value = "authorization_name",
			index = 4)
    @JsonPropertyDescription("Specifies the permission name in TrueSight Server Automation.")
	@ApiModelProperty(name = "authorization_name", 
    		value = "Specifies the permission name in TrueSight Server Automation.",
    		example = "ComplianceJob.Read/PatchingJob.Read",
            position = 4)
	String getAuthorizatioName();

	void setRoleId(Integer roleId);

     // BlAceBean marks its implementation with @JsonProperty("authorization_id"), so this is the
     // setter used for that field when JSON is read.
     void setAuthorizationId(Integer id);


	void setRoleName(String roleName);


    // BlAceBean stores the value passed here as the authorization name; the String parameter is
    // what tells this overload apart from the Integer one above.
    void setAuthorizationId(String authorizationName) ;
}
