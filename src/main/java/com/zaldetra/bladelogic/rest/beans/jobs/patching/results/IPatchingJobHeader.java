/*
 * Adds a required catalog, a depot group, to the common job header. Jackson reads it as
 * PatchingJobHeader, and JsonPropertyOrder places catalog right after group among the header
 * fields.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchingJobHeader.class)
@JsonPropertyOrder({ "id", "name", "description", "group", "catalog", "type", "user_created", "role_created", "user_modified", "role_modified", "acl", "date_created","date_modified"  })
@ApiModel(value = "Patching Job Details", description = "Detailed information about the patching jobs.")
public interface IPatchingJobHeader extends IJobHeader {

	// Index and position 5 put catalog right after group, matching its slot in JsonPropertyOrder;
	// the other names in that list are not declared in this type.
	@ApiModelProperty(name = "catalog", required = true, value = "Specifies the catalog of the patching job searched.", position = 5)
	@JsonProperty(value = "catalog", required = true, index = 5)
	public IDepotGroup getCatalog();
	public void setCatalog(IDepotGroup catalog);
	
}
