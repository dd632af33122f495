/*
 * Pairs one server bean with a list of IProperty items for JSON output. Jackson always writes
 * server before properties, and leaves out either one when it is null.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Pairs a server with its requested properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "server", "properties" })
public class ServerDetailsPropertiesBean implements IServerDetailsProperties {

	private ServerBean server;
	private List<IProperty> properties;

	public ServerDetailsPropertiesBean(ServerBean server, List<IProperty> properties) {
		this.server = server;
		this.properties = properties;
	}

	@Override
	@JsonProperty("server")
	public ServerBean getServer() {
		return server;
	}

	@Override
	@JsonProperty("properties")
	public List<IProperty> getProperties() {
		return properties;
	}

	// Stores the list reference as passed, the way the constructor stores both of its arguments,
	// so changes the caller makes to that list show through this bean.
	@Override
	public void setProperties(List<IProperty> properties) {
		this.properties = properties;
	}
}
