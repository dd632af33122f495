/*
 * Wraps the status items of each deployment's app server together with a total count, for a
 * metrics JSON response. The interface is read-only because it declares no setters. JSON read into
 * this type is bound to MetricsListAppServerStatusInfoBean.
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
@JsonDeserialize(as = MetricsListAppServerStatusInfoBean.class)
@JsonPropertyOrder({ "db_svc_details_lst", "total_records" })
@ApiModel(value = "Metrics List all deployment's details", description = "List out all the deployments details of all the deployments configured.")
public interface IMetricsListAppServerStatusInfo {
	// Elements are IAppServerStatusInfo values, written under deployment_list. Under NON_NULL a
	// null list is left out, but an empty list is still written as an empty array.
	@ApiModelProperty(name = "deployment_list", example = "", value = "Specifies the list out all deployments details of all configured deployments available.", position = 1)
	@JsonProperty(value = "deployment_list", index = 1)
	public List<IAppServerStatusInfo> getDeploymentsList();	
	
	// total_records is an Integer rather than an int, so a null count is left out of the output
	// instead of being written as 0. Nothing in this interface ties the count to the size of the
	// list.
	@ApiModelProperty(name = "total_records", example = "22", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
