/*
 * Marks the blpackage JSON model: it adds no members to IDepotObject but tells Jackson to build a
 * BLPackageBean when reading and to omit null fields when writing.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObject;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BLPackageBean.class)
@ApiModel(
		value = "BLPackage",
		description = "Specifies the TrueSight Server Automation blpackage details."
)
public interface IBLPackage extends IDepotObject {


}
