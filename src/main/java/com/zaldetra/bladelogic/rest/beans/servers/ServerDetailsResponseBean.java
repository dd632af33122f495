/*
 * Wraps one ServerBean and a map of property names to string values as the server details
 * response. As a RepresentationModel it can also carry hypermedia links. Both values come through
 * the @JsonCreator constructor, and only the map can be replaced later.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import org.springframework.hateoas.RepresentationModel;

/**
 * Server bean to create server details response.
 */
@JsonPropertyOrder({ "server", "properties", "job_notifications" })
@ApiModel(value = "Server Details", description = "Detailed information about\u00a0the server.")
public class ServerDetailsResponseBean extends RepresentationModel {

	ServerBean server;
	// Stores the caller's map reference without copying it, so later changes to that map show up
	// in the response.
	Map<String, String> properties;

	@JsonCreator
	public ServerDetailsResponseBean(ServerBean server, Map<String, String> properties) {
		super();
		this.server = server;
		this.properties = properties;
	}

	@ApiModelProperty(name = "server", value = "Specifies the server details.", position = 1)
	@JsonProperty(value = "server", index = 1)
	public ServerBean getServer() {
		return server;
	}

	@ApiModelProperty(name = "properties", value = "Specifies the server properties.", position = 2)
	@JsonProperty(value = "properties", index = 2)
	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

}
