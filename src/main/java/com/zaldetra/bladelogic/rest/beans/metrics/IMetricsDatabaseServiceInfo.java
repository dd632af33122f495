/*
 * Describes, for Jackson and Swagger, the JSON shape of one application server's database service
 * metrics: a server name plus three nested connection-pool objects, each of type
 * IMetricsConnectionInfo. The interface only declares getters, so the data comes from whatever
 * implementation fills it, and reading JSON back builds a MetricsDatabaseServiceInfoBean.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * With NON_NULL, a getter that returns null drops its key from the output instead of writing null,
 * so a missing pool simply disappears. The declared order matches the index values 1 to 4, and any
 * new property should keep both in step.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDatabaseServiceInfoBean.class)
@JsonPropertyOrder({ "appserver_name", "client_conns_pool", "job_conns_pool", "general_conns_pool" })
@ApiModel(value = "Appserver's Database Service Details", description = "List out the three different database service details of a specific deployment.")
public interface IMetricsDatabaseServiceInfo {
    /**
     * Returns the application server name.
     * 
     * @return
     */
    @ApiModelProperty(name = "appserver_name", example = "", value = "Specifies the appserver name.", position = 1)
    @JsonProperty(value = "appserver_name", index = 1)
    String getAppServerName();

    /**
     * Returns the client connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "client_conns_pool", example = "", value = "Specifies the client connection pool details.", position = 2)
    @JsonProperty(value = "client_conns_pool", index = 2)
    IMetricsConnectionInfo getClientConPoolDetails();

    /**
     * Returns the job connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "job_conns_pool", example = "", value = "Specifies the job connection pool details.", position = 3)
    @JsonProperty(value = "job_conns_pool", index = 3)
    IMetricsConnectionInfo getJobConPoolDetails();

    /**
     * Returns the general connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "general_conns_pool", example = "", value = "Specifies the general connection pool details.", position = 4)
    @JsonProperty(value = "general_conns_pool", index = 4)
    IMetricsConnectionInfo getGeneralConPoolDetails();
}
