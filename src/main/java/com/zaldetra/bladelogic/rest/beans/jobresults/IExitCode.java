/*
 * Describes an exit code as a numeric id plus its display text. It is serialized as id then name,
 * with nulls omitted, and incoming JSON is read into ExitCodeBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = ExitCodeBean.class)
@JsonPropertyOrder({ "id", "name" })
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "ExitCode", description = "Provides information about the exit code on the server.")
public interface IExitCode
{
    @JsonProperty(value = "id", index = 1)
    @ApiModelProperty(name = "id", example = "1", value = "Identifier of the exit code.", position = 1)
    Integer getId();

    void setId(Integer id);

    // JobResultDeviceBean fills this pair from the exit_code_id and exit_code_name columns of the
    // same result row.
    @JsonProperty(value = "name", index = 2)
    @ApiModelProperty(name = "name", example = "localhost", value = "Displays the actual message based on the exit code identifier.", position = 2)
    String getName();

    void setName(String name);
}
