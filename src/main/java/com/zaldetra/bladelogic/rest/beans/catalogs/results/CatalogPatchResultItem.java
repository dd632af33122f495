/*
 * One entry of a catalog result summary: an object type, a patch status and a count. The
 * constructor turns a numeric model type into an ObjectTypeBean whose name is looked up through
 * ModelTypeEnum. Jackson writes the three getters as object_type, status and total_count in that
 * order.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs.results;

import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeDepotSoftwareBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "object_type", "status", "total_count"})
@ApiModel(value = "Patch Result Status", description = "Information about\u00a0patch result status.")
public class CatalogPatchResultItem {
	// Null fields are left out of the JSON, but total_count is a primitive int, so a count of 0 is
	// still written.
	@JsonProperty("object_type")
	@ApiModelProperty(value = "Type identifier and name of patch (Hotfix, RPMs etc) or container (Bulletin, Errata etc).", position = 1)
	private IObjectTypeDepotSoftwareBean object_type;
	@JsonProperty("status")
	@ApiModelProperty(value = "Specify the status of the catalog patch result item.", position = 2, example="Installed")
	private RestPatchStatusEnum status;
	@JsonProperty("total_count")
	@ApiModelProperty(value = "Specify the total number of the catalog patch result items.", position = 3, example="23")
	private int total_count;
	// The number is both the id and the lookup key for the display name. For example, 68 yields an
	// ObjectTypeBean with id 68 and the name that ModelTypeEnum gives for 68.
	public CatalogPatchResultItem(int object_type,RestPatchStatusEnum install_status,int total_count ) {
		this.object_type = new ObjectTypeBean(object_type, ModelTypeEnum.getModelTypeByValue(object_type).getDisplayName());
		this.status = install_status;
		this.total_count = total_count;
	}
	@JsonProperty("object_type")
	public IObjectTypeDepotSoftwareBean getObjectType() {
		return object_type;
	}
	@JsonProperty("status")
	public RestPatchStatusEnum getInstallStatus() {
		return status;
	}
	@JsonProperty("total_count")
	public int getTotalCount() {
		return total_count;
	}

}
