/*
 * Defines the JSON shape of a list of metrics parameter names together with a count, serialized as
 * parameters_list then total_records with null members omitted, and read back as
 * MetricsParametersListInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsParametersListInfoBean.class)
@JsonPropertyOrder(value = { "parameters_list", "total_records" })
@ApiModel(value = "List of all metrics parameters", description = "List all parameters which are available for retrieving metrics data.")
public interface IMetricsParametersListInfo {

	@ApiModelProperty(name = "parameters_list", example = "[\"jvm\",\"wits\",\"lwwits\"]", value = "Specifies the list of all parameters available for metrics data.", position = 1)
	@JsonProperty(value = "parameters_list", index = 1)
	public List<String> getParametersList();

	// The count is a boxed Integer, so an unset count is null and, under NON_NULL, the key
	// disappears rather than showing 0. Nothing here ties it to the size of parameters_list.
	@ApiModelProperty(name = "total_records", example = "3", value = "The number of records that match the search criteria.", position = 2)
	@JsonProperty(value = "total_records", index = 2)
	public Integer getTotalRecords();
}
