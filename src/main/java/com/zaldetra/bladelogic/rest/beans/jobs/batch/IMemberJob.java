/*
 * Extends the member job request shape with the read-side fields id and type, giving the full
 * member job as it appears in a batch job's members list. The inherited name, sequence_id and path
 * keep their own indexes, and the order list adds type last. Null fields are omitted, and
 * deserialization builds a MemberJobBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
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
@JsonPropertyOrder({ "id", "name", "sequence_id", "path", "type" })
@JsonDeserialize(as = MemberJobBean.class)
@ApiModel(value = "Member Jobs", description = "Specifies member job details of a specific batch job.")
public interface IMemberJob extends IMemberJobRequest {

	// Not part of IMemberJobRequest, so only this response-side view exposes the member's numeric
	// id. Because it is an Integer, an absent id stays null and is omitted.
	@ApiModelProperty(name = "id", required = false, position = 1, value = "Specifies ID of the member job of a batch job.", example = "1")
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	public void setId(Integer id);

	// Serialized under the short key "type" with index 20, after the inherited path at index 15.
	@ApiModelProperty(name = "type", required = false, position = 20, value = "Specifies the object type.")
	@JsonProperty(value = "type", index = 20, required = false)
	public IObjectTypeJobBean getObjectTypeJobBean();

	public void setObjectTypeJobBean(IObjectTypeJobBean objectTypeJobBean);
}
