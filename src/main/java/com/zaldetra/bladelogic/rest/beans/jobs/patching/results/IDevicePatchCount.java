/*
 * Defines the read-only JSON and Swagger shape of one server's patch and container counts,
 * declared as getters only. DevicePatchCountBean implements it through its count constructor and
 * is the type Jackson builds when reading it. Counts that are null are left out of the output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DevicePatchCountBean.class)
@JsonPropertyOrder({"id", "name","missing_patch_count", "installed_patch_count", "missing_container_count", "installed_container_count"})
@ApiModel(value = "Server patch status", description = "Patch status per servers.")

public interface IDevicePatchCount {
	// Each getter maps one bean field to a snake_case key. The example values appear only in the
	// generated docs.
	@JsonProperty("id")
	@ApiModelProperty(name = "id", example = "1", value = "Specifies server identifer", position = 1)
	public Integer getDeviceId();

	@JsonProperty("name")
	@ApiModelProperty(name = "name", example = "localhost", value = "Specifies server name", position = 5)
	public String getDeviceName();

	@JsonProperty("missing_patch_count")
	@ApiModelProperty(name = "missing_patch_count", example = "26", value = "Total number of missing patches", position = 10)
	public Integer getMissingPatchCount();

	@JsonProperty("installed_patch_count")
	@ApiModelProperty(name = "installed_patch_count", example = "195", value = "Total number of installed patches", position = 15)
	public Integer getInstalledPatchCount();

	@JsonProperty("missing_container_count")
	@ApiModelProperty(name = "missing_container_count", example = "5", value = "Total number of missing containers", position = 20)
	public Integer getMissingContainerCount();

	@JsonProperty("installed_container_count")
	@ApiModelProperty(name = "installed_container_count", example = "73", value = "Total number of installed containers", position = 25)
	public Integer getInstalledContainerCount();
	
	// This is a separate key from installed_patch_count. The bean sets it only through its count
	// constructor and has no setter for it.
	@JsonProperty("installed_patch_count_using_catalog")
	@ApiModelProperty(name = "installed_patch_count_using_catalog", example = "195", value = "Total number of installed patches as per catalog", position = 30)
	public Integer getInstalledPatchCountUsingCatalog();	
}
