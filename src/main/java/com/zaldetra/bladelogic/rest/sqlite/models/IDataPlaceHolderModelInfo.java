package com.zaldetra.bladelogic.rest.sqlite.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = DataPlaceHolderModelInfoBean.class)
@JsonPropertyOrder({"date", "value"})
@ApiModel(value = "Metrics values of deployments", description = "List out metrics values of all configured deployments.")
public interface IDataPlaceHolderModelInfo {
    /**
     * Get method for date making it as annotation to hit the getter API.
     *
     * @return Return the date with JSON property.
     */
    @JsonProperty(value = "date", index = 1)
    @ApiModelProperty(name = "date", example = "1", value = "Specifies the date for the metrics value.", position = 1)
    String getDate();

    /**
     * Get method for values making it as annotation to hit the getter API.
     * @return Return the value with JSON property.
     */
    @JsonProperty(value = "values", index = 2)
    @ApiModelProperty(name = "values", example = "", value = "Specifies the values associated with the available data.", position = 2)
    Map<String, Integer> getValues();


    /**
     * Set method to set the date value to the respective metric values.
     *
     * @param date defines the date value. (Date has no restriction on on data type as it hold the space. Therefore used String).
     */
    public void setDate(String date);

    /**
     * Set method to set the value to the respective metric values.
     *
     * @param value defines the metrics value. (value has restriction only to the Integer data type.).
     */
    public void setValues(Map<String, Integer> value);
}
