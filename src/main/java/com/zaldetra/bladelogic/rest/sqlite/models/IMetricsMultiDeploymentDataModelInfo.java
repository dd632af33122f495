package com.zaldetra.bladelogic.rest.sqlite.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsMultiDeploymentDataModel.class)
@JsonPropertyOrder({"deployments", "data"})
@ApiModel(value = "Metrics details of the multi deployments", description = "List out the datetime and value elements of the requested metric parameter for multi deployments.")
public interface IMetricsMultiDeploymentDataModelInfo {

    /**
     * Get method for 'deployments' making it as annotation to hit the getter API.
     *
     * @return Return the deployments details with JSON property.
     */
    @JsonProperty(value = "deployments", index = 1)
    @ApiModelProperty(name = "deployments", example = "", value = "Specifies the list out all deployments for which metrics are captured.", position = 1)
    public Map<String, String> getDeployments();

    /**
     * Set method to set the value to the respective deployments details.
     *
     * @param deployments defines the deployments details.
     */
    public void setDeployments(Map<String, String> deployments);

    /**
     * Get method for 'data' making it as annotation to hit the getter API.
     *
     * @return Return the metric data details with JSON property.
     */
    @JsonProperty(value = "data", index = 2)
    @ApiModelProperty(name = "data", example = "", value = "Specifies the list out the metrics data of list of deployments configured.", position = 2)
    List<IDataPlaceHolderModelInfo> getData();

    /**
     * Set method to set the value to the respective data details.
     *
     * @param data defines the metrics data.
     */
    public void setData(List<IDataPlaceHolderModelInfo> data);

}
