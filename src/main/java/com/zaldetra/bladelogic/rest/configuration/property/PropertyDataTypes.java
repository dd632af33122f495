/*
 * Lists the property data types, each paired with a numeric id and a display name, and looks a
 * constant up by either value; both lookups return null when nothing matches.
 */
package com.zaldetra.bladelogic.rest.configuration.property;

public enum PropertyDataTypes {
	
	Integer (1,"Integer"),
	String (2, "String"),
	Date (3,"Date"),
	Boolean (4,"Boolean");

	private Integer dataTypeId;
	private String dataTypeName;

	PropertyDataTypes(Integer dataTypeId, String dataTypeName){
		this.setDataTypeId(dataTypeId);
		this.setDataTypeName(dataTypeName);
	}

	public Integer getDataTypeId() {
		return dataTypeId;
	}

	public void setDataTypeId(Integer dataTypeId) {
		this.dataTypeId = dataTypeId;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}

	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}

	/**
	 * Scans the constants in declaration order, e.g. fromId(3) returns Date and fromId(9) returns
	 * null.
	 */
	public static PropertyDataTypes fromId(Integer id) {
		for (PropertyDataTypes enumInstance : PropertyDataTypes.values()) {
			if (enumInstance.dataTypeId == id) { return enumInstance; }
		}
		return null;
	}

	/**
	 * Matching is exact and case-sensitive, so "string" finds nothing; a null name also yields
	 * null, because equals(null) is false.
	 */
	public static PropertyDataTypes fromName(String name) {
		for (PropertyDataTypes enumInstance : PropertyDataTypes.values()) {
			if (enumInstance.dataTypeName.equals(name)) { return enumInstance; }
		}
		return null;
	}

	/**
	 * Returns the display name given in the constructor.
	 */
	@Override
	public String toString(){
		return this.dataTypeName;
	}
}
