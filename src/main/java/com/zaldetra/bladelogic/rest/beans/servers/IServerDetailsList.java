/*
 * Describes a server search result: each server with its requested properties, plus a total record
 * count.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public interface IServerDetailsList {

	/**
	 * Gets the ServerDetailsBeans in the list.
	 * @return
	 */
	@ApiModelProperty(name = "server_list", value = "List of servers with requested properties, "
			+ "if provided in 'properties', matching the condition, if specified in 'condition_tree'", position = 1)
	@JsonProperty(value = "server_list", index = 1)
	public List<IServerDetailsProperties> getServerDetails();

	/**
	 * Not a getter or setter, so Jackson does not treat it as a JSON property.
	 */
	public void add(IServerDetailsProperties serverDetails);

	@ApiModelProperty(name = "total_records", example = "10", value = "The number of records that match the search criteria.", position = 10)
	@JsonProperty(value = "total_records", index = 10)
	public Integer getTotalRecords();

	/**
	 * Nothing here ties this count to the size of the list; the count is set on its own.
	 */
	public void setTotalRecords(Integer i);
}
