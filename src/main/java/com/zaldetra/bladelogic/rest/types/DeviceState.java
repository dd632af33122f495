/*
 * Device enrollment states, each holding an id, a display name and the string stored for it.
 * fromDBString matches that stored string ignoring case and returns null on no match. fromValue
 * matches the constant name exactly and throws on no match.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

import java.util.Arrays;

@ApiModel
public enum DeviceState implements DBValue {

	NotEnrolled(0, "Not Enrolled", "Not Enrolled"),

	Enrolled(50, "Enrolled", "Enrolled"),

	Decommissioned(100, "Decommissioned","Decommisioned");

	private DeviceState(Integer id, String name, String dbString) {
		this.id = id;
		this.name = name;
		this.dbString = dbString;
	}

	Integer id;
	String name;
	String dbString;

	@Override
	public String toDBString() {
		return dbString;
	}

	public String toName() {
		return name;
	}

	@JsonCreator
	public static DeviceState fromDBString (String dbName) {
		for(DeviceState enumInstance : DeviceState.values()) {
			if(enumInstance.dbString.equalsIgnoreCase(dbName)) {
				return enumInstance;
			}
		}
		return null;
	}

	public static DeviceState fromValue(String value) {
		// Needed because the loop compares with toString, which gives the constant name
		// Decommissioned and so would not match this spelling. A null value throws
		// NullPointerException here.
		if(value.equals("Decommisioned")) // accept the misspelled database value
		{
			return Decommissioned;
		}
		for (DeviceState state : DeviceState.values()) {
			if (state.toString().equals(value))
				return state;
		}
		throw new IllegalArgumentException("Unknown enum type " + value
				+ ", Allowed values are " + Arrays.toString(DeviceState.values()));
	}
	
	@Override
	public String toString()
	{		
			return super.toString();
	}
}
