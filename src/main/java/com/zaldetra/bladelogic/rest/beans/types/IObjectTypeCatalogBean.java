package com.zaldetra.bladelogic.rest.beans.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Represents object details published in REST APIs.
 */
@ApiModel(value = "Catalog Object Type", description = "Information about\u00a0the resource type.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IObjectTypeCatalogBean {

	/**
	 * Returns the ID of the resource type.
	 *
	 * @return ID of the resource type.
	 */
	@ApiModelProperty(position = 1, name = "id", example = "5022", value = "Specifies the resource type ID in TrueSight Server Automation.")
	public int getId();

	/**
	 * Sets the ID of resource type.
	 *
	 * @param id ID of the resource type.
	 */
	public void setId(int id);

	/**
	 * Returns the name of the resource type.
	 *
	 * @return Name of the resource type.
	 */
	@ApiModelProperty(position = 2, name = "name", example = "Windows Patch Catalog", value = "Specifies the name of the resource type in TrueSight Server Automation.")
	public String getName();

	/**
	 * Sets the name of the resource type.
	 *
	 * @param name Name of the resource type.
	 */
	public void setName(String name);
}
