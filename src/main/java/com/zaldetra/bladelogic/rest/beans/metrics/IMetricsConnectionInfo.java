/*
 * Read-only JSON and Swagger contract for connection pool counts: total, available, used, maximum,
 * primary and secondary. Jackson reads incoming JSON into MetricsConnectionInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Every count is an Integer, so under NON_NULL a null count is left out of the JSON entirely.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsConnectionInfoBean.class)
@JsonPropertyOrder({ "num_conns", "avail_conns", "used_conns", "max_conns", "primary_conns", "secondary_conns" })
@ApiModel(value = "Different Connection Pool Details", description = "Information about\u00a0the different connection pool data available.")
public interface IMetricsConnectionInfo {

	@ApiModelProperty(name = "num_conns", example = "100", value = "Specifies the total number of connections.", position = 1)
	@JsonProperty(value = "num_conns", index = 1)
	public Integer getNumConnect();

	@ApiModelProperty(name = "avail_conns", example = "90", value = "Specifies the number of available connections.", position = 2)
	@JsonProperty(value = "avail_conns", index = 2)
	public Integer getAvailConnect();

	// In the examples, used plus available equals the total: 10 + 90 = 100.
	@ApiModelProperty(name = "used_conns", example = "10", value = "Specifies the number of used connections.", position = 3)
	@JsonProperty(value = "used_conns", index = 3)
	public Integer getUsedConnect();

	// Its index is 5 and no property uses index 4, while the class-level order list still places
	// max_conns fourth.
	@ApiModelProperty(name = "max_conns", example = "200", value = "Specifies the max number of connections.", position = 4)
	@JsonProperty(value = "max_conns", index = 5)
	public Integer getMaxConnect();

	@ApiModelProperty(name = "primary_conns", example = "100", value = "Specifies the primary number of connections.", position = 6)
	@JsonProperty(value = "primary_conns", index = 6)
	public Integer getPrimaryConnect();

	// No setters are declared, so the values come only through the implementing class.
	@ApiModelProperty(name = "secondary_conns", example = "100", value = "Specifies the secondary number of connections.", position = 7)
	@JsonProperty(value = "secondary_conns", index = 7)
	public Integer getSecondaryConnect();

}
