/*
 * Wraps all metrics rows captured in the local data source with a total count. The list elements
 * are a concrete bean type, and JSON read into the wrapper is bound to MetricsListSQLiteInfoBean.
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
@JsonDeserialize(as = MetricsListSQLiteInfoBean.class)
@JsonPropertyOrder({ "metrics_data", "total_records" })
@ApiModel(value = "Metrics Local data source Data", description = "List out all metrics information captured in local datasource.")
public interface IMetricsListSQLiteInfo {

	// The elements are the concrete MetricsSQLiteInfoBean rather than an interface, so Jackson
	// builds each item directly from that class. A null list is left out, while an empty one is
	// written as an empty array.
	@ApiModelProperty(name = "metrics_data", example = "", value = "Specifies all metrics information captured in local datasource.", position = 1)
	@JsonProperty(value = "metrics_data", index = 1)
	public List<MetricsSQLiteInfoBean> getAllData();	
	
	// The Integer count is left out when it is null. Nothing here checks it against the size of
	// the list.
	@ApiModelProperty(name = "total_records", example = "22", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();
	
}
