package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The Interface IMetricsListInfrastructureInfo.
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsListInfrastructureInfoBean.class)
@JsonPropertyOrder({ "infra_details_lst", "total_records" })
@ApiModel(value = "Metrics List all deployment's infrastructure details", description = "List out all infrastructure details of all configured deployments.")
public interface IMetricsListInfrastructureInfo {

	/**
	 * Gets the infra details list.
	 *
	 * @return the infra details list
	 */
	@ApiModelProperty(name = "infra_details_lst", example = "", value = "Specifies the list of all infrastructure details available.", position = 1)
	@JsonProperty(value = "infra_details_lst", index = 1)
	public List<IMetricsInfrastructureInfo> getInfraDetailsList();
	
	/**
	 * Gets the total records.
	 *
	 * @return the total records
	 */
	@ApiModelProperty(name = "total_records", example = "1", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();

}
