package com.zaldetra.bladelogic.rest.beans.types;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Represents object details published in REST APIs 
 */
@ApiModel(value = "Group Type", description = "Information about\u00a0group type.")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=ObjectTypeBean.class)
@JsonPropertyOrder(value = { "id", "name" })
public interface IObjectTypeGroupBean {
	
	/**
	 * Returns the resource type ID of the group in TrueSight Server Automation.
	 * 
	 * @return Resource type ID.
	 */
	@ApiModelProperty(position = 1, name = "id", example = "5007", value = "Specifies the resource type ID in TrueSight Server Automation.")
	public int getId();

	/**
	 * Function to set the resource type ID.
	 * @param id ID specifying the resource type ID.
	 */
	public void setId(int id);

	/**
	 * Returns the resource type name of the group in TrueSight Server Automation.
	 * @return Resource type name.
	 */
	@ApiModelProperty(position = 2, name = "name", example = "Server Smart Group", value = "Specifies the resource type name in TrueSight Server Automation.")
	public String getName();

	/**
	 * Function to set the resource type name.
	 * @param name String of resource type name.
	 */
	public void setName(String name);	

}
