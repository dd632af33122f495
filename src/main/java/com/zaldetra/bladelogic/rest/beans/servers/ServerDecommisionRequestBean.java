/*
 * Carries a decommission request body made of the server_name to act on and a delete_server flag.
 * Jackson maps both keys through the annotated fields and accessors.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Request bean to decommission a server.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "server_name", "delete_server" })
public class ServerDecommisionRequestBean {
	
	@JsonProperty("server_name")
	private String server_name;

	// This is a primitive boolean, so a body without delete_server leaves it false.
	@JsonProperty("delete_server")
	private boolean delete_server;

	@JsonProperty("delete_server")
	public boolean isDeleteServer() {
		return delete_server;
	}

	@JsonProperty("delete_server")
	public void setDeleteServer(boolean deleteServer) {
		this.delete_server = deleteServer;
	}
	
	@JsonProperty("server_name")
	public String getServerName() {
		return server_name;
	}

	@JsonProperty("server_name")
	public void setServerName(String serverName) {
		this.server_name = serverName;
	}
}
