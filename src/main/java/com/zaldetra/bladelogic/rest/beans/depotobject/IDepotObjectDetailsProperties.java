/*
 * Defines one entry in a depot object search result: the object under "depot_object" and its
 * requested properties under "properties". Jackson reads this interface into
 * DepotObjectDetailsPropertiesBean. Under NON_NULL, a null part is left out of the JSON.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.zaldetra.bladelogic.rest.beans.servers.IProperty;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DepotObjectDetailsPropertiesBean.class)
@JsonPropertyOrder({ "depot_object", "properties" })
@ApiModel(value = "Depot Object Details Properties", description = "Specifies the TrueSight Server Automation depot object details along with properties.")
public interface IDepotObjectDetailsProperties {

	@ApiModelProperty(position = 1, name = "depot_object", value = "Specifies the depot object in TSSA")
	@JsonProperty(value = "depot_object", index = 1)
	IDepotObject getDepotObject();

	// When this list is null, only "depot_object" is written for the entry.
	@ApiModelProperty(position = 2, name = "properties", value = "Specifies the list of properties for the depot object in TSSA")
	@JsonProperty(value = "properties", index = 2)
	List<IProperty> getProperties();

	// These setters are declared on the interface so that code holding only this type can replace
	// either part of an entry.
	void setProperties(List<IProperty> properties);

	void setDepotObject(IDepotObject depotObject);
}
