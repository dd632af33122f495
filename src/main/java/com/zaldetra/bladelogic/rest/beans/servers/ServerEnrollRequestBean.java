package com.zaldetra.bladelogic.rest.beans.servers;

/**
 * Name and IP address of a server to enrol.
 */
public class ServerEnrollRequestBean {

	private String name;
	private String ipAddress;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
