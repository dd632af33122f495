/*
 * Declares the JSON shape of one date/value point of a metric for a single deployment, written
 * with date first and value second. Jackson deserializes the interface as
 * MetricsSingleDeploymentDataModel, and null properties are left out of the output.
 */
package com.zaldetra.bladelogic.rest.sqlite.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "Metrics details of the single deployment", description = "List out datetime and value elements of the requested metric parameter and deployment.")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsSingleDeploymentDataModel.class)
@JsonPropertyOrder({
	"date",
	"value"
	})
public interface IMetricsSingleDeploymentDataModelInfo {

	@JsonProperty(value = "date", index = 1)
	@ApiModelProperty(value = "Specifies the date time stamp of the regular intervals for which metric value is captured.", example = "", notes = "", name = "date", position = 1)
	public String getDate();

	// Because value is a primitive int it is never null, so NON_NULL never drops it and an absent
	// reading is written as 0.
	@JsonProperty(value = "value", index = 2)
	@ApiModelProperty(value = "Specifies the value of the metric parameter for the above specific date.", example = "", notes = "", name = "value", position = 2)
	public int getValue();

	public void setDate(String date);

	public void setValue(int value);

} // end of interface
