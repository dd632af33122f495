package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Reading this type builds a ServerBean, so ServerBean must keep implementing it. Null id or name
 * is left out of the output. Indexes 1 and 3 leave a gap, so a field can be added between them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ServerBean.class)
@JsonPropertyOrder({
	"id",
	"name"
})
@ApiModel(value="Servers", description = "Information about\u00a0the server group.")
public interface IServerIdentifier 
{
	/**
	 * get the asset ID.
	 * @return
	 */
	@ApiModelProperty(name="id", example="1", value="Specifies the server ID.", position=1)
	@JsonProperty(value = "id", index = 1)
	Integer getId();
	/**
	 * set the asset ID.
	 * @param id
	 */
	void setId(Integer id);
	/**
	 * Gets the asset name.
	 * @return
	 */
	@ApiModelProperty(name="name", example="localhost", value="Specifies the server name.", position=3)
	@JsonProperty(value = "name", index = 3)
	String getName();
	/**
	 * Sets the asset name.
	 * @param name
	 */
	void setName(String name);
}
