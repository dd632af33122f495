/*
 * Describes a depot group in JSON and Swagger as just an id and a path. When a request body is
 * declared as this interface, JsonDeserialize makes Jackson instantiate DepotGroupBean and fill it
 * through setGroupId and setPath.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = DepotGroupBean.class)
@ApiModel(
		value="Depot Group", description="Information about\u00a0the depot group such as ID and absolute path of the group."
		)
public interface IDepotGroup extends IGroupPath{
    /**
     * Redeclared only to attach depot-specific documentation. The JSON name stays "id", matching
     * IGroupPath.
     */
    @Override
    @ApiModelProperty(name = "id", example = "1000001", position=1, value = "Specifies the depot group ID.")
    @JsonProperty(value = "id", index = 1)
    @JsonPropertyDescription("Identifier of the group.")
	Integer getGroupId();
	void setGroupId(Integer id) ;
    @Override
    @ApiModelProperty(name = "path", example = "/Depot", position=3, value = "Specifies the absolute path of the depot group.")
    @JsonProperty(value = "path", index = 3)
    String getPath();
	void setPath(String path);
}
