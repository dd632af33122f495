/*
 * Declares the JSON and Swagger shape of a smart group: id, name, path, description and parent, in
 * that order, with null properties left out. Implementations such as SmartGroupBean supply the
 * values, while these annotations fix the property names and their order.
 */
package com.zaldetra.bladelogic.rest.beans.smartgroups;

import com.zaldetra.bladelogic.rest.beans.group.IGroupBean;
import com.zaldetra.bladelogic.rest.beans.group.IGroupTypeBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "Smart Group", description = "Information about\u00a0the smart group basic details and its immediate parent.")
public interface ISmartGroupBean extends IGroupBean {
	
	/**
	 * The getter is named getGroupId, but both the JSON property and the API property are named
	 * id.
	 */
	@Override
	@ApiModelProperty(value="Specifies the group ID.", name="id", position=1, example="2000000")
	@JsonProperty(value = "id", index = 1)
	@JsonPropertyDescription(value = "Identifier of the group")
	public Integer getGroupId();

	@Override
	@ApiModelProperty(value="Specifies the group name.", name="name", position=2, example="TestGroup")
	@JsonProperty(value = "name", index = 2)
	public String getName();

	@Override
	@ApiModelProperty(value="Specifies absolute path of the group.", name="path", position=3, example="/All Servers")
	@JsonProperty(value = "path", index = 3)
	public String getPath();
	
	@ApiModelProperty(value="Specifies description for the group created.", name="description", position=4, example="Server Smart Group")
	@JsonProperty(value = "description", index = 4)
	public String getDescription();
	
	/**
	 * Only the immediate parent is exposed, not the chain above it. It may be null, and NON_NULL
	 * then drops it from the output.
	 */
	@ApiModelProperty(value="Specifies parent details of the smart group.", name="parent", position=5)
	@JsonProperty(value = "parent", index = 5)
	public IGroupTypeBean getParent();

}
