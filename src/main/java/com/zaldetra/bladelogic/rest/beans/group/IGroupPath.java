/*
 * Gives the smallest group contract, an id and a path, each with a setter. IDepotGroup, IJobGroup
 * and IServerGroup build on it, and GroupBean implements it. The setters are what Jackson uses to
 * fill a concrete bean when one of those interfaces is deserialized.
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
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "path" })
@ApiModel(
		value="Group Parent Definition", description="Specifies information of the group."
		)
public interface IGroupPath {
    @JsonProperty(value = "id",  index = 1)
    @JsonPropertyDescription("Identifier of the group")
    @ApiModelProperty(name = "id", example = "1000001", position=1, value = "Specifies the group ID.")
	Integer getGroupId();
	// Writes the id directly and does not recompute the path, so a caller changing the id also
	// needs setPath.
	void setGroupId(Integer id);
    // Index 3 leaves position 2 for name, which only IGroupBean declares.
    @JsonProperty(value = "path", index = 3)
    @ApiModelProperty(name = "path", example = "/", position=3, value = "Specifies the group path.")
	String getPath();
	void setPath(String path);
}
