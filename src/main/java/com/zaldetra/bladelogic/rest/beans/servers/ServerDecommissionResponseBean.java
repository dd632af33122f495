package com.zaldetra.bladelogic.rest.beans.servers;

/**
 * Server decommission response bean to prepare decommission device response
 * API Response.
 */
public class ServerDecommissionResponseBean implements IServerDecommissionResponse {

	private Integer id;
	private String name;
	private Boolean isDecommissioned;

	/**
	 * All three values are fixed here with no setters. A null status stays null rather than
	 * becoming false.
	 */
	public ServerDecommissionResponseBean(Integer id, String name, Boolean status) {
		this.id = id;
		this.name = name;
		this.isDecommissioned = status;
	}

	/**
	 * @return device id
	 */
	@Override
	public Integer getId() {
		return id;
	}

	/**
	 * @return flag as true if server is decommissioned
	 */
	@Override
	public Boolean getisDecommissioned() {
		return isDecommissioned;
	}

	/**
	 * @return device name
	 */
	@Override
	public String getName() {
		return name;
	}
}
