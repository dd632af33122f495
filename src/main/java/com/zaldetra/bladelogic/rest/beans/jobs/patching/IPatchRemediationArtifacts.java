/*
 * Defines the JSON and API model for where and how a patching job stores the remediation artifacts
 * it creates: a name prefix, a depot group, a job group, an optional ACL policy and optional
 * deploy job options. Jackson reads it into PatchRemediationArtifactsBean and writes properties in
 * the order artifact_prefix, depot_group, job_group, acl_policy_id, remediation_options, skipping
 * nulls. The first three getters are flagged required. remediation_options nests
 * IPatchRemediationDeployOptions, which carries a template job id and deploy job options. Because
 * the ACL policy id is an Integer, an absent value (null, left out of the JSON) differs from 0,
 * which the API text describes as removing an existing policy.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for patch remediation artifact
 * options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = PatchRemediationArtifactsBean.class)
@JsonPropertyOrder({ "artifact_prefix", "depot_group", "job_group", "acl_policy_id", "remediation_options" })
@ApiModel(value = "Patch remediation artifacts", description = "Information about the remediation options used for remediating the missing patches on the targets.")
public interface IPatchRemediationArtifacts {

	/**
	 * Get the Artifact Prefix
	 * 
	 */
	@JsonProperty(value = "artifact_prefix", index = 1, required = true)
	@ApiModelProperty(name = "artifact_prefix", example = "WindowsPatchingJob", required = true, value = "Specify a text that the patching job automatically adds to the name of all BLPackages and deploy jobs created. By default, the name of the patching job appears in this field.", position = 1)
	public String getArtifactPrefix();

	/**
	 * Get The Depot group
	 * 
	 */
	@JsonProperty(value = "depot_group", index = 2, required = true)
	@ApiModelProperty(name = "depot_group", required = true, value = "Specify a depot location where the remediation package is stored. By default, the location is the same one used to store the Patching Job.", position = 2)
	public IDepotGroup getDepotGroup();

	/**
	 * Get The Job Group
	 * 
	 */
	@JsonProperty(value = "job_group", index = 3, required = true)
	@ApiModelProperty(name = "job_group", required = true, value = "Enter the folder where the Remediation and deploy jobs created by the patching job are stored. By default, the location is the same one used to store the patching job.", position = 3)
	public IJobGroup getJobGroup();

	/**
	 * id of the acl policy
	 * 
	 */
	@JsonProperty(value = "acl_policy_id", index = 4)
	@ApiModelProperty(name = "acl_policy_id", example = "101010", value = "Specifies the ACL policy to assign to each BLPackage, deploy job, and batch job created by the patching job. To delete an existing policy, set it to 0.", position = 4)
	public Integer getACLPolicyID();

	/**
	 * Get The Remediation Deploy Options
	 * 
	 */
	@JsonProperty(value = "remediation_options", index = 5)
	@ApiModelProperty(name = "remediation_options", value = "Remediation deploy job Options.", position = 5)
	public IPatchRemediationDeployOptions getRemediationDeployJobOptions();

	/**
	 * Set the acl policy ID
	 * 
	 */
	public void setACLPolicyID(Integer aCLPolicyID);

	/**
	 * Set the artifact prefix
	 * 
	 */
	public void setArtifactPrefix(String artifactPrefix);

	/**
	 * Set the depot group
	 * 
	 */
	public void setDepotGroup(IDepotGroup depotGroup);

	// Receives the JSON key job_group when the bean is read. Like the other setters here, it
	// carries no annotation and is matched to its getter by name, so its required flag and
	// position come from getJobGroup.
	public void setJobGroup(IJobGroup jobGroup);

	// Receives the nested remediation_options object, which Jackson builds as
	// PatchRemediationDeployOptionBean following that interface's own deserialization setting.
	// Leaving it unset keeps the property null, so it is dropped from the output.
	public void setRemediationDeployJobOptions(IPatchRemediationDeployOptions remediationDeployJobOptions);
}
