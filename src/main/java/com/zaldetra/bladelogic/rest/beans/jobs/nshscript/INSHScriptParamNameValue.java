/*
 * Extends the id/value parameter contract with the descriptive fields reported for each NSH script
 * parameter: its name, its command-line flag, whether the flag and the value are required at
 * runtime, whether the value is editable, and a description. Like its parent, it binds incoming
 * JSON to NSHScriptParamValueBean, so one concrete class backs both views, and null fields are
 * dropped from output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "NSH Script Parameter Name Value", description = "NSH script parameters name value pair.")
@JsonDeserialize(as = NSHScriptParamValueBean.class)
@JsonPropertyOrder({"name", "flag", "flag_runtime_usage", "value_runtime_usage", "editable", "description"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public interface INSHScriptParamNameValue extends INSHScriptParamValue {

	@ApiModelProperty(name = "name", value = "Name of the parameter.", example = "Test", position = 2)
    @JsonProperty(value = "name", index = 2)
    public String getName();
	
	@ApiModelProperty(name = "flag", value = "Flag for the parameter.", example = "-test", position = 4)
	@JsonProperty(value = "flag", index = 4)
	public String getFlag();
	
	// The optional-when-absent meaning relies on the NON_NULL rule, under which a null Boolean is
	// not written at all.
	@ApiModelProperty(name = "flag_runtime_usage", value="Flag is required at runtime. Non-existence of this property means optional.", example = "true", position = 9)
	@JsonProperty(value = "flag_runtime_usage", index = 9)
	public Boolean getFlagRuntimeUsage();
	
	@ApiModelProperty(name = "value_runtime_usage", value="Flag value is required at runtime. Non-existence of this property means optional.", example = "true", position = 8)
	@JsonProperty(value = "value_runtime_usage", index = 8)
	public Boolean getValueRuntimeUsage();
	
	// The Java getter is getValueEditable but the JSON name is editable, so renaming either side
	// changes the wire field.
	@ApiModelProperty(name = "editable", value="Flag value is editable.", example = "true", position = 10)
	@JsonProperty(value = "editable", index = 10)
	public Boolean getValueEditable();
	
	@ApiModelProperty(name = "description", value="Description for the flag.", example = "Test flag", position = 11)
	@JsonProperty(value = "description", index = 11)
	public String getDescription();
	
    // These setters carry no annotations; incoming JSON reaches the concrete bean named in
    // @JsonDeserialize.
    public void setName(String name);
	
	public void setFlag(String flag);
	
	public void setFlagRuntimeUsage(Boolean flagUsage);
	
	public void setValueRuntimeUsage(Boolean valueUsage);
	
	public void setValueEditable(Boolean editable);
	
	public void setDescription(String description);
}
