package com.zaldetra.bladelogic.rest.beans.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Represents object details published in REST APIs.
 */
@ApiModel(value = "Object Type Depot Software HotFix", description = "Information about\u00a0resource type in TrueSight Server Automation.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IObjectTypeDepotSoftwareBean extends IObjectType {

	/**
	 * Returns the ID of the resource type.
	 *
	 * @return ID of the resource type.
	 */
	@Override
	@ApiModelProperty(position = 1, name = "id", example = "114", value = "Specifies the resource type ID in TrueSight Server Automation.")
	@JsonProperty(value = "id", required = true, index = 1)
	public int getId();

	/**
	 * Sets the ID of resource type.
	 *
	 * @param id ID of the resource type.
	 */
	@Override
	public void setId(int id);

	/**
	 * Returns the name of the resource type.
	 *
	 * @return Name of the resource type.
	 */
	@Override
	@ApiModelProperty(position = 2, name = "name", example = "Hotfix Windows Installable", value = "Specifies the name of the resource type in TrueSight Server Automation.")
	@JsonProperty(value = "name", required = true, index = 2)
	public String getName();

	/**
	 * Sets the name of the resource type.
	 *
	 * @param name Name of the resource type.
	 */
	@Override
	public void setName(String name);
}
