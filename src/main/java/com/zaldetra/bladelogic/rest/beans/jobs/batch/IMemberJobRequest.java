/*
 * Defines the member job fields a caller supplies: name, sequence_id and path, each with a getter
 * and a matching setter. The order list also names "id", which is declared on the IMemberJob
 * extension rather than here. Deserialization produces a MemberJobBean, the same bean IMemberJob
 * uses.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Holds properties of member of a batch job.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "id", "name", "sequence_id", "path" })
@JsonDeserialize(as = MemberJobBean.class)
@ApiModel(value = "Member Jobs Request", description = "Specifies member job request of a specific batch job.")
public interface IMemberJobRequest {

	@ApiModelProperty(name = "name", value = "Specifies name of the member job of a batch job.", position = 5, example = "NSHScriptJob")
	@JsonProperty(value = "name", index = 5)
	public String getName();

	public void setName(String name);

	// Declared as Integer, so an omitted sequence_id stays null and is dropped from output instead
	// of being written as 0.
	@ApiModelProperty(name = "sequence_id", value = "Specifies sequence ID of the member job of a batch job.", position = 10, example = "2")
	@JsonProperty(value = "sequence_id", index = 10)
	public Integer getSequenceId();

	public void setSequenceId(Integer sequenceId);

	// Stored as a plain string such as the example "/NSHScriptJobs", with no parsing or checking
	// in this interface.
	@ApiModelProperty(name = "path", value = "Specifies path of the member job of a batch job.", position = 15, example = "/NSHScriptJobs")
	@JsonProperty(value = "path", index = 15)
	public String getPath();

	public void setPath(String path);
}
