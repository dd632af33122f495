/*
 * Describes the JSON and API model shape of Debian/Ubuntu patch analysis options. When Jackson
 * reads it, it builds IDebUbuntuPatchAnalysisOptionsBean. When it writes it, fields come out in
 * the order mode, list, filter_ids, and any that are null are left out. The mode and filter_ids
 * getters carry required flags in both the JSON and the API metadata. The list is optional and
 * nests separate include/exclude lists for patches and patch groups.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.zaldetra.bladelogic.rest.util.DebianPatchAnalysisMode;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Interface representing the REST model for Deb Ubuntu patch analysis options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = IDebUbuntuPatchAnalysisOptionsBean.class)
@JsonPropertyOrder({ "mode", "list", "filter_ids" })
@ApiModel(value = "Debian Patch Analysis Options", description = "Information about\u00a0debian patch analysis options.")
public interface IDebUbuntuPatchAnalysisOptions {

	/**
	 * Get the Patch analysis mode.
	 */
	@JsonProperty(value = "mode", index = 1, required = true)
	@ApiModelProperty(name = "mode", value = "Default : 'Update Mode', Specifies whether you want to analyze for missing DEBs and updates available for installed/update", position = 1)
	public DebianPatchAnalysisMode getMode();

	/**
	 * Get the include/exclude list ids.
	 */
	@JsonProperty(value = "list", index = 2)
	@ApiModelProperty(name = "list", value = "List of patches.", position = 2)
	public IIncludeExcludePatchAndPatchGroupList getList();

	/**
	 * Get the deb ubuntu catalog filter ids information
	 */
	@JsonProperty(value = "filter_ids", index = 3, required = true)
	@ApiModelProperty(name = "filter_ids", required = true, example = "[201,202]", value = "List of catalog filter ids", position = 3)
	public List<Integer> getFilterIds();

	/**
	 * Set the include/exclude patchlist.
	 * @param list 
	 */
	public void setList(IIncludeExcludePatchAndPatchGroupList list);

	// This setter has no annotation of its own. Jackson pairs it with getFilterIds by their shared
	// implicit name, so the JSON key filter_ids, such as [201,202], is set through it.
	public void setFilterIds(List<Integer> filterIds);

	// This likewise receives the value of the JSON key mode when the bean is read.
	public void setMode(DebianPatchAnalysisMode mode);

}
