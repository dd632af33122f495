/*
 * Read-only JSON view of a role, holding only its numeric ID and its name. Both values are set
 * once through the constructor and never change afterwards, because the class has no setters.
 * Jackson writes them as "id" and then "name", following the property order and indexes, and
 * Swagger documents the same two fields in the same order.
 */
package com.zaldetra.bladelogic.rest.beans.rbac;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonPropertyOrder(value = { "id", "name" })
@ApiModel(value = "TSSA Role",
        description = "Information about\u00a0TrueSight Server Automation role ID and name.")
public class BLRoleBean {

    
    private Integer id;
    
    private String name;

    // Stores both arguments as given, with no checks, so a null ID or name passes straight through
    // to the getters.
    public BLRoleBean(Integer pId, String pName) {
        id = pId;
        name = pName;
    }

    @ApiModelProperty(name = "id",
            value = "Specifies the role ID in TrueSight Server Automation.",
            example = "2000000",
            position = 1)
    @JsonProperty(value = "id",
            index = 1)
    public Integer getId() {
        return id;
    }

    @ApiModelProperty(name = "name",
            value = "Specifies the role name in TrueSight Server Automation.",
            example = "Patching/Compliance Admins",
            position = 2)
    @JsonProperty(value = "name",
            index = 2)
    public String getName() {
        return name;
    }
}
