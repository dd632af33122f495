/*
 * Read-only JSON model that pairs a managed device's state id with its state name. The key order
 * is id then name, set by both JsonPropertyOrder and the getter indexes. Only the constructor
 * assigns the values.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({
    "id",
    "name"
}) @ApiModel(value = "Device State", description = "Information about\u00a0the device state.")
public class DeviceStateBean {

	private Integer id;
	private String name;
	
	/**
	 * 
	 * @param id : deviceStateId
	 * @param name : deviceState
	 */
	public DeviceStateBean(Integer id, String name) {
		// Values are kept exactly as passed, null included, since the class has no setters or
		// checks.
		this.id = id;
		this.name = name;
	}

	@ApiModelProperty(name = "id", example = "50", value = "Specifies ID of the device state managed by TrueSight Server Automation.", position = 1)
	@JsonProperty(value="id", index = 1)
	public Integer getId() {
		return id;
	}

	@ApiModelProperty(name = "name", example = "Enrolled", value = "Specifies state of the device managed by TrueSight Server Automation.", position = 2)
	@JsonProperty(value="name", index = 2)
	public String getName() {
		return name;
	}

}
