/*
 * Defines the JSON and Swagger contract for SUSE patch analysis settings: an analysis mode, a
 * patching tool, and an include/exclude list of patches and patch groups. When Jackson reads this
 * type it builds a SusePatchAnalysisOptionsBean. When it writes the type, null properties are left
 * out.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.zaldetra.bladelogic.rest.types.PatchAnalysisToolsOptionEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * With NON_NULL, an unset mode, tool or list is dropped from the JSON output rather than written
 * as null, so clients must treat a missing key as unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=SusePatchAnalysisOptionsBean.class)
@JsonPropertyOrder({
	"modes",
	"patching_tool",
	"list"
})
@ApiModel(
		value = "SUSE Patch Analysis Options",
		description = "Information about\u00a0SUSE patch analysis options."
		)
public interface ISusePatchAnalysisOptions {
	
	// Written under the key mode at index 1. The description gives Update Mode as the default and
	// limits Dist-Upgrade to the zypper tool, but this interface applies neither rule.
	@ApiModelProperty(
			name = "mode",
			value = "Default : 'Update Mode', Specifies whether you want to analyze for missing RPMs and updates available for installed RPMs on a target server (Install Mode) "
					+ "or analyze only for updates available for installed RPMs on a target server (Update Mode) or analyze only "
					+ "for distribution upgrade or service pack upgrade(Dist-Upgrade Mode).\n"
					+ "Mode : 'Dist-Upgrade' is applicable for SUSE patching and 'zypper' patching_tool.",
			position=1
			)
	@JsonProperty(
			value="mode",
			index=1
			)
	RestPatchAnalysisModeEnum getMode();
	
	// The getter name differs from the JSON key: getToolOptions is exposed as patching_tool, so
	// renaming the method does not change the wire format.
	@ApiModelProperty(
			name = "patching_tool",
			value = "Default : 'zypper', Specifies the patching tool name for analysis. The options are : zypper (recommanded for suse12 and above versions.) "
					+ "or yum (recommanded for suse11 and below versions.).",
			position=2
			)
	@JsonProperty(
			value="patching_tool",
			index=2
			)
	PatchAnalysisToolsOptionEnum getToolOptions();
	
	@ApiModelProperty(
			name = "list",
			value = "List of patches.",
			position=3
			)
	@JsonProperty(
			value="list",
			index=3
			)
	IIncludeExcludePatchAndPatchGroupList getList();

	// These setters have no Jackson annotations and pair with the annotated getters by bean
	// naming, so their names must keep matching for the renamed keys to apply on input.
	void setList(IIncludeExcludePatchAndPatchGroupList list);
	
	void setMode(RestPatchAnalysisModeEnum restPatchAnalysisMode);

	void setToolOptions(PatchAnalysisToolsOptionEnum toolOptions);
}
