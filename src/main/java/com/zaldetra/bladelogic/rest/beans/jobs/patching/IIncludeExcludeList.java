package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Interface representing the REST model for include exclude list
 */
@JsonInclude(NON_NULL)
@JsonDeserialize(as = IncludeExcludeListBean.class)
@JsonPropertyOrder({ "include", "exclude" })
@ApiModel(value = "Include Exclude List", description = "Information about\u00a0the list of patches to be included or excluded.")
public interface IIncludeExcludeList {

	/**
	 * Get the patch list.
	 */
	@JsonProperty(value = "include", index = 1)
	@ApiModelProperty(name = "include", example = "[1001,10002]", value = "List of patch indentifiers to be included.", position = 1)
	public List<Integer> getIncludeList();

	/**
	 * Get the patch list.
	 */
	@JsonProperty(value = "exclude", index = 2)
	@ApiModelProperty(name = "exclude", example = "[1001,10002]", value = "List of patch indentifiers to be excluded.", position = 2)
	public List<Integer> getExcludeList();

	/**
	 * @param includeList the includeList to set
	 */
	public void setIncludeList(List<Integer> includeList);
	/**
	 * @param excludeList the excludeList to set
	 */
	public void setExcludeList(List<Integer> excludeList);
}
