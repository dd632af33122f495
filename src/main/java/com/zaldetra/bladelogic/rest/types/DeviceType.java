/*
 * Maps the two kinds of device to a numeric id and a stored label, and turns an incoming label
 * back into a constant.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel(value = "Type of device")
public enum DeviceType {
	server(1,"Server"),
	agentless_managed_object(2,"AgentlessManagedObject"),
	;

	private int id;
	private String dbName;

	DeviceType(int id,String name) {
		this.id = id;
		this.dbName = name;
	}

	public String toDBString() {
		return this.dbName;
	}

	public int getId(){
		return this.id;
	}

	/**
	 * Jackson calls this to read a JSON string, matching the label and ignoring case, so "server"
	 * finds server but "agentless_managed_object" finds nothing and gives null.
	 */
	@JsonCreator
	public static DeviceType fromDBString(final String dbName) {
		for(final DeviceType enumInstance : DeviceType.values()) {
			if(enumInstance.dbName.equalsIgnoreCase(dbName)) {
				return enumInstance;
			}
		}
		return null;
	}
}
