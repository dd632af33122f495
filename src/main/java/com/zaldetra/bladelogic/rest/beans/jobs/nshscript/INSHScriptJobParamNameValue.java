/*
 * Extends the parameter value shape with the descriptive details returned for an NSH script job
 * parameter: name, flag, runtime usage flags, editability and description. Jackson deserializes it
 * as the same NSHScriptParamValueBean used for the parent interface, so that bean must implement
 * this interface too. The order list names only the six properties declared here. Jackson writes
 * those first and the inherited id, value, skip_flag and skip_value after them, while the Swagger
 * positions interleave both sets from 1 to 11.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptParamValueBean.class)
@JsonPropertyOrder(value = { "name", "flag", "flag_runtime_usage", "value_runtime_usage", "editable", "description" })
@ApiModel(value = "NSH Script Job Parameter Name Value", description = "NSH script job parameters name value pair.")
public interface INSHScriptJobParamNameValue extends INSHScriptJobParamValue {

        @ApiModelProperty(name = "name", value = "Name of the parameter.", example = "Test", position=2)
        @JsonProperty(value = "name", index = 2)
        public String getName();

        @ApiModelProperty(name = "flag", value = "Flag for the parameter.", example = "-test", position=4)
        @JsonProperty(value = "flag", index = 4)
        public String getFlag();

        // The positions place value_runtime_usage at 8, before flag_runtime_usage at 9. That is
        // the reverse of the declaration order, and the JSON order list also puts
        // flag_runtime_usage first.
        @ApiModelProperty(name = "flag_runtime_usage", value = "Flag is required at runtime. Non-existence of this property means optional.", example = "true", position=9)
        @JsonProperty(value = "flag_runtime_usage", index = 9)
        public Boolean getFlagRuntimeUsage();

        @ApiModelProperty(name = "value_runtime_usage", value = "Flag value is required at runtime. Non-existence of this property means optional.", example = "true", position=8)
        @JsonProperty(value = "value_runtime_usage", index = 8)
        public Boolean getValueRuntimeUsage();

        // The JSON key is editable, even though the accessor is getValueEditable.
        @ApiModelProperty(name = "editable", value = "Flag value is editable.", example = "true", position=10)
        @JsonProperty(value = "editable", index = 10)
        public Boolean getValueEditable();

        @ApiModelProperty(name = "description", value = "Description for the flag.", example = "Test flag", position=11)
        @JsonProperty(value = "description", index = 11)
        public String getDescription();

        public void setName(String name);

        public void setFlag(String flag);

        public void setFlagRuntimeUsage(Boolean flagRuntimeUsage );

        public void setValueRuntimeUsage(Boolean valueRuntimeUsage);

        public void setValueEditable(Boolean valueEditable);

        public void setDescription(String description);

}
