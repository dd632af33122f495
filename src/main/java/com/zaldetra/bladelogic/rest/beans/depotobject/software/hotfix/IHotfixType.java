/*
 * Describes a hotfix type as JSON and as a Swagger model: an ID, a name and a BL value ID,
 * serialized in that order with null values dropped. HotfixTypeBean implements it by returning
 * values fixed at construction.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "bl_value_id", })
@ApiModel(value = "Hotfix Type", description = "Information about the type of hotfix.")
public interface IHotfixType {

    @ApiModelProperty(value = "Specifies the ID of hotfix type.", name = "id", example = "3", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(value = "Specifies the name of hotfix type.", name = "name", example = "SP1", position = 10)
    @JsonProperty(value = "name", index = 10)
    String getName();

    // Integer, so a missing value is null and bl_value_id is omitted. The snake_case key comes
    // from the annotation, not from the getBlValueId name.
    @ApiModelProperty(value = "Specifies the property set instance ID associated with the hotfix.", name = "bl_value_id", example = "8010", position = 15)
    @JsonProperty(value = "bl_value_id", index = 15)
    Integer getBlValueId();

}
