/*
 * Read-only JSON model that pairs an agent platform's numeric id with its name. Jackson writes id
 * before name, as fixed by both the property order list and the index values. Swagger documents
 * the same order through position.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({
    "id",
    "name"
}) @ApiModel(value = "Agent Platform", description = "Information about\u00a0RSCD agent platform details.")
public class AgentPlatformBean {

	private Integer id;
	private String name;
	
	/**
	 * 
	 * @param id : agentPlatformId
	 * @param name : agent Platform name
	 */
	public AgentPlatformBean(Integer id, String name) {
		// Both values are stored as given, null included, and nothing in the class changes them
		// afterwards.
		this.id = id;
		this.name = name;
	}

	@ApiModelProperty(name = "id", example = "2", value = "Specifies ID of the RSCD agent platform.", position = 1)
	@JsonProperty(value="id", index = 1)
	public Integer getId() {
		return id;
	}

	@ApiModelProperty(name = "name", example = "Windows 64-bit", value = "Specifies the RSCD Agent platform name.", position = 2)
	@JsonProperty(value="name", index = 2)
	public String getName() {
		return name;
	}

}
