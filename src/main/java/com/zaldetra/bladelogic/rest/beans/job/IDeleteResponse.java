/*
 * Defines the JSON and API-doc shape of a delete result: id first, then is_deleted. Null fields
 * are left out of the output, and incoming JSON is read into DeleteResponseBean.
 */
package com.zaldetra.bladelogic.rest.beans.job;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = DeleteResponseBean.class)
@JsonPropertyOrder({ "id", "is_deleted" })
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "Delete TSSA object", description = "Represents deleted TSSA object details.")
public interface IDeleteResponse
{
    @JsonProperty(value = "id", index = 1)
    @ApiModelProperty(name = "id", value = "Identifier of the TSSA object.", position = 1)
    Integer getId();
    // The explicit is_deleted name fixes the JSON key no matter how the getter is spelled, and
    // index 2 keeps it after id.
    @JsonProperty(value = "is_deleted", index = 2)
    @ApiModelProperty(name = "is_deleted", value = "Specifies the deleted status.", position = 2)
    Boolean getisDeleted();
}
