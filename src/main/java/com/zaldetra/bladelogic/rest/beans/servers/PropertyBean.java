/*
 * Mutable holder for one property's id, name, data type and value, and the class Jackson
 * instantiates when reading an IProperty.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

/**
 * Implementation of IProperty interface
 */
public class PropertyBean implements IProperty
{

	/**
	 * Fields are private and unannotated, so the JSON names and order come from the getters
	 * declared in IProperty.
	 */
	private Integer propertyId;
	private String propertyName;
	/**
	 * Backs the data_type JSON field through getDataType and setDataType.
	 */
	private String type;
	private String value;

	public PropertyBean( Integer propertyId, String propertyName, String type, String value) 
	{
		super();
		this.propertyId = propertyId;
		this.propertyName = propertyName;
		this.type = type;
		this.value = value;
	}

	/**
	 * The no-argument constructor lets Jackson create the bean before it calls the setters.
	 */
	public PropertyBean() 
	{
		super();
	}

	@Override
	public Integer getPropertyId() 
	{
		return this.propertyId;
	}

	@Override
	public String getPropertyName() 
	{
		return this.propertyName;
	}

	@Override
	public String getDataType() 
	{
		return this.type;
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
		this.propertyName = propertyName;
	}

	@Override
	public void setDataType(String type) 
	{
		this.type = type;
	}

	@Override
	public void setValue(String value) 
	{
		this.value = value;
	}

}
