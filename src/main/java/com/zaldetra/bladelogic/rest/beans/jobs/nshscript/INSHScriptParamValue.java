/*
 * Defines the minimal parameter payload, an id plus a string value, for when a client only
 * supplies values for a script's parameters; incoming JSON binds to NSHScriptParamValueBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "NSH Script Parameter Value", description = "NSH script parameters value.")
@JsonDeserialize(as = NSHScriptParamValueBean.class)
@JsonPropertyOrder({"id", "value"})
@JsonInclude(JsonInclude.Include.NON_NULL)
public interface INSHScriptParamValue {
	
	// The id is marked required in both the Swagger model and the Jackson property, while value
	// stays optional and is kept as a string even for numeric input such as 3.
	@ApiModelProperty(name = "id", required = true, value = "Specifies ID of the parameter.", example = "1", position = 1)
    @JsonProperty(value = "id", required = true, index = 1)
    public Integer getId();
	
	@ApiModelProperty(name = "value", value = "Parameter value. If default value is null and editable, then this value is mandatory.", example = "3", position = 3)
    @JsonProperty(value = "value", index = 3)
	public String getValue();
	
	public void setId(Integer id);
	
	public void setValue(String value);

}
