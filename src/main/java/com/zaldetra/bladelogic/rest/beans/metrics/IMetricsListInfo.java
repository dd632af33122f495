/*
 * Serves as the top-level JSON shape for listing application servers: a list under appserver_list
 * followed by a total count. JSON read into this type is bound to MetricsListInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListInfoBean.class)
@JsonPropertyOrder({ "appserver_list", "total_records" })
@ApiModel(value = "Metrics List of All Appservers", description = "List out information of all application servers.")
public interface IMetricsListInfo {

	// Elements are typed as IMetricsListInfo itself, so each item has the same shape with its own
	// appserver_list and total_records. Jackson writes them recursively, and under NON_NULL any
	// null field inside an item is left out.
	@ApiModelProperty(name = "appserver_list", example = "", value = "Specifies the list of applicaton servers with their details.", position = 1)
	@JsonProperty(value = "appserver_list", index = 1)
	public List<IMetricsListInfo> getAppServerMetricsList();	
	
	// The Integer count can be null, and then it is left out rather than written as 0.
	@ApiModelProperty(name = "total_records", example = "23", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();
	
}
