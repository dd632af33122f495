/*
 * Holds one local property for the blpackage details response, either copied from a Property model
 * object or created empty for Jackson and filled through the setters. The flags are kept as
 * Boolean so a missing value stays null, and each flag getter turns null into false. The id and
 * name go to the PropertyBean superclass, and the remaining fields live here.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.bladelogic.om.infra.model.property.Property;
import com.zaldetra.bladelogic.rest.beans.servers.PropertyBean;

public class LocalPropertiesBean extends PropertyBean implements ILocalProperties {

	private Boolean isRequired;
	private Boolean isIntrinsic;
	private Boolean isEditable;
	private Boolean isDeprecated;
	private Boolean isUsedInReports;
	private String defaultValueSource;
	private String inheritedFrom;
	private String description;
	private Boolean isBuiltIn;

	/**
	 * Jackson uses this no-argument constructor when it reads ILocalProperties. Every field starts
	 * null, so every flag reads false until it is set.
	 */
	public LocalPropertiesBean() {

	}

	/**
	 * Copies the id and name into the superclass and the flags and description from the model;
	 * defaultValueSource and inheritedFrom are not copied and stay null. A null property throws
	 * NullPointerException on the first call.
	 */
	public LocalPropertiesBean(Property property) {
		super.setPropertyId(property.getId());
		super.setPropertyName(property.getName());
		this.isRequired = property.isRequired();
		this.isIntrinsic = property.isIntrinsic();
		this.isEditable = property.isEditable();
		this.isDeprecated = property.isDeprecated();
		this.isUsedInReports = property.isUsedInReports();
		this.description = property.getDescription();
		// Read through getPropertyType(), so this value describes the property's type and not the
		// single property.
		this.isBuiltIn = property.getPropertyType().isBuiltIn();
	}

	@Override
	public String getInheritedFrom() {
		return inheritedFrom;
	}

	@Override
	public boolean isEditable() {
		// Boolean.TRUE.equals maps null to false; for example, a bean built by the no-argument
		// constructor reports false here until setIsEditable(true) is called.
		return Boolean.TRUE.equals(isEditable);
	}

	@Override
	public boolean isIntrinsic() {
		return Boolean.TRUE.equals(isIntrinsic);
	}

	@Override
	public boolean isRequired() {
		return Boolean.TRUE.equals(isRequired);
	}

	@Override
	public boolean isUsedInReports() {
		return Boolean.TRUE.equals(isUsedInReports);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public boolean isDeprecated() {
		return Boolean.TRUE.equals(isDeprecated);
	}

	@Override
	public void setDefaultValueSource(String defaultValueSource) {
		this.defaultValueSource = defaultValueSource;
	}

	@Override
	public void setInheritedFrom(String inheritedFrom) {
		this.inheritedFrom = inheritedFrom;
	}

	@Override
	public void setIsEditable(Boolean isEditable) {
		this.isEditable = isEditable;
	}

	@Override
	public void setIsIntrinsic(Boolean isIntrinsic) {
		this.isIntrinsic = isIntrinsic;
	}

	@Override
	public void setIsRequired(Boolean isRequired) {
		this.isRequired = isRequired;
	}

	@Override
	public void setIsUsedInReports(Boolean isUsedInReports) {
		this.isUsedInReports = isUsedInReports;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void setIsDeprecated(Boolean isDeprecated) {
		this.isDeprecated = isDeprecated;
	}

	@Override
	public boolean isBuiltIn() {
		return Boolean.TRUE.equals(this.isBuiltIn);
	}

	@Override
	public void setIsBuiltIn(Boolean isBuiltIn) {
		this.isBuiltIn = isBuiltIn;
	}

	@Override
	public String getDefaultValueSource() {
		return defaultValueSource;
	}
}
