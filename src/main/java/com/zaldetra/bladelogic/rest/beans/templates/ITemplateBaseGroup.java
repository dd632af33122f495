/*
 * Describes a template group by its name, numeric id and path. Jackson reads JSON for this
 * interface into TemplateBaseGroupBean and omits null values on output.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = com.zaldetra.bladelogic.rest.beans.templates.TemplateBaseGroupBean.class)
@JsonPropertyOrder({ "name",
                     "id",
                     "path",})
@ApiModel(value="Group Parent Definition", description="Specifies information of the group.")
public interface ITemplateBaseGroup {
	
	// The index values set the JSON output order to name, id, path. The Swagger positions are
	// separate from that order.
	@JsonProperty(value="name", index = 1)
	@ApiModelProperty(name = "name", example = "DISA Templates", position = 3, value = "Specifies the template group name.")
	String getName();
	void setName(String name);
	
	@JsonPropertyDescription("Identifier of the group")
	@JsonProperty(value="id", index = 2)
	@ApiModelProperty(name = "id", example = "1000001", position = 1, value = "Specifies the template group ID.")
	Integer getId();
	void setId(Integer id);
	
	// TemplateBaseGroupBean fills the path from the group factory's qualified name for the id, not
	// from the stored group name.
	@JsonProperty(value="path", index = 3)
	@ApiModelProperty(name = "path", example = "/", position = 3, value = "Specifies the template group path.")
	String getPath();
	void setPath(String path);
}
