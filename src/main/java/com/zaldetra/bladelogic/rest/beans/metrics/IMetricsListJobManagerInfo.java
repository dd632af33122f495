/*
 * Wraps the job manager service details of the deployments with a total count for a metrics
 * response. JSON read into this type is bound to MetricsListJobManagerInfoBean.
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
@JsonDeserialize(as = MetricsListJobManagerInfoBean.class)
@JsonPropertyOrder({ "job_mgr_details_lst", "total_records" })
@ApiModel(value = "List all deployment's job manager service details", description = "List all job manager service details of all deployments, 0 for config.")
public interface IMetricsListJobManagerInfo {

	// Items are IMetricsJobManagerInfo values under job_mgr_details_lst. The Java method name does
	// not appear in the JSON. A null list drops the key, while an empty one appears as an empty
	// array.
	@ApiModelProperty(name = "job_mgr_details_lst", example = "", value = "Specifies the list of all job manager service details available.", position = 1)
	@JsonProperty(value = "job_mgr_details_lst", index = 1)
	public List<IMetricsJobManagerInfo> getJobManagerDetilsList();
	
	// Being an Integer, the count can be null, in which case NON_NULL leaves it out instead of
	// writing 0.
	@ApiModelProperty(name = "total_records", example = "2", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
