package com.zaldetra.bladelogic.rest.configuration.property;

import com.bladelogic.om.infra.model.property.metadata.PersistenceType;

/**
 * What a property search needs to know of one property: its type (or, for an enumeration, its
 * element type), whether it is primitive, and where it is stored.
 */
public class PropertyInfo {

	private String name;
	private Integer typeId;
	private Integer elementTypeId;
	private String typeName;
	private boolean primitive;
	private PersistenceType persistanceType;
	private String nativeColoumn;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Integer getElementTypeId() {
		return elementTypeId;
	}

	public void setElementTypeId(Integer elementTypeId) {
		this.elementTypeId = elementTypeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isPrimitive() {
		return primitive;
	}

	public void setPrimitive(boolean primitive) {
		this.primitive = primitive;
	}

	public PersistenceType getPersistanceType() {
		return persistanceType;
	}

	public void setPersistenceType(PersistenceType persistanceType) {
		this.persistanceType = persistanceType;
	}

	public String getNativeColoumn() {
		return nativeColoumn;
	}

	public void setNativeColoumn(String nativeColoumn) {
		this.nativeColoumn = nativeColoumn;
	}
}
