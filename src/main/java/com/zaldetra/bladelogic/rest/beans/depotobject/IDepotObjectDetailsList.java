/*
 * Defines the response shape of a depot object search: entries under "depot_object_list" and a
 * count under "total_records". @JsonDeserialize maps JSON input for this interface onto
 * DepotObjectDetailsListBean, which lets Jackson create an instance even though the declared type
 * is an interface. The count is set on its own and need not equal the list size.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=DepotObjectDetailsListBean.class)
@JsonPropertyOrder({"depot_object_list", "total_records"})
@ApiModel(value = "Depot Object Details List", description = "Specifies the TrueSight Server Automation depot object details list.")
public interface IDepotObjectDetailsList {

	@ApiModelProperty(position = 1, name = "depot_object_list", value = "List of depot_objects with requested properties, if provided in 'properties', matching the condition, if specified in 'condition_tree'")
	@JsonProperty(value = "depot_object_list", index = 1)
	List<IDepotObjectDetailsProperties> getDepotObjectDetails();

	// This method is not a getter and has no @JsonProperty, so it adds no key to the JSON. Callers
	// use it to build the list one entry at a time.
	void add(IDepotObjectDetailsProperties depotObjectDetails);


	/**
	 * Returns the total records in a list.
	 * @return Integer
	 */
	@ApiModelProperty(position = 10, name = "total_records", example = "10", value = "The number of records that match the search criteria.")
	@JsonProperty(value = "total_records", index = 10)
	Integer getTotalRecords();

	/**
	 * Sets value for total records attribute.
	 * @param total_records
	 */
	void setTotalRecords(Integer total_records);

}
