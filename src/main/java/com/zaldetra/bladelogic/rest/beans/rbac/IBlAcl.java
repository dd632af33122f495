/*
 * JSON and Swagger contract for an access control list, with acl_id, the entries under aces, and
 * the policies under acl_policies. Each list element is written through the IBlAce or IBlAclPolicy
 * annotations, so the JSON nests those shapes. Incoming JSON is bound to BlAclBean, and null
 * properties are omitted, so an ACL whose lists were never set prints only its ID.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BlAclBean.class)
@JsonPropertyOrder({
		"acl_id",
		"aces",
		"acl_policies"
})
@ApiModel(value = "RBAC Access Control List", description = "Information about the model containing a list of access control entries.")
public interface IBlAcl {

	@JsonProperty(
			value = "acl_id",
			index = 1)
    @JsonPropertyDescription("Identifier of access control entries")
	@ApiModelProperty(name = "acl_id",
    		position = 1,
    		value = "Specifies the role ID in TrueSight Server Automation.", 
    		example = "1")
    Integer getAclId();
	
	void setAclId(Integer aclId);

	// Each element is written through IBlAce's annotations and is read back into a BlAceBean.
	@JsonProperty(
			value = "aces",
			index = 2)
    @JsonPropertyDescription("List of access control entries")
	@ApiModelProperty(name = "aces",
    		position = 2,
			value = "List of access control entries")
    List<IBlAce> getAces();
	
	void setAces(List<IBlAce> aces);
	
	
	// Each policy is written through IBlAclPolicy's annotations, which nest another aces list
	// built from the same entry shape.
	@JsonProperty(
			value = "acl_policies",
			index = 3)
    @JsonPropertyDescription("List of access policies")
	@ApiModelProperty(name = "acl_policies",
    		position = 3,
			value = "List of access policies")
    List<IBlAclPolicy> getAclPolicies();
	
	void setAclPolicies(List<IBlAclPolicy> aclPolicies);
	
}
