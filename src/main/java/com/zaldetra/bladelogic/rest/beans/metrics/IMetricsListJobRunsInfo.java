/*
 * Wraps the jobs that are waiting to run with a total count. Each item is an IMetricsJobRunsInfo,
 * and incoming JSON is bound to MetricsListJobRunsInfoBean.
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
@JsonDeserialize(as = MetricsListJobRunsInfoBean.class)
@JsonPropertyOrder({ "jobs_waiting", "total_records" })
@ApiModel(value = "Metrics list all jobs watiting", description = "List out information about waiting jobs of all configured deployments.")
public interface IMetricsListJobRunsInfo {

	// The getter's Java name says deployments, but clients see jobs_waiting holding
	// IMetricsJobRunsInfo items. A null list is left out, while an empty one is still written.
	@ApiModelProperty(name = "jobs_waiting", example = "", value = "Specifies the list of all jobs waiting to run.", position = 1)
	@JsonProperty(value = "jobs_waiting", index = 1)
	public List<IMetricsJobRunsInfo> getDeploymentsList();
	
	// The Integer count is written second, or left out when it is null. It is not computed from
	// the list here.
	@ApiModelProperty(name = "total_records", example = "1", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
