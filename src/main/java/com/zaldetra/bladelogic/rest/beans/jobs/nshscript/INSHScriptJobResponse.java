/*
 * Adds the NSH script specific properties to the shared job response shape. It mirrors
 * INSHScriptJobRequest but returns parameters with their names, flags and descriptions. The order
 * list also names id, execute_now_schedule_id and acl, which do not appear in the request order
 * and are not declared in this interface. Jackson deserializes responses as NSHScriptJobBean and
 * drops null properties on output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobSReponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptJobBean.class)
@JsonPropertyOrder(value = {"id", "name", "description", "nshscript", "group", "script_execute_options", "log_options", "script_parameters_details",
        "max_parallel_targets", "execution_override", "targets", "notifications", "schedules", "execute_now_schedule_id", "acl" })
@ApiModel(value = "NSH Script Job Response", description = "TSSA nsh script job response.")
public interface INSHScriptJobResponse extends IJobSReponse {

    // Unlike in the request, nshscript carries no required flag here, while script_execute_options
    // below is marked required on both annotations.
    @ApiModelProperty(name = "nshscript", value = "Specifies the nsh script details for which the new job needs to be created.",
            position=11)
    @JsonProperty(value = "nshscript" , index = 11)
    public INSHScriptObjectHeader getNSHScript();

    @ApiModelProperty(name = "script_execute_options", required = true, value = "Execute Asynchronously (copy and execute non-nsh scripts only).",	
            position=12)
    @JsonProperty(value = "script_execute_options", required = true, index = 12)
    public Boolean getExecuteOptions();

    @ApiModelProperty(name = "log_options", value = "Show only script logs.",
    		position=13)
	@JsonProperty(value = "log_options" , index = 13)
	public Boolean getLogOptions();

	// The key script_parameters_details and its element type both differ from the request's
	// script_parameters, so a response's parameter list does not map onto the request's key.
	@ApiModelProperty(name = "script_parameters_details", value = "NSH script job parameters details.",
	    	position=14)
		@JsonProperty(value = "script_parameters_details" , index = 14)
	public List<INSHScriptJobParamNameValue> getNSHScriptParameterNameValues();

    public void setNSHScript(INSHScriptObjectHeader nshscript);

    public void setExecuteOptions(Boolean executeOptions);

    public void setLogOptions(Boolean logOptions);

    public void setNSHScriptParameterNameValues(List<INSHScriptJobParamNameValue> nshscriptParameterNameValues);
}
