package com.zaldetra.bladelogic.rest.beans.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Represents object details published in REST APIs.
 */
@ApiModel(value = "NSH script object type", description = "Represents object type details.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface INSHScriptObjectType extends IObjectType {

	/**
	 * Returns the ID of the resource.
	 *
	 * @return ID of the resource .
	 */
	@Override
	@ApiModelProperty(position = 1, name = "id", example = "1", value = "Specifies the resource type ID in TrueSight Server Automation.")
	public int getId();

	/**
	 * Returns the name of the resource.
	 *
	 * @return Name of the resource .
	 */
	@Override
	@ApiModelProperty(position = 2, name = "name", example = "NSH Script", value = "Specifies the resource type name in TrueSight Server Automation.")
	public String getName();

	/**
	 * Sets the ID of the resource.
	 *
	 * @param id ID of the resource.
	 */
	@Override
	public void setId(int id);

	/**
	 * Sets the name of the resource.
	 *
	 * @param name Name of the resource.
	 */
	@Override
	public void setName(String name);
}
