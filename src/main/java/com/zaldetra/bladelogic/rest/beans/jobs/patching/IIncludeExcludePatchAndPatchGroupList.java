package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for include exclude cumulative list
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = IncludeExcludePatchAndPatchGroupList.class)
@JsonPropertyOrder({ "patch_list", "patch_group_list" })
@ApiModel(value = "Include Exclude List for patches and patch groups", description = "Information about\u00a0the list of patches and patch groups to be included or excluded.")
public interface IIncludeExcludePatchAndPatchGroupList {

	/**
	 * @return the patch include/exclude list
	 */
	@JsonProperty(value = "patch_list", index = 1)
	@ApiModelProperty(name = "patch_list", value = "Specifies the list of patch IDs to be included or excluded in patch analysis. Provide depot object IDs for the patches.", position = 1)
	public IIncludeExcludeList getPatchIncludeExcludeList();

	/**
	 * 
	 * @return patch group list object
	 */
	@JsonProperty(value = "patch_group_list", index = 2)
	@ApiModelProperty(name = "patch_group_list", value = "Specifies the list of patch group IDs to be included or excluded in patch analysis. Provide group IDs for the patch smart group.", position = 2)
	public IIncludeExcludeGroupList getPatchGroupIncludeExcludeList();

	/**
	 * @param patchIncludeExcludeList the patch include/exclude list to set
	 */
	public void setPatchIncludeExcludeList(IIncludeExcludeList patchIncludeExcludeList);

	/**
	 * @param patchGroupIncludeExcludeList - Patch Group List to set
	 */
	public void setPatchGroupIncludeExcludeList(IIncludeExcludeGroupList patchGroupIncludeExcludeList);

}
