/*
 * Wraps the database service details of every configured deployment with a total count for a
 * metrics response. Incoming JSON is bound to MetricsListDatabaseServiceInfoBean, and the
 * interface itself exposes only getters.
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
@JsonDeserialize(as = MetricsListDatabaseServiceInfoBean.class)
@JsonPropertyOrder({ "db_svc_details_lst", "total_records" })
@ApiModel(value = "Metrics list all deployment's database service details", description = "List out all dataservice service details of all configured deployments.")
public interface IMetricsListDatabaseServiceInfo {

	// The method name as it stands never reaches the wire. Clients see db_svc_details_lst holding
	// IMetricsDatabaseServiceInfo items. A null list is left out, while an empty list stays as an
	// empty array.
	@ApiModelProperty(name = "db_svc_details_lst", example = "", value = "Specifies the list of all database service details available of all deployments available.", position = 1)
	@JsonProperty(value = "db_svc_details_lst", index = 1)
	public List<IMetricsDatabaseServiceInfo> getJobManagerDetilsList();
	
	// The Integer count is written second, or left out entirely when it is null.
	@ApiModelProperty(name = "total_records", example = "1", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
