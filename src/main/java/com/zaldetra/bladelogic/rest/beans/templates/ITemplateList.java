/*
 * Describes a page of templates as reference views, together with the total number of matching
 * records and hypermedia links. Jackson reads JSON for this interface into TemplateListBean.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=com.zaldetra.bladelogic.rest.beans.templates.TemplateListBean.class)
@JsonPropertyOrder({ "templates",
		 			 "total_records", })
@ApiModel(value="Templates",description="Information about the\u00a0list of all templates.")
public interface ITemplateList
{
	
	@JsonProperty(value="templates", index = 1)
	@ApiModelProperty(name = "templates", position = 1, value = "List of templates.")
	List<com.zaldetra.bladelogic.rest.beans.templates.ITemplateReference> getTemplates();

	// Serialized as total_records, while the setter that writes it is named setTotal.
	@JsonProperty(value="total_records", index=2)
	@ApiModelProperty(name="total_records",example = "12", position = 2, value = "Number of templates that match current search criteria.")
	Integer getTotalRecords();
	
	// TemplateListBean gets this method from its RepresentationModel superclass, so any links
	// added to that model are written under the links property.
	@JsonProperty("links")
	Links getLinks();

	void setTemplates(List<ITemplateReference> templates);
	void setTotal(Integer total);

}
