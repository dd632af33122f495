/*
 * Copies the network URL and the payload source and destination locations out of catalog update
 * job options into a flat bean, written as JSON under snake_case keys. The constructor is the only
 * way to build one, and the setters let each value be changed afterwards.
 */
package com.zaldetra.bladelogic.rest.beans.catalogs;

import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJobOptions;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unlike most beans here, this class carries no class-level NON_NULL annotation.
 */
public class CatalogOptionsBean {

    @JsonProperty("network_url")
    String networkUrl;
    @JsonProperty("payload_destination")
    String payloadDestination;
    @JsonProperty("payload_source")
    String payloadSource;
    
    /**
     * Reads all three values from options when the object is built, so a null options argument
     * throws a NullPointerException at this point.
     */
    public CatalogOptionsBean(CatalogUpdateJobOptions options) {
        networkUrl=options.getNetworkURL();
        payloadDestination=options.getPayloadDestinationLocation();
        payloadSource=options.getPayloadSourceLocation();
    }
    public String getNetworkUrl() {
        return networkUrl;
    }
    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }
    public String getPayloadDestination() {
        return payloadDestination;
    }
    public void setPayloadDestination(String payloadDestination) {
        this.payloadDestination = payloadDestination;
    }
    public String getPayloadSource() {
        return payloadSource;
    }
    public void setPayloadSource(String payloadSource) {
        this.payloadSource = payloadSource;
    }

}
