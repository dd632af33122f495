/*
 * Reports one analyzed patch on one server within a patching job run: server ID and name, patch
 * ID, type and name, the patch's parent container and its status. Jackson builds ServerPatchStatus
 * from JSON and leaves out null properties on output. Keys are ordered by JsonPropertyOrder, which
 * agrees with the index values 1 through 30.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ServerPatchStatus.class)
@JsonPropertyOrder({"server_id", "server_name", "patch_id","patch_type","patch_name" , "parent_container_id", "patch_status"})
@ApiModel(value = "Patch Status", description = "Information about\u00a0the list of patch status for a specific job run of a patching job.")
public interface IServerPatchStatus {

	// The Java name getDeviceId maps to the JSON key server_id, and getDeviceName to server_name,
	// so device and server name the same thing across the two layers.
	@ApiModelProperty(name="server_id", required = true, value = "Specifies the server ID on which patching job is executed.", position=1)
	@JsonProperty(value="server_id", required = true, index = 1)
	public Integer getDeviceId();
	public void setDeviceId(Integer deviceId);

	@ApiModelProperty(name = "server_name", required = true, value = "Specifies the server name on which patching job is executed.", position = 5)
	@JsonProperty(value = "server_name", required = true, index = 5)
	public String getDeviceName();
	public void setDeviceName(String deviceName);
	
	// Five properties, server_id through patch_name, are required; parent_container_id and
	// patch_status are not.
	@ApiModelProperty(name = "patch_id", required = true, value = "Specifies the patch ID of the analyzed patch.", position = 10)
	@JsonProperty(value = "patch_id", required = true, index = 10)
	public Integer getPatchId();
	public void setPatchId(Integer patchId);
	

	// patch_type is typed as an IObjectTypeDepotSoftwareBean object rather than a string, so its
	// JSON form follows that type's own mapping.
	@ApiModelProperty(name = "patch_type", required = true, value = "Specifies the patch type of the analyzed patch.", position = 15)
	@JsonProperty(value = "patch_type", required = true, index = 15)
	public IObjectTypeDepotSoftwareBean getPatchType();
	public void setPatchType(IObjectTypeDepotSoftwareBean patchType);
	
	@ApiModelProperty(name = "patch_name", required = true, value = "Specifies the patch name of the analyzed patch.", position = 20)
	@JsonProperty(value = "patch_name", required = true, index = 20)
	public String getPatchName();
	public void setPatchName(String patchName);


	// Optional and Integer, so a patch with no container ID reported is left out of the JSON.
	@ApiModelProperty(name = "parent_container_id", value = "Specifies the identifier of the container of the analyzed patch.", position = 25)
	@JsonProperty(value = "parent_container_id", index = 25)
	public Integer getParentContainerId();
	public void setParentContainerId(Integer parentContainerId);

	// A free String rather than an enum, so Jackson accepts any status text without checking it
	// against a fixed set.
	@ApiModelProperty(name = "patch_status", value = "Specifies the patch status of the analyzed patch.", position = 30)
	@JsonProperty(value = "patch_status", index = 30)
	public String getPatchStatus();
	public void setPatchStatus(String patchStatus);
}
