package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public interface ICatalogUpdateOptions {

    /**
     * Written to JSON under the key "id", while the Swagger name is network_url.
     */
    @ApiModelProperty(name = "network_url", value = "Network URL for catalog download", example = "http://catalog.example", position = 1)
    @JsonProperty(value = "id", index = 1)
    String getNetworkUrl();
    
}
