/*
 * Read-only JSON model that pairs an agent state's numeric id with its display name. The order id
 * then name is fixed twice, by JsonPropertyOrder and by each getter's index, and Swagger's
 * position values match it.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({
    "id",
    "name"
}) @ApiModel(value = "Agent State", description = "Information about\u00a0the state of the RSCD agent.")
public class AgentStateBean {

	private Integer id;
	private String name;
	
	/**
	 * 
	 * @param id : agentStateId
	 * @param name : agentState
	 */
	public AgentStateBean(Integer id, String name) {
		// Stored as passed, nulls included, and there are no setters to change them later.
		this.id = id;
		this.name = name;
	}

	@ApiModelProperty(name = "id", example = "100", value = "Specifies ID of the RSCD agent state on managed server.", position = 1)
	@JsonProperty(value="id", index = 1)
	public Integer getId() {
		return id;
	}

	@ApiModelProperty(name = "name", example = "Available", value = "Specifies the RSCD agent state on managed server.", position = 2)
	@JsonProperty(value="name", index = 2)
	public String getName() {
		return name;
	}

}
