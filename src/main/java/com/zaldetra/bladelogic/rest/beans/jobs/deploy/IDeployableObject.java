/*
 * Identifies a piece of depot software or a blpackage by numeric ID and name. It is read from JSON
 * as DeployableObject, and null fields are omitted on output.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonPropertyOrder({"id", "name"})
@JsonDeserialize(as = DeployableObject.class)
@ApiModel(value = "Deployable Softwares", description = "Specifies deployable software to be set on deploy job.")
public interface IDeployableObject {
    // IDeployableSoftware pairs the ID with property overrides, whereas this type pairs it with a
    // display name; both write id as the first field.
    @ApiModelProperty(name = "id", value = "Specifies ID of the depot software or blpackage.", example = "1", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();
    void setId(Integer id);
    
    @ApiModelProperty(name = "name", value = "Specifies name of the depot software or blpackage.", example = "TSSASoftware", position = 5)
    @JsonProperty(value = "name", index = 5)
    String getName();
    void setName(String name);
    
}
