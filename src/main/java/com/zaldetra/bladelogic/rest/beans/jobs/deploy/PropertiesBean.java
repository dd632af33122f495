/*
 * Plain holder for one property's id, name, value and data type, each stored exactly as given
 * through the IProperties setters; nothing checks the value against the type, and every field
 * starts null.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

public class PropertiesBean implements IProperties
{
	private Integer propertyId;
	private String name;
	private String value;
	private String type;
	
	@Override
	public Integer getPropertyId()
	{
		return this.propertyId;
	}
	@Override
	public String getPropertyName()
	{
		return name;
	}
	@Override
	public String getValue()
	{
		return this.value;
	}
	@Override
	public void setPropertyId(Integer propertyId)
	{
		this.propertyId = propertyId;
	}
	@Override
	public void setPropertyName(String propertyName)
	{
		this.name = propertyName;
	}
	@Override
	public void setValue(String value)
	{
		this.value = value;
	}
	@Override
	public String getDataType() {
		return type;
	}
	@Override
	public void setDataType(String dataType) {
		this.type = dataType;
	}

}
