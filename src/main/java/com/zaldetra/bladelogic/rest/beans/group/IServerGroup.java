/*
 * Narrows a server group to an id and a path for JSON and Swagger, with NON_NULL omitting
 * whichever is null. JsonDeserialize sends deserialization of this interface to ServerGroupBean.
 * Here the path uses index 2 rather than 3, which fits the two-property order declared on this
 * interface.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/*
 * Hold information about ServerGroup
 *
 * */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "path" })
@JsonDeserialize(as = ServerGroupBean.class)
@ApiModel(
		value="Server Group Definition", description="Information about\u00a0the server group."
		)
public interface IServerGroup extends IGroupPath{
    @Override
    @ApiModelProperty(name = "id", example = "1000001", position=1, value = "Specifies the ID of the server group.")
    @JsonProperty(value = "id", index = 1)
    @JsonPropertyDescription("Identifier of the server group")
	Integer getGroupId();
	void setGroupId(Integer id);
    // Redeclared so the example and position describe a server group path, and so that the path
    // index matches JsonPropertyOrder.
    @Override
    @ApiModelProperty(name = "path", example = "/windows_servers", position=2, value = "Specifies the absolute path of the server group.")
    @JsonProperty(value = "path", index = 2)
	String getPath();
	void setPath(String path);
}
