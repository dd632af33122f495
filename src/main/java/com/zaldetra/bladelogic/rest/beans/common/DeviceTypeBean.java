/*
 * Read-only JSON model that pairs a device type id with its name. Jackson writes id before name,
 * as fixed by the property order list and the index values. Swagger's position values follow the
 * same order.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({
    "id",
    "name"
}) @ApiModel(value = "Device Type", description = "Information about\u00a0the device type.")
public class DeviceTypeBean {

	private Integer id;
	private String name;
	
	/**
	 * 
	 * @param id : deviceTypeId
	 * @param name : deviceType
	 */
	public DeviceTypeBean(Integer id, String name) {
		// Kept as passed; there are no setters, so an instance never changes after construction.
		this.id = id;
		this.name = name;
	}

	@ApiModelProperty(name = "id", example = "1", value = "Specifies device type ID of the managed server.", position = 1)
	@JsonProperty(value="id", index = 1)
	public Integer getId() {
		return id;
	}

	@ApiModelProperty(name = "name", example = "Server", value = "Specifies device type name of the managed server.", position = 2)
	@JsonProperty(value="name", index = 2)
	public String getName() {
		return name;
	}

}
