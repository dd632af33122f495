/*
 * Declares the read-only JSON shape of a server decommission result: id, name and
 * is_decommissioned, in that order. Since no setters are declared, Jackson builds
 * ServerDecommissionResponseBean whenever this interface is the target of deserialization.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Null fields are left out of the output, and because the status is a boxed Boolean, a null status
 * is omitted rather than written as false.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ServerDecommissionResponseBean.class)
@JsonPropertyOrder({
		"id",
		"name",
		"is_decommissioned"
})

@ApiModel(value = "Decommission TSSA server", description = "Represents decommissioned TSSA server details.")
public interface IServerDecommissionResponse
{

	/**
	 * Get the TSSA Id.
	 * 
	 * @return
	 */
	@ApiModelProperty(name = "id", value = "Identifier of the TSSA object.", position=1)
	@JsonProperty(value = "id", index = 1)
	public Integer getId();

	/**
	 * Gets the server name.
	 * 
	 * @return
	 */

	@ApiModelProperty(name = "name", value = "Specifies the decommissioned server name.", position=2)
	@JsonProperty(value = "name", index = 2)
	String getName();

	
	/**
	 * Gets the server decommission status.
	 * 
	 * @return
	 */
	
	@ApiModelProperty(name = "is_decommissioned", value = "Specifies the decommissioned server status.", position=3)
	@JsonProperty(value = "is_decommissioned", index = 3)
	Boolean getisDecommissioned();


}
