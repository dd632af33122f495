package com.zaldetra.bladelogic.rest.beans.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Represents object details published in REST APIs.
 */
@ApiModel(value = "Object Type Depot Software RPM", description = "Represents object type details.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IObjectTypeDepotSoftwareRPM extends IObjectType {

	/**
	 * Returns the resource type ID. Resource type ID is the ID of the resource type in TrueSight Server Automation
	 * that defines or categorizes the resource.
	 *
	 * @return Resource type ID.
	 */
	@Override
	@ApiModelProperty(position = 1, name = "id", example = "68", value = "TrueSight Server Automation resource type ID.")
	public int getId();

	/**
	 * Function to set the resource type ID.
	 *
	 * @param id ID specifying the resource type ID.
	 */
	@Override
	public void setId(int id);

	/**
	 * Returns the resource type name. Resource type name is the name of the resourcetype in TrueSight Server Automation
	 * that defines or categorizes the resource.
	 *
	 * @return Resource type name.
	 */
	@Override
	@ApiModelProperty(position = 2, name = "name", example = "RPM Linux Installable", value = "TrueSight Server Automation resource type name.")
	public String getName();

	/**
	 * Function to set the resource type name.
	 *
	 * @param name Name specifying the resource type name.
	 */
	@Override
	public void setName(String name);

}
