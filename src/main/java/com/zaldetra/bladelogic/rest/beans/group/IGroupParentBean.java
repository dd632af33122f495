/*
 * Extends the basic group shape with a description and a parent link. Beans such as the patch,
 * depot and job group classes implement it, usually filling the parent through their id-only
 * constructor.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/*
 * Hold information about group/devicegroups/smartgroups
 * 
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(
		value="Group Definition", description="Information about\u00a0the group and the parent group."
		)
public interface IGroupParentBean extends IGroupBean{
    @JsonProperty(value = "description", index = 4)
    @ApiModelProperty(name = "description", example = "Server Group", position=4, value = "Specifies the description of the group.")
	String getDescription();
    /**
     * Index values 4 and 5 place description and parent after id, name and path.
     */
    @JsonProperty(value = "parent", index = 5)
    @ApiModelProperty(name = "parent", example = "Server Group", position=5, value = "Specifies the parent of the group.")
	IGroupBean getParent();
}
