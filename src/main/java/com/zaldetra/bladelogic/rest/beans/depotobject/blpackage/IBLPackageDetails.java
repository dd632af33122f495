/*
 * Extends the blpackage model with a local_properties list that Jackson reads into
 * BLPackageDetailsBean. When the list is null, NON_NULL inclusion leaves the field out of the
 * output.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BLPackageDetailsBean.class)
@ApiModel(value = "BLPackage Detials", description = "Information about the blpackage.")
public interface IBLPackageDetails extends IBLPackage {
	
	@ApiModelProperty(name = "local_properties", example = "", position = 65, value = "Specifies the local properties of the blpackage.")
	@JsonProperty(value = "local_properties", index = 65)	
	List<ILocalProperties> getLocalProperties();
	
	void setLocalProperties(List<ILocalProperties> localProperties);

}
