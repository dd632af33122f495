/*
 * Names one software item for a deploy job by ID together with any property overrides, and serves
 * as the element type of the job response's software_list. Jackson builds it as DeployableSoftware
 * and leaves out a null properties list.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = Include.NON_NULL)
@JsonPropertyOrder(value = {"id", "properties"})
@JsonDeserialize(as = DeployableSoftware.class)
@ApiModel(value = "Deployable Software", description = "Specifies deployable software to be set on deploy job.")
public interface IDeployableSoftware {

    @ApiModelProperty(name = "id", value = "Specifies ID of the depot software or blpackage.", example = "1", position = 1)
    @JsonProperty(value = "id", index = 1)
    Integer getId();

    void setId(Integer id);

    // Each override is an IProperties entry. An empty list is still written, because NON_NULL
    // drops only nulls.
    @ApiModelProperty(name = "properties", value = "Specifies overriden properties for depot software or blpackage.", position = 5)
    @JsonProperty(value = "properties", index = 5)
    List<IProperties> getProperties();

    void setProperties(List<IProperties> properties);

}
