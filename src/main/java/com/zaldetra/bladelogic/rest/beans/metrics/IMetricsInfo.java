package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsInfoBean.class)
@JsonPropertyOrder({ "total_mem", "free_mem", "used_mem", "used_mem_in_persentage", "num_wit_threads", "num_idle_wit_threads", "used_wit_threads",
        "num_open_connections", "max_concurrent_connections", "num_idle_nsh_proxy_threads", "num_proxy_threads","num_of_running_jobs"})
@ApiModel(value = "Appserver Metrics", description = "Parameters associated with the application server.")
public interface IMetricsInfo {

    /**
     * Returns the Free memory of JVM.
     * 
     * @return
     */
    @ApiModelProperty(name = "free_mem", value = "Specifies the total Free memory of JVM(MB).", example = "255", position = 1)
    @JsonProperty(value = "free_mem", index = 1)
    Integer getFreeMem();

    /**
     * Sets the free memory of JVM.
     * 
     * @param freeMem
     */
    void setFreeMem(Integer freeMem);

    /**
     * Returns used memory of JVM.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_mem", value = "Specifies the total Used memory of JVM(MB).", example = "255", position = 2)
    @JsonProperty(value = "used_mem", index = 2)
    Integer getUsedMem();

    /**
     * Sets the used memory of JVM.
     * 
     * @param usedMem
     */
    void setUsedMem(Integer usedMem);

    /**
     * Returns used memory of JVM in percentage.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_mem_in_persentage", value = "Specifies the total Used memory of JVM(%).", example = "255", position = 3)
    @JsonProperty(value = "used_mem_in_persentage", index = 3)
    Integer getUsedMemInPersentage();

    /**
     * Sets used memory of JVM in percentage.
     * 
     * @param usedMemInPersentage
     */
    void setUsedMemInPersentage(Integer usedMemInPersentage);

    /**
     * Returns number of work item threads.
     * 
     * @return
     */
    @ApiModelProperty(name = "num_wit_threads", value = "Specifies the specifies Number of total work item threads.", example = "100", position = 4)
    @JsonProperty(value = "num_wit_threads", index = 4)
    Integer getNumWIThreads();

    /**
     * Sets the number of work item threads.
     * 
     * @param numWIThreads
     */
    void setNumWIThreads(Integer numWIThreads);

    /**
     * Returns the number of idle work item threads.
     * 
     * @return
     */
    @ApiModelProperty(name = "num_idle_wit_threads", value = "Specifies the number of idle work item threads.", example = "91", position = 5)
    @JsonProperty(value = "num_idle_wit_threads", index = 5)
    Integer getNumIdleWIThreads();

    /**
     * Sets the number of idle work item threads.
     * 
     * @param numIdleWIThreads
     */
    void setNumIdleWIThreads(Integer numIdleWIThreads);

    /**
     * Returns the number of work item threads in use.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_wit_threads", value = "Specifies the in use number of work item threads.", example = "9", position = 6)
    @JsonProperty(value = "used_wit_threads", index = 6)
    Integer getUsedWIThreads();

    /**
     * Sets the number of used work item threads.
     * 
     * @param usedWIThreads
     */
    void setUsedWIThreads(Integer usedWIThreads);

    /**
     * Returns the total memory allotted to JVM.
     * 
     * @return
     */
    @ApiModelProperty(name = "total_mem", value = "Specifies the total memory allotted to JVM(MB).", example = "256", position = 7)
    @JsonProperty(value = "total_mem", index = 7)
    Integer getTotalMem();

    /**
     * Sets total meory allotted to JVM.
     * 
     * @param totalMem
     */
    void setTotalMem(Integer totalMem);

    /**
     * Returns the number of open connections.
     * 
     * @return
     */
    @ApiModelProperty(name = "num_open_connections", value = "Specifies the number of open connections.", example = "4", position = 8)
    @JsonProperty(value = "num_open_connections", index = 8)
    Integer getNumOpenConnections();

    /**
     * Sets numver of open connections.
     * 
     * @param numOpenConnections
     */
    void setNumOpenConnections(Integer numOpenConnections);

    /**
     * Returns the number of maximum concurrent connections.
     * 
     * @return
     */
    @ApiModelProperty(name = "max_concurrent_connections", value = "Specifies the max Concurrent Connections.", example = "4", position = 9)
    @JsonProperty(value = "max_concurrent_connections", index = 9)
    Integer getMaxConcurrentConnections();

    /**
     * Sets the number of maximum concurrent connections.
     * 
     * @param maxConcurrentConnections
     */
    void setMaxConcurrentConnections(Integer maxConcurrentConnections);

    /**
     * Returns the number of idle NSH proxy threads.
     * 
     * @return
     */
    @ApiModelProperty(name = "num_idle_nsh_proxy_threads", value = "Specifies the number of Idle NSH Proxy threads.", example = "4", position = 10)
    @JsonProperty(value = "num_idle_nsh_proxy_threads", index = 10)
    Integer getNumIdleNSHProxyThreads();

    /**
     * Sets the number of idle NSH proxy threads.
     * 
     * @param numIdleNSHProxyThreads
     */
    void setNumIdleNSHProxyThreads(Integer numIdleNSHProxyThreads);

    /**
     * Returns the number of NSH proxy threads.
     * 
     * @return
     */
    @ApiModelProperty(name = "num_proxy_threads", value = "Specifies the number of NSH Proxy threads.", example = "4", position = 11)
    @JsonProperty(value = "num_proxy_threads", index = 11)
    Integer getNumNSHProxyThreads();

    /**
     * Sets the number of NSH proxy thrads.
     * 
     * @param numNSHProxyThreads
     */
    void setNumNSHProxyThreads(Integer numNSHProxyThreads);

    /**
     * Returns the number of running jobs.
     *  
     * @return
     */
    @ApiModelProperty(name = "num_of_running_jobs", value = "Specifies the number of running jobs.", example = "4", position = 12)
    @JsonProperty(value = "num_of_running_jobs", index = 12)
    Integer getNumOfRunningJobs();

    /**
     * Sets the number of running jobs.
     * 
     * @param numOfRunningJobs
     */
    void setNumOfRunningJobs(Integer numOfRunningJobs);

    
    /**
     * Returns the client connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "client_connection_pool", example = "", value = "Client connection pool details.", position = 13)
    @JsonProperty(value = "client_connection_pool", index = 13)
    IMetricsConnectionInfo getClientConnectionPool();
    
    /**
     * Returns the job connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "job_connection_pool", example = "", value = "Job connection pool details.", position = 14)
    @JsonProperty(value = "job_connection_pool", index = 14)
    IMetricsConnectionInfo getJobConnectionPool();
    
    /**
     * Returns the general connection pool details.
     * 
     * @return
     */
    @ApiModelProperty(name = "general_connection_pool", example = "", value = "General connection pool details.", position = 15)
    @JsonProperty(value = "general_connection_pool", index = 15)
    IMetricsConnectionInfo getGeneralConnectionPool();
}
