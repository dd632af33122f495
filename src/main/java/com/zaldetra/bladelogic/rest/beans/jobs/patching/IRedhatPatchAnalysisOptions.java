package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.zaldetra.bladelogic.rest.types.PatchAnalysisPackageNamesOptionEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for Redhat patch analysis options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = RedhatPatchAnalysisOptionsBean.class)
@JsonPropertyOrder({ "modes", "package_name_options", "list" })
@ApiModel(value = "Redhat Patch Analysis Options", description = "Information about\u00a0Redhat patch analysis options.")
public interface IRedhatPatchAnalysisOptions {

	/**
	 * Get the Patch analysis mode.
	 */
	@JsonProperty(value = "mode", index = 1)
	@ApiModelProperty(name = "mode", value = "Default : 'Update Mode', Specifies whether you want to analyze for missing RPMs and updates available for installed RPMs on a target server (Install Mode) or analyze only for updates available for installed RPMs on a target server (Update Mode) or analyze only for distribution upgrade or service pack upgrade(Dist-Upgrade Mode).\nMode : 'Dist-Upgrade' is applicable for SUSE patching and 'zypper' patching_tool.", position = 1)
	public RestPatchAnalysisModeEnum getMode();

	/**
	 * @return Package Name Options
	 */
	@JsonProperty(value = "package_name_options", index = 2)
	@ApiModelProperty(name = "package_name_options", value = "Default : 'By_Package_Name', Specifies the package name options for analysis. The options are : By_Complete_Package_Name or By_Package_Name_only.", position = 2)
	public PatchAnalysisPackageNamesOptionEnum getPackageNameOptions();

	/**
	 * Get the include/exclude list ids.
	 */
	@JsonProperty(value = "list", index = 3)
	@ApiModelProperty(name = "list", value = "List of patches.", position = 3)
	public IIncludeExcludePatchAndPatchGroupList getList();

	/**
	 * Set the include/exclude patchlist.
	 * @param bean 
	 */
	public void setList(IIncludeExcludePatchAndPatchGroupList bean);

	/**
	 * @param mode the mode to set
	 */
	public void setMode(RestPatchAnalysisModeEnum mode);

	/**
	 * @param packageNameOptions the packageNameOptions to set
	 */
	public void setPackageNameOptions(PatchAnalysisPackageNamesOptionEnum packageNameOptions);
}
