package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface representing the REST model for OL Public patch analysis options.
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = OlPublicPatchAnalysisOptionsBean.class)
@JsonPropertyOrder({ "modes", "list" })
@ApiModel(value = "OL Public Patch Analysis Options", description = "Information about\u00a0OL Public patch analysis options.")
public interface IOlPublicPatchAnalysisOptions {

	/**
	 * Get the Patch analysis mode.
	 */
	@JsonProperty(value = "mode", index = 1)
	@ApiModelProperty(name = "mode", value = "Default : 'Update Mode', Specifies whether you want to analyze for missing RPMs and updates available for installed RPMs on a target server (Install Mode) or analyze only for updates available for installed RPMs on a target server (Update Mode).", position = 1)
	public RestPatchAnalysisModeEnum getMode();

	/**
	 * Get the include/exclude list ids.
	 */
	@JsonProperty(value = "list", index = 2)
	@ApiModelProperty(name = "list", value = "List of patches.", position = 2)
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
}
