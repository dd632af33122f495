/*
 * Describes a patch product as JSON with an ID and a name, in that order, with null values
 * omitted. The blank lines and trailing comma inside the order list do not change the order.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({

    "id", "name",

})
@ApiModel(value = "Patch product", description = "Information about\u00a0a patch product.")
public interface IPatchProductBean {

    // Integer ID; a null value drops the id key from the output.
    @ApiModelProperty(value = "Specifies the patch ID.", name = "id", example = "2000003", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(value = "Specifies the name of software type.", name = "Name", example = "WINDOWS SERVER 2012 R2 DATACENTER (X64)", position = 2)
    @JsonProperty(value = "name", index = 2)
    String getName();

}
