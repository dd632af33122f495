/*
 * Describes the JSON for a list of roles: the role objects, a total count and hypermedia links,
 * with Jackson building TSSARoleListResponseBean when it needs an instance. The interface has
 * getters only, so it defines the output shape and offers no setters.
 */
package com.zaldetra.bladelogic.rest.beans.rbac.role;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.Links;

@JsonPropertyOrder({"roles", "total_records"})
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = TSSARoleListResponseBean.class)
@ApiModel(value = "Role detail", description = "Information about\u00a0the list of all roles.")
public interface ITSSARoleList {

	@ApiModelProperty(value = "Specifies the role details.", name = "roles", position = 1)
	@JsonProperty(value = "roles", index = 1)
	public List<ITSSARole> getRoles();

	@ApiModelProperty(value = "The number of records that match the search criteria.", name = "total_records", example = "12", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

	// links is absent from the property order, so Jackson writes it after roles and total_records.
	@JsonProperty("links")
	public Links getLinks();

}
