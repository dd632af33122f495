/*
 * Describes the JSON form of a blpackage local property: its default value source, the object it
 * is inherited from, its description and a set of yes/no flags, on top of the shared property
 * fields. Jackson reads it into LocalPropertiesBean and omits null values on output. The getters
 * fix the output names and indexes, and the flag setters carry their own names because their Java
 * names imply different properties.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.blpackage;

import com.zaldetra.bladelogic.rest.beans.servers.IProperty;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = LocalPropertiesBean.class)
@JsonPropertyOrder({ "default_value_source", "inherited_from", "editable", "intrinsic", "required", "used_in_reports",
		"description", "is_deprecated", "is_built_in" })
@ApiModel(value = "Local properties", description = "Specifies the TrueSight Server Automation local property details.")
public interface ILocalProperties extends IProperty {

	// LocalPropertiesBean's Property constructor does not fill this field or inherited_from, so
	// both stay null, and are omitted, unless a setter or JSON input supplies them.
	@ApiModelProperty(name = "default_value_source", example = "SystemObject/local", value = "Specifies default value source property.", position = 15)
	@JsonProperty(value = "default_value_source", index = 15)
	String getDefaultValueSource();

	@ApiModelProperty(name = "inherited_from", value = "Specifies the name of object from where the property has inherited.", example = "SystemObject/DeployedPackage", position = 20)
	@JsonProperty(value = "inherited_from", index = 20)
	String getInheritedFrom();

	// Like the other flag getters this returns primitive boolean, so the flag is written even when
	// false and is never dropped by NON_NULL.
	@ApiModelProperty(name = "editable", example = "True", value = "Specifies whether the property is editable.", position = 30)
	@JsonProperty(value = "editable", index = 30)
	boolean isEditable();

	@ApiModelProperty(name = "intrinsic", example = "True", value = "Specifies whether the associated property is local.", position = 32)
	@JsonProperty(value = "intrinsic", index = 32)
	boolean isIntrinsic();

	@ApiModelProperty(name = "required", example = "True", value = "Specifies whether the property is required.", position = 35)
	@JsonProperty(value = "required", index = 35)
	boolean isRequired();

	@ApiModelProperty(name = "used_in_reports", example = "True", value = "Specifies whether the property is used in reports.", position = 40)
	@JsonProperty(value = "used_in_reports", index = 40)
	boolean isUsedInReports();

	@ApiModelProperty(name = "description", example = "The Description of the instance.", value = "Description of the property.", position = 45)
	@JsonProperty(value = "description", index = 45)
	String getDescription();

	@ApiModelProperty(name = "is_deprecated", example = "True", value = "Specifies whether the property is deprecated.", position = 45)
	@JsonProperty(value = "is_deprecated", index = 50)
	boolean isDeprecated();

	// In LocalPropertiesBean this value is copied from the property's type rather than from the
	// property itself.
	@ApiModelProperty(name = "is_built_in", example = "True", value = "Specifies whether the property is in_built or user_specified.", position = 45)
	@JsonProperty(value = "is_built_in", index = 55)
	boolean isBuiltIn();

	// Flag setters name their JSON property. Other JSON names come from the getters' @JsonProperty values.
	void setDefaultValueSource(String defaultValueSource);

	// Needs no annotation, because setInheritedFrom and getInheritedFrom share an implicit name
	// and inherited_from covers both.
	void setInheritedFrom(String inheritedFrom);

	// Without this name, setIsEditable would imply the property isEditable while the getter
	// isEditable() implies editable, and input would not reach this setter.
	@JsonProperty("editable")
	void setIsEditable(Boolean isEditable);

	@JsonProperty("intrinsic")
	void setIsIntrinsic(Boolean isIntrinsic);

	@JsonProperty("required")
	void setIsRequired(Boolean isRequired);

	@JsonProperty("used_in_reports")
	void setIsUsedInReports(Boolean isUsedInReports);

	void setDescription(String description);

	// The getter's implied name is deprecated, renamed to is_deprecated; giving this setter the
	// same explicit name joins the two into one property.
	@JsonProperty("is_deprecated")
	void setIsDeprecated(Boolean isDeprecated);

	@JsonProperty("is_built_in")
	void setIsBuiltIn(Boolean isBuiltIn);
}
