/*
 * Adds the script's parameter name/value list to the NSH script JSON shape. It is the only
 * property here with a setter, so it can be filled in after construction. Deserialization also
 * targets NSHScriptBean, which implements both interfaces.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.nshscript;

import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptParamNameValue;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptBean.class)
@JsonPropertyOrder({"script_parameters_details"})
@ApiModel(value = "NSH Script Parameter Details", description="Detailed information about\u00a0the nsh script.")
public interface INSHScriptDetails extends INSHScript{
	
	// Index 18 places this list after every inherited script property, the highest of which is 17.
	// It stays null, and is therefore omitted from JSON, until the setter is called.
	@JsonProperty(value = "script_parameters_details", index = 18)
	@ApiModelProperty(name = "script_parameters_details", position = 18, value = "NSH script parameters details.")
	public List<INSHScriptParamNameValue> getNSHScriptParameterNameValues();
	// NSHScriptBean keeps the given list reference as is, without copying it.
	public void setNSHScriptParameterNameValues(List<INSHScriptParamNameValue> nshScriptParamNameValues);

}
