/*
 * Adds the NSH script specific properties to the shared job request shape: the script to run, the
 * execute and log options, and the script parameters. The order list also names properties not
 * declared here, such as targets and schedules, and places these additions between group and
 * max_parallel_targets. Jackson deserializes requests as NSHScriptJobBean, the same bean named by
 * INSHScriptJobResponse, so one bean type is built for both shapes.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobSRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptJobBean.class)
@JsonPropertyOrder(value = { "name", "description", "nshscript", "group", "script_execute_options", "log_options", "script_parameters", "max_parallel_targets",
    "execution_override", "targets", "notifications", "schedules" })
@ApiModel(value = "NSHScript Job Request", description = "Information about\u00a0creating a nsh script job with specific requirements.")
public interface INSHScriptJobRequest extends IJobSRequest {

    // This is the only property here that either annotation marks as required.
    @ApiModelProperty(name = "nshscript", required = true, value = "Specifies the nshscript details for which the new job needs to be created.", position = 11)
    @JsonProperty(value = "nshscript", required = true, index = 11)
    public INSHScriptObjectHeader getNSHScript();

    @ApiModelProperty(name = "script_execute_options", value = "Execute Asynchronously (copy and execute non-NSH scripts only).",
            position=12)
    @JsonProperty(value = "script_execute_options" , index = 12)
    public Boolean getExecuteOptions();

    @ApiModelProperty(name = "log_options", value = "Show only script logs.",
            position=13)
    @JsonProperty(value = "log_options" , index = 13)
    public Boolean getLogOptions();

    // Requests carry parameters as ID and value entries only. The response returns the fuller
    // name-value form under a different key, script_parameters_details.
    @ApiModelProperty(name = "script_parameters", value = "NSH script job parameters.",
    		position=14)
	@JsonProperty(value = "script_parameters" , index = 14)
    public List<INSHScriptJobParamValue> getNSHScriptParameters();

    public void setNSHScript(INSHScriptObjectHeader nshscript);

    public void setExecuteOptions(Boolean executeOptions);

    public void setLogOptions(Boolean logOptions);

    public void setNSHScriptParameters(List<INSHScriptJobParamValue> nshscriptpparameters);
}
