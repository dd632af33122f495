/*
 * Holds a smart agent state as an id and a name, written by Jackson as "id" then "name" and
 * described as a Swagger model. Fields are set only through the constructors, since the class has
 * no setters.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder({"id", "name"})
@ApiModel(value = "Smart Agent State", description = "Information about\u00a0the state of the smart agent.")
public class SmartAgentStateBean {

    private Integer id;
    private String name;

    // Leaves both fields null; unlike OSBean this class carries no NON_NULL rule, so nulls are not
    // filtered out by an annotation here.
    public SmartAgentStateBean() {}

    public SmartAgentStateBean(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
    
    @ApiModelProperty(name = "id", example = "100", value = "Specifies ID of the smart agent state on managed server.", position = 1)
    @JsonProperty(value = "id", index = 1)
    public Integer getId() {
        return id;
    }

    @ApiModelProperty(name = "name", example = "Available", value = "Specifies the smart agent state on managed server.", position = 2)
    @JsonProperty(value = "name", index = 2)
    public String getName() {
        return name;
    }
}
