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
@ApiModel(value = "Deploy Job Object Type", description = "Information about\u00a0the type of the deploy job.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IDeployJobObjectType {

	/**
	 * Gets the resource type ID of the deploy job.
	 * 
	 * @return Integer of the resource type ID of the deploy job.
	 */
	@ApiModelProperty(position = 1, name = "id", value = "Specifies the resource type ID in TrueSight Server Automation.", example = "30")
	@JsonProperty(value = "id", required = true, index = 1)
	public int getId();

	/**
	 * Sets the resource type ID of the deploy job.
	 * 
	 * @param id Integer of the resource type ID of the deploy job.
	 */
	public void setId(int id);

	/**
	 * Gets the resource type name of the deploy job.
	 * 
	 * @return String of the resource type name of the deploy job.
	 */
	@ApiModelProperty(position = 2, name = "name", value = "Specifies the resource type name in TrueSight Server Automation.", example = "Deploy job")
	@JsonProperty(value = "name", required = true, index = 2)
	public String getName();

	/**
	 * Sets the resource type name of the deploy job.
	 * 
	 * @param name String of the resource type name of the deploy job.
	 */
	public void setName(String name);
}
