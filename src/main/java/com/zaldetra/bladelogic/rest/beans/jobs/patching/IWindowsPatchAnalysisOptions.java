/*
 * Defines the Windows patch analysis options as two parts: a group of classification switches and
 * an include/exclude list of patches and patch groups. Jackson reads this type as a
 * WindowsPatchAnalysisOptionsBean and omits either part when it is null.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=WindowsPatchAnalysisOptionsBean.class)
@JsonPropertyOrder({
	"group",
	"list"
})
@ApiModel(
		value = "Windows Patch Analysis Options",
		description = "Information about\u00a0Windows patch analysis options."
		)
public interface IWindowsPatchAnalysisOptions {
	
	// This is a nested object, so Jackson reads it through the deserializer declared on
	// IWindowsGroup.
	@ApiModelProperty(
			name = "group",
			value = "Classification of patches.",
			position = 1
			)
	@JsonProperty (
			value = "group",
			index = 1
			)
	IWindowsGroup getGroup();
	
	@ApiModelProperty(
			name = "list",
			value = "List of patches.",
			position = 2
			)
	@JsonProperty (
			value = "list",
			index = 2
			)
	IIncludeExcludePatchAndPatchGroupList getList();
	
	void setGroup(IWindowsGroup groupOptions);
	
	void setList(IIncludeExcludePatchAndPatchGroupList list);
}
