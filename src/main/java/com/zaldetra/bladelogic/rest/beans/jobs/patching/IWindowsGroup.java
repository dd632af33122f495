/*
 * Describes the Windows patch classifications used in analysis: security patches, security tools,
 * non-security patches, and whether to exclude service packs. Each switch is a nullable Boolean,
 * so it can be absent, and NON_NULL drops absent switches from output. Reading the type yields a
 * WindowsGroupBean. The defaults named in the Swagger text are documentation only, as this
 * interface applies none.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Windows analysis group options object representation.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=WindowsGroupBean.class)
@JsonPropertyOrder({
	"security_patches",
	"security_tools",
	"non_security_patches",
	"exclude_service_packs"
})
@ApiModel(
		value = "Windows Group",
		description = "Information about\u00a0Windows analysis group mode option."
		)
public interface IWindowsGroup {

	
	// A boxed Boolean rather than boolean lets null mean not supplied, which stays distinct from
	// an explicit false.
	@ApiModelProperty(
			name = "security_patches",
			value = "Default : true, (Recommended) Analyze patches that address security vulnerabilities. The patching job performs analysis against all patches in the patch catalog. "
					+ "Any security patch in the catalog that is found to be missing from the target being tested will show as missing in the job run log.",
			position = 1,
			example = "true"
			)
	@JsonProperty (
			value = "security_patches",
			index = 1
			)
	Boolean getSecurityPatches();
	
	@ApiModelProperty(
			name = "security_tools",
			value = "Default : false, Analyze patches that prevent or clean up malicious software.",
			position = 2,
			example = "true"
			)
	@JsonProperty (
			value = "security_tools",
			index = 2
			)
	Boolean getSecurityTools();
	
	@ApiModelProperty(
			name = "non_security_patches",
			value = "Default : false, Analyze performance-related fixes, fixes for known bugs, and hardware drivers.",
			position = 3,
			example = "true"
			)
	@JsonProperty (
			value = "non_security_patches",
			index = 3
			)
	Boolean getNonSecurityPatches();
	
	// Unlike the other three switches, this one narrows the results: true removes service packs
	// from what the analysis reports.
	@ApiModelProperty(
			name = "exclude_service_packs",
			value = "Default : false, Do not include service packs in the analysis results.",
			position = 4,
			example = "true"
			)
	@JsonProperty (
			value = "exclude_service_packs",
			index = 4
			)
	Boolean getExcludeServicePacks();

	// The setters follow the getter names so Jackson can fill a WindowsGroupBean from the four
	// keys above.
	void setExcludeServicePacks(Boolean excludeServicePacks);
	
	void	setSecurityPatches(Boolean securityPatches);
	
	void	setSecurityTools(Boolean securityTools);
	
	void	setNonSecurityPatches(Boolean nonSecurityPatches);
}
