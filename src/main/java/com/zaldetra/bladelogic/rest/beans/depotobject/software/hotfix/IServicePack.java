/*
 * Describes a service pack as JSON with an ID and a name, in that order, with null values left
 * out. This matches the id and name part of IHotfixType.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", })
@ApiModel(value = "Service Pack", description = "Information about\u00a0the service pack definition.")
public interface IServicePack {

    // Boxed Integer, so an unknown ID is omitted rather than written as 0.
    @ApiModelProperty(value = "Specifies the ID of service pack.", name = "id", example = "3", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(value = "Specifies the name of service pack.", name = "name", example = "SP1", position = 10)
    @JsonProperty(value = "name", index = 10)
    String getName();

}
