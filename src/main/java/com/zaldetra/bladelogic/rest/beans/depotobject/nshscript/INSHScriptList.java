/*
 * Describes the JSON for a set of NSH script search results: the matching scripts, a total count
 * and hypermedia links. Jackson deserializes this into NSHScriptListBean and omits null
 * properties.
 */
package com.zaldetra.bladelogic.rest.beans.depotobject.nshscript;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

/**
 * 
 *This interface contains NSH script list and total records as JSON properties.
 * 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=NSHScriptListBean.class)
@JsonPropertyOrder({"nsh_scripts","total_records"})
@ApiModel(value = "TSSA NSH script list", description="Information about\u00a0TrueSight Server Automation NSH script.")
public interface INSHScriptList {
	
	@JsonProperty(value = "nsh_scripts", index = 1)
	@ApiModelProperty(name = "nsh_scripts", position = 1, value = "List of all NSH scripts that match the search criteria.")
	public List<INSHScript> getNSHScript();
	
	// The value is whatever the implementation was constructed with; NSHScriptListBean does
	// nothing to tie it to the size of nsh_scripts.
	@JsonProperty(value = "total_records", index = 2)
	@ApiModelProperty(name = "total_records", position = 2,example="1",value = "Number of job runs that match current search criteria")
	public Integer getTotalRecords();
	
	// NSHScriptListBean does not declare this method itself; it is satisfied by
	// RepresentationModel.getLinks, which it inherits.
	@JsonProperty("links")
	public Links getLinks();

}
