/*
 * Holds a request body that pairs a business service name with an application bean, which Jackson
 * reads and writes as JSON. Both properties are plain get/set pairs over fields, and the
 * snake_case key business_service_name maps onto camel-case accessors.
 */
package com.zaldetra.bladelogic.rest.beans.application;

import com.zaldetra.bladelogic.rest.beans.RestApplicationBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Null fields are left out when written, so a request with only the application set serializes
 * without a business_service_name key. Keys that are present are written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "business_service_name", "application"
})
public class RestApplicationRequestBean {

    @JsonProperty("business_service_name")
    private String business_service_name;
    @JsonProperty("application")
    private RestApplicationBean application;

    @JsonProperty("business_service_name")
    public String getBusinessServiceName() {
        return business_service_name;
    }

    @JsonProperty("business_service_name")
    public void setBusinessServiceName(String businessServiceName) {
        this.business_service_name = businessServiceName;
    }

    @JsonProperty("application")
    public RestApplicationBean getApplication() {
        return application;
    }

    @JsonProperty("application")
    public void setApplication(RestApplicationBean application) {
        this.application = application;
    }

}
