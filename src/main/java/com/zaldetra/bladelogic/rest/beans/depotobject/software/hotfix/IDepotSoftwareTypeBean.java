/*
 * Describes the software type of a depot item as JSON: ID, name and location, in that order, with
 * null values left out. IDepotSoftwareV2 returns it from getSoftwareType under the software_type
 * key.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.software.hotfix;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "location", })
@ApiModel(value = "Depot Software Type", description = "Information about\u00a0the default type of depot software.")
public interface IDepotSoftwareTypeBean {

    @ApiModelProperty(value = "Specifies the software type ID.", name = "id", example = "100001", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    @ApiModelProperty(value = "Specifies the name of software type.", name = "Name", example = "OS Service Pack", position = 2)
    @JsonProperty(value = "name", index = 2)
    String getName();

    // The example is a single space, so the generated docs show a blank sample location.
    @ApiModelProperty(value = "Specifies the location of the software.", name = "Location", example = " ", position = 3)
    @JsonProperty(value = "location", index = 3)
    String getLocation();

}
