/*
 * Describes a patch language as JSON: a numeric ID, a code, a display name and a short extension,
 * in that order, with null values left out.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "code", "name", "extension", })
@ApiModel(value = "Language", description = "Information about\u00a0Hotfix language.")
public interface IPatchLanguage {

    @ApiModelProperty(value = "Specifies the patch language ID.", name = "id", example = "6", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    // Held as a String, so leading zeros survive: 0407 is written as "0407", whereas an Integer
    // would serialize as 407.
    @ApiModelProperty(value = "Specifies the patch language code number.", name = "code", example = "0407", position = 5)
    @JsonProperty(value = "code", index = 5)
    String getCode();

    @ApiModelProperty(value = "Specifies the patch language name.", name = "name", example = "German", position = 10)
    @JsonProperty(value = "name", index = 10)
    String getName();

    // Extension is a short text such as de, separate from the numeric code above.
    @ApiModelProperty(value = "Specifies the patch language extension.", name = "extension", example = "de", position = 15)
    @JsonProperty(value = "extension", index = 15)
    String getExtension();

}
