/*
 * Describes one NSH script job parameter value as sent in a request: its ID, the value, and
 * whether to skip the flag or the value. Jackson builds instances as NSHScriptParamValueBean and
 * omits null properties, so an unset skip flag is absent from the output.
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
@JsonPropertyOrder(value = { "id", "value" })
@ApiModel(value = "NSH Script Job Parameter Value", description = "NSH script job parameters value.")
public interface INSHScriptJobParamValue {

        /**
         * Gets the parameter ID.
         *
         * @return Integer Returns the parameter ID.
         */
        @ApiModelProperty(name = "id", required = true, value = "Specifies the parameter ID.", example = "1", position=1)
        @JsonProperty(value = "id", required = true, index = 1)
        public Integer getId();

        // Indexes 2 and 4 are unused here because name and flag take them in
        // INSHScriptJobParamNameValue, so the two shapes share one numbering.
        @ApiModelProperty(name = "value", value = "Specifies the parameter value. If default value is null and editable, then this value is mandatory.", example = "3", position=3)
        @JsonProperty(value = "value", index = 3)
        public String getValue();

        // The skip flags are Boolean objects, so null is a third state besides true and false, and
        // this interface does not apply the documented default of false.
        @ApiModelProperty(name = "skip_flag", value = "Default : false, Specifies nsh script flag is optional. Use = false and Ignore = true.", example = "true", position=5)
        @JsonProperty(value = "skip_flag", index = 5)
        public Boolean getIsSkipFlag();

        @ApiModelProperty(name = "skip_value", value = "Default : false, Specifies nsh script flag value is optional. Use = false and Ignore = true.", example = "true", position=6)
        @JsonProperty(value = "skip_value", index = 6)
        public Boolean getIsSkipValue();

        public void setId(Integer id);

        public void setValue(String value);

        public void setIsSkipFlag(Boolean isSkipFlag);

        public void setIsSkipValue(Boolean skipValue);

}
