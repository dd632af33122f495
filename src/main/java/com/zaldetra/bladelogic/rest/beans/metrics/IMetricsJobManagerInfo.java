package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Job manager view of one deployment: work item thread and light weight work item thread usage,
 * and the number of running jobs. Only server_name is a reference type, so it is the only key
 * NON_NULL can drop. Every count is a primitive int and is always written, as 0 when not set. The
 * examples show the intended split: total_wits 100 is idle_wits 90 plus used_wits 10, and
 * total_lw_wits 200 is idle_lw_wits 180 plus used_lw_wits 20. Nothing here checks those sums, so
 * whoever builds the object must take all three values from the same reading. JSON read into this
 * type is built as MetricsJobManagerInfoBean. The interface exposes getters only.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsJobManagerInfoBean.class)
@JsonPropertyOrder({ "server_name", "total_wits", "idle_wits", "used_wits", "no_of_jobs_running", "total_lw_wits", "idle_lw_wits", "used_lw_wits" })
@ApiModel(value = "Appserver's Job Manager Service Details", description = "List out all job manager service details of a specific deployment.")
public interface IMetricsJobManagerInfo {
    /**
     * Returns the server name of specific deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "server_name", value = "Specifies the server name of specific deployment.", example = "server-name", position = 1)
    @JsonProperty(value = "server_name", index = 1)
    String getServerName();

    /**
     * Returns the total no of work item threds available in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "total_wits", value = "Specifies the total no of work item threds available in the deployment.", example = "100", position = 2)
    @JsonProperty(value = "total_wits", index = 2)
    int getTotalWITs();

    /**
     * Returns the total no of idle work item threds available in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "idle_wits", value = "Specifies the total no of idle work item threds available in the deployment.", example = "90", position = 3)
    @JsonProperty(value = "idle_wits", index = 3)
    int getIdleWITs();

    /**
     * Returns the total no of used work item threds in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_wits", value = "Specifies the total no of used work item threds in the deployment.", example = "10", position = 4)
    @JsonProperty(value = "used_wits", index = 4)
    int getUsedWITs();

    /**
     * Returns the no of running jobs in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "no_of_jobs_running", value = "Specifies the no of running jobs in the deployment.", example = "23", position = 5)
    @JsonProperty(value = "no_of_jobs_running", index = 5)
    int getNoOfJobsRunning();

    /**
     * Returns the total no of light weight work item threds available in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "total_lw_wits", value = "Specifies the total no of light weight work item threds available in the deployment.", example = "200", position = 6)
    @JsonProperty(value = "total_lw_wits", index = 6)
    int getTotalLWWITs();

    /**
     * Returns the totals no of idle light weight work item threds in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "idle_lw_wits", value = "Specifies the totals no of idle light weight work item threds in the deployment.", example = "180", position = 7)
    @JsonProperty(value = "idle_lw_wits", index = 7)
    int getIdleLWWITs();

    /**
     * Returns the totals no of used light weight work item threds in the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_lw_wits", value = "Specifies the totals no of used light weight work item threds in the deployment.", example = "20", position = 8)
    @JsonProperty(value = "used_lw_wits", index = 8)
    int getUsedLWWITs();

}
