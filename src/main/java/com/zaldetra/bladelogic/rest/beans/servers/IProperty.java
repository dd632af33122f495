package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Property interface
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"id",
		"name",
		"data_type",
		"value"
})
@JsonDeserialize(as = PropertyBean.class)
@ApiModel(value = "TSSA Property", description = "Specifies definition of TSSA property.")
public interface IProperty {

	/*
	 * Gets identifier for the TSSA property.
	 * 
	 * @return property identifier
	 */
	@ApiModelProperty(name = "id", value = "Specifies an identifier for the TSSA property.", example = "1000221", position = 1)
	@JsonProperty(value = "id", index = 1)
	Integer getPropertyId();

	/*
	 * Gets name of the TSSA property.
	 * 
	 * @return property name
	 */
	@ApiModelProperty(name = "name", value = "Specifies name for the TSSA property.", example = "RSCD_DIR", position = 5)
	@JsonProperty(value = "name", index = 5)
	String getPropertyName();

	/*
	 * Gets the data type of the TSSA property.
	 * 
	 * @return property type
	 */
	@ApiModelProperty(name = "data_type", value = "Specifies data type of the TSSA property.", example = "String", position = 10)
	@JsonProperty(value = "data_type", index = 10)
	String getDataType();

	/*
	 * Gets the value of the TSSA property.
	 * 
	 * @return value
	 */
	@ApiModelProperty(name = "value", value = "Specifies the value for the TSSA property.", example = "/C/PROGRA~1/BMCSOF~1/BLADEL~1/rscd/", position = 15)
	@JsonProperty(value = "value", index = 15)
	String getValue();

	/*
	 * Sets TSSA property identifier.
	 * 
	 * @param id
	 */
	void setPropertyId(Integer id);

	/*
	 * Sets name of the TSSA property.
	 * 
	 * @param propertyName
	 */
	void setPropertyName(String propertyName);

	/*
	 * Sets the data type of the TSSA property.
	 * 
	 * @param type
	 */
	void setDataType(String type);

	/*
	 * Sets the value of the TSSA property.
	 * 
	 * @param value
	 */
	void setValue(String value);
}
