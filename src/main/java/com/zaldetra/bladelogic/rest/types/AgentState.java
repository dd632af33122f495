package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

/**
 * Agent states as stored in the database, serialized through toDBString and read back through
 * fromDBString.
 */
@ApiModel
public enum AgentState  implements DBValue {

	/**
	 * Represents the absence of any agent, not installed at all
	 *
	 */
	NotInstalled(0, "Not Installed"), // absence of an agent

	/**
	 * Stored as "Not Licensed", with a space, because toDBString returns the name rather than the
	 * constant name.
	 */
	NotLicensed(25, "Not Licensed"),

	/**
	 * Agent present and installed, but not ready to manage the device
	 *
	 */
	Unavailable(50, "Unavailable"), // agent is installed

	/**
	 * Agent present and installed and can already manage the device
	 *
	 */
	Available(100, "Available"); // agent in-use

	private AgentState(Integer id, String name) {
		this.id = id;
		this.name = name;
	}

	private Integer id;
	private String name;

	@Override
	public String toDBString() {
		return name;
	}

	@JsonCreator
	public static AgentState fromDBString (String dbName) {
		for(AgentState enumInstance : AgentState.values()) {
			if(enumInstance.name.equalsIgnoreCase(dbName)) {
				return enumInstance;
			}
		}
		return null;
	}
}
