/*
 * Describes one TSSA property by ID, name, data type and value, for overriding values on
 * deployable software. The getters carry the JSON names, and the setters that follow them are
 * unannotated. Jackson builds incoming entries as PropertiesBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "data_type", "value" })
@JsonDeserialize(as = PropertiesBean.class)
@ApiModel(value = "TSSA Properties", description = "Specifies definition of TSSA property.")
public interface IProperties {

	// The Java names getPropertyId and getPropertyName differ from the JSON names id and name, and
	// the annotations perform that mapping.
	@ApiModelProperty(name = "id", value = "Specifies identifier for the TSSA property.", example = "1000221", position = 1)
	@JsonProperty(value = "id", index = 1)
	Integer getPropertyId();

	@ApiModelProperty(name = "name", value = "Specifies name for the TSSA property.", example = "RSCD_DIR", position = 5)
	@JsonProperty(value = "name", index = 5)
	String getPropertyName();

	@ApiModelProperty(name = "data_type", value = "Specifies data type of the TSSA property."
			+ "This is valid only as part of API response.", example = "String", position = 10)
	@JsonProperty(value = "data_type", index = 10)
	String getDataType();

	// The value is always typed as a String, whatever data_type names. The type is carried as text
	// alongside the value rather than changing the Java type.
	@ApiModelProperty(name = "value", value = "Specifies value for the TSSA property.", example = "/C/PROGRA~1/BMCSOF~1/BLADEL~1/rscd/", position = 15)
	@JsonProperty(value = "value", index = 15)
	String getValue();

	void setPropertyId(Integer propertyId);

	void setPropertyName(String propertyName);

	void setDataType(String dataType);

	void setValue(String value);

}
