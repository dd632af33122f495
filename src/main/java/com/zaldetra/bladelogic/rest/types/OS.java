/*
 * Links each operating system to an id and to the label used in storage. The label is given
 * through DBValue.toDBString, and fromDBString turns a label back into a constant.
 */
package com.zaldetra.bladelogic.rest.types;

import com.fasterxml.jackson.annotation.JsonCreator;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum OS implements DBValue {
	Windows(1,"Windows"),
	Solaris(2,"Solaris"),
	Linux(3,"Linux"),
	HP_UX(4,"HP-UX"),
	AIX(5,"AIX"),
	Unknown(6,"Unknown"),
	;

	private Integer id;
	private String name;

	OS(final Integer id, final String name){
		this.id=id;
		this.name=name;
	}

	@Override
	public String toDBString() {
		return this.name;
	}

	/**
	 * The match is on the stored label, ignoring case, so "hp-ux" gives HP_UX while the constant
	 * name "HP_UX" gives null.
	 */
	@JsonCreator
	public static OS fromDBString(final String dbName) {
		for(final OS enumInstance : OS.values()) {
			if(enumInstance.name.equalsIgnoreCase(dbName)) {
				return enumInstance;
			}
		}
		return null;
	}

}
