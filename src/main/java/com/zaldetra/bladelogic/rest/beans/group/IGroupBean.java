/*
 * Defines the output shape of a group as id, name and path, and is the declared type of the parent
 * property in IGroupParentBean. NON_NULL omits any of the three that is null. JsonPropertyOrder
 * and the index values agree on writing id, then name, then path.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/*
 * Hold information about group/devicegroups/smartgroups
 *
 * */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "path" })
@ApiModel(
		value="Group Parent Definition", description="Information about\u00a0the parent group."
		)
public interface IGroupBean {
    @JsonProperty(value = "id", index = 1)
    @JsonPropertyDescription("Specifies the ID of the group.")
    @ApiModelProperty(name = "id", example = "1000001", position=1, value = "Specifies the group ID.")
	Integer getGroupId();
    // There is no matching setter in this interface, so by itself it only serves output.
    @JsonProperty(value = "name", index = 2)
    @ApiModelProperty(name = "name", example = "TestGroup", position=2, value = "Specifies the group name.")
	String getName();
    
    @JsonProperty(value = "path", index = 3)
    @ApiModelProperty(name = "path", example = "/", position=3, value = "Specifies absolute path of the group.")
	String getPath();
	
}
