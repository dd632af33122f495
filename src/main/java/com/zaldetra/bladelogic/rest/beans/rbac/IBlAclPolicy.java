/*
 * JSON and Swagger contract for an ACL policy, holding acl_policy_id and its list of entries.
 * Incoming JSON is bound to BlAclPolicyBean, and null properties are omitted from output. Policies
 * of this type appear as the elements of IBlAcl's acl_policies list.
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
@JsonDeserialize(as = BlAclPolicyBean.class)
@JsonPropertyOrder({
		"acl_policy_id",
		"aces"
})
@ApiModel(value = "RBAC Policy for Access Control List", description = "Information about the model containing policies for a list of access control entries.")
public interface IBlAclPolicy {

	@JsonProperty(
			value = "acl_policy_id",
			index = 1)
    @JsonPropertyDescription("Identifier of acl policy")
	@ApiModelProperty(name = "acl_policy_id",
    		position = 1,
    		value = "Specifies ACL policy ID.", 
    		example = "1")
    Integer getAclPolicyId();
	
	void setAclPolicyId(Integer aclPolicyId);

	// Uses the same property name and element type as IBlAcl's entries, so a policy and an ACL
	// share one aces shape built from IBlAce.
	@JsonProperty(
			value = "aces",
			index = 2)
    @JsonPropertyDescription("List of access control entries")
	@ApiModelProperty(name = "aces",
    		position = 2,
			value = "List of access control entries")
    List<IBlAce> getAces();
	
	void setAces(List<IBlAce> aces);
	
	
	
}
