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
public interface IObjectTypeServerBean {
	
	/**
	 * @return the id
	 */
	@ApiModelProperty(position = 1, name = "id", value = "Specifies the object ID in TrueSight Server Automation.", example = "5004")
	@JsonProperty(value = "id", required = true, index = 1)
	public int getId();

	/**
	 * @return the name
	 */
	@ApiModelProperty(position = 2, name = "name", value = "Specifies the object name in TrueSight Server Automation.", example = "Server")
	@JsonProperty(value = "name", required = true, index = 2)
	public String getName();
}
