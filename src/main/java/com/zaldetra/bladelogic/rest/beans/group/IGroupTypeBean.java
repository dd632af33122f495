/*
 * Adds a type property to the basic group shape. GroupBean implements it, so every group bean
 * exposes type, which is null unless the typed constructor or setType supplied one.
 */
package com.zaldetra.bladelogic.rest.beans.group;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeGroupBean;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/*
 * Hold information about ObjectType of group
 *
 * */

@ApiModel(
		value="Group", description="Information about\u00a0group basic details including the type of group."
		)
public interface IGroupTypeBean extends IGroupBean{
    @JsonProperty(value = "type", index = 3)
    @ApiModelProperty(name = "type", position=3, value = "Type identifier and name of group (Server Smart Group, Job Group etc).")
	IObjectTypeGroupBean getType();
	
}
