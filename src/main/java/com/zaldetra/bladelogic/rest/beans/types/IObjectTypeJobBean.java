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
@ApiModel(value = "TSSA Resource", description = "Information about\u00a0TrueSight Server Automation resource type.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IObjectTypeJobBean {
	
	/**
	 * @return the id
	 */
	@ApiModelProperty(position = 1, name = "id", value = "Specifies the object ID in TrueSight Server Automation.", example = "7009")
	@JsonProperty(value = "id", required = true, index = 1)
	public int getId();

	/**
	 * @param id the id to set
	 */
	public void setId(int id);

	/**
	 * @return the name
	 */
	@ApiModelProperty(position = 2, name = "name", value = "Specifies the object name in TrueSight Server Automation.", example = "Windows Patching job")
	@JsonProperty(value = "name", required = true, index = 2)
	public String getName();

	/**
	 * @param name the name to set
	 */
	public void setName(String name);
}
