/*
 * Exposes the network URL from which a catalog is downloaded, written to JSON under network_url.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

public interface ICatalogUpdateOptions {

    @ApiModelProperty(name = "network_url", value = "Network URL for catalog download", example = "http://catalog.example", position = 1)
    @JsonProperty(value = "network_url", index = 1)
    String getNetworkUrl();
    
}
