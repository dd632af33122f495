/*
 * Describes the short form of a template, used in lists and compliance-job details: id, version
 * id, name and owning group. Jackson reads JSON for this interface into TemplateBaseBean and drops
 * null values. ITemplate extends it with the full set of properties.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = com.zaldetra.bladelogic.rest.beans.templates.TemplateBaseBean.class)
@JsonPropertyOrder({ "template_id", 
					 "template_version_id",
					 "template_name", 
					 "template_group"})
@ApiModel(value="Template Details", description="Information about\u00a0the template related to compliance job.")

public interface ITemplateReference  {
	
	@JsonProperty(value="id", index = 1)
	@ApiModelProperty(name="id",  example = "1", value = "Specifies the template ID.", position = 1)
	Integer getId();
	
	@JsonProperty(value="version_id", index = 2)
	@ApiModelProperty(name="version_id",  example = "1", value = "Specifies the template version ID.", position = 2)
	Integer getVersionId();
	
	@JsonProperty(value="name", index = 3)
	@ApiModelProperty(name="name",  example = "DISA-AIX6.1", value = "Specifies the template name.", position = 3)
	String getName();
	
	
	// TemplateBaseBean leaves the group null when the row's group_id is NULL. NON_NULL inclusion
	// then omits the group property from output.
	@JsonProperty(value="group", required=true, index = 4)
	@ApiModelProperty(name="group", required=true, value = "Specifies the template group details.", position = 4)
	ITemplateBaseGroup getGroup();
	
	void setId(Integer id);
	void setVersionId(Integer versionId);
	void setGroup(ITemplateBaseGroup group);
	void setName(String name);
}
