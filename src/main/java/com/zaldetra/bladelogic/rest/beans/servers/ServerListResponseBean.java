/*
 * Wraps a list of ServerBean objects and a separate total for the server list response, written as
 * server_list and total_records.
 */
package com.zaldetra.bladelogic.rest.beans.servers;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

/**
 * Server bean response to create list of server as response for list API.
 */
@ApiModel(value = "Server List", description = "Information about TrueSight Server Automation servers.")
public class ServerListResponseBean extends RepresentationModel{
	
	List<ServerBean> m_servers;
	/**
	 * The caller supplies this total instead of it being taken from the list's size, so it can
	 * differ from the number of entries in server_list.
	 */
	Integer m_total;

	@JsonCreator
  public ServerListResponseBean(List<ServerBean> servers, Integer totalRecords) {
    super();
    m_servers = servers;
    m_total = totalRecords;
}
	
	
  @ApiModelProperty(name = "server_list", example = "", value = "List of servers", position = 1)
  @JsonProperty(value = "server_list", index = 1)
  public List<ServerBean> getServers(){
    return m_servers;
  }
  
  @ApiModelProperty(name = "total_records", example = "23", value = "The number of records that match the search criteria.", position = 2)
  @JsonProperty(value = "total_records", index = 2)
  public Integer getTotalRecords() {
		return m_total;
  }
}
