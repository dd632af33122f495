package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsInfrastructureInfoBean.class)
@JsonPropertyOrder({ "infra_identifier", "bl_manager_version", "async_integration", "max_concurrent_jobs", "no_of_jobs_currently_running", "no_of_wits",
        "available_wits", "used_wits", "file_server_location", "group_leader", "blast_usage", "property_sync", "hostname", "server_profile_type",
        "deployment_name", "os_name", "version", "architecture", "no_of_processors", "jre_version", "jre_data_model", "jre_vm_name", "max_jvm_mem_mb",
        "total_jvm_mem_mb", "free_jvm_mem_mb", "used_jvm_mem_mb", "used_file_descriptors", "fips140_2_mode", "total_os_mem_mb", "available_os_mb" })
@ApiModel(value = "Appserver Infrastructure Details", description = "List all infrastructure details of the a specific application server.")
public interface IMetricsInfrastructureInfo {
    /**
     * Returns the infrastructure identifier value of the deployment.
     * 
     * @return
     */
    @ApiModelProperty(name = "infra_identifier", value = "Specifies the infrastructure identifier value of the deployment.", example = "5B49A4D9-8953-4F2B-A95B-ECC1C136EA79", position = 1)
    @JsonProperty(value = "infra_identifier", index = 1)
    String getInfrastructureIndentifier();

    /**
     * Sets infrastructure identifier to the deployment.
     * 
     * @param infrastructureIndentifier
     */
    void setInfrastructureIndentifier(String infrastructureIndentifier);

    /**
     * Returns the BLManager version.
     * 
     * @return
     */
    @ApiModelProperty(name = "bl_manager_version", value = "Specifies the BLManager version.", example = "20.02.01.00", position = 2)
    @JsonProperty(value = "bl_manager_version", index = 2)
    String getBlManagerVersion();

    /**
     * Sets the BLManager version in the deployment.
     * 
     * @param blManagerVersion
     */
    void setBlManagerVersion(String blManagerVersion);

    /**
     * Returns the async integration.
     * 
     * @return
     */
    @ApiModelProperty(name = "async_integration", value = "Specifies the async integration.", example = "Enable", position = 3)
    @JsonProperty(value = "async_integration", index = 3)
    String getAsyncIntegration();

    /**
     * Sets the async integration.
     * 
     * @param asyncIntegration
     */
    void setAsyncIntegration(String asyncIntegration);

    /**
     * Returns the max concurrent jobs.
     * 
     * @return
     */
    @ApiModelProperty(name = "max_concurrent_jobs", value = "Specifies the max concurrent jobs.", example = "20", position = 4)
    @JsonProperty(value = "max_concurrent_jobs", index = 4)
    int getMaxConcurrentJobs();

    /**
     * Sets the max concurrent jobs.
     * 
     * @param maxConcurrentJobs
     */
    void setMaxConcurrentJobs(int maxConcurrentJobs);

    /**
     * Returns the no of jobs currently running.
     * 
     * @return
     */
    @ApiModelProperty(name = "no_of_jobs_currently_running", value = "Specifies the no of jobs currently running.", example = "2", position = 5)
    @JsonProperty(value = "no_of_jobs_currently_running", index = 5)
    int getNoOfJobsCurrentlyRunning();

    /**
     * Sets the number of jobs currently running.
     * 
     * @param noOfJobsCurrentlyRunning
     */
    void setNoOfJobsCurrentlyRunning(int noOfJobsCurrentlyRunning);

    /**
     * Returns the no of work item threads.
     * 
     * @return
     */
    @ApiModelProperty(name = "no_of_wits", value = "Specifies the no of work item threads.", example = "2", position = 6)
    @JsonProperty(value = "no_of_wits", index = 6)
    int getNoOfWIT();

    /**
     * Sets the number of work item threads.
     * 
     * @param noOfWIT
     */
    void setNoOfWIT(int noOfWIT);

    /**
     * Returns the available work item thread.
     * 
     * @return
     */
    @ApiModelProperty(name = "available_wits", value = "Specifies the available work item thread.", example = "90", position = 7)
    @JsonProperty(value = "available_wits", index = 7)
    int getAvailableWIT();

    /**
     * Sets the number of available work item thread.
     * 
     * @param availableWIT
     */
    void setAvailableWIT(int availableWIT);

    /**
     * Returns the used work item thread.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_wits", value = "Specifies the used work item threads.", example = "10", position = 8)
    @JsonProperty(value = "used_wits", index = 8)
    int getUsedWIT();

    /**
     * Sets number of used work item threads.
     * 
     * @param usedWIT
     */
    void setUsedWIT(int usedWIT);

    /**
     * Returns the file server location.
     * 
     * @return
     */
    @ApiModelProperty(name = "file_server_location", value = "Specifies the fileserver location.", example = "///localhost/C/FileServer/", position = 9)
    @JsonProperty(value = "file_server_location", index = 9)
    String getFileServerLocation();

    /**
     * Sets the file server location.
     * 
     * @param fileServerLocation
     */
    void setFileServerLocation(String fileServerLocation);

    /**
     * Returns the group leader.
     * 
     * @return
     */
    @ApiModelProperty(name = "group_leader", value = "Specifies the group leader.", example = "true", position = 10)
    @JsonProperty(value = "group_leader", index = 10)
    String getGroupLeader();

    /**
     * Sets the group leader.
     * 
     * @param groupLeader
     */
    void setGroupLeader(String groupLeader);

    /**
     * Returns the blast usage.
     * 
     * @return
     */
    @ApiModelProperty(name = "blast_usage", value = "Specifies the blast usage.", example = "Level 1 Enabled", position = 11)
    @JsonProperty(value = "blast_usage", index = 11)
    String getBlastUsage();

    /**
     * Sets the level of blast.
     * 
     * @param blastUsage
     */
    void setBlastUsage(String blastUsage);

    /**
     * Returns the property sync.
     * 
     * @return
     */
    @ApiModelProperty(name = "property_sync", value = "Specifies the property sync.", example = "Disabled", position = 12)
    @JsonProperty(value = "property_sync", index = 12)
    String getPropertySync();

    /**
     * Sets the property sync.
     * 
     * @param propertySync
     */
    void setPropertySync(String propertySync);

    /**
     * Returns the host name.
     * 
     * @return
     */
    @ApiModelProperty(name = "hostname", value = "Specifies the hostname.", example = "servername", position = 13)
    @JsonProperty(value = "hostname", index = 13)
    String getHostName();

    /**
     * Sets the host name.
     * 
     * @param hostName
     */
    void setHostName(String hostName);

    /**
     * Returns the server profile type.
     * 
     * @return
     */
    @ApiModelProperty(name = "server_profile_type", value = "Specifies the appserver profile type.", example = "ALL", position = 14)
    @JsonProperty(value = "server_profile_type", index = 14)
    String getServerProfileType();

    /**
     * Sets the server profile type.
     * 
     * @param serverProfileType
     */
    void setServerProfileType(String serverProfileType);

    /**
     * Returns the os name.
     * 
     * @return
     */
    @ApiModelProperty(name = "os_name", value = "Specifies the os name.", example = "Windows Server 2012 R2", position = 15)
    @JsonProperty(value = "os_name", index = 15)
    String getOsName();

    /**
     * Sets the os name.
     * 
     * @param osName
     */
    void setOsName(String osName);

    /**
     * Returns the version.
     * 
     * @return
     */
    @ApiModelProperty(name = "version", value = "Specifies the version.", example = "6.3", position = 16)
    @JsonProperty(value = "version", index = 16)
    String getVersion();

    /**
     * Sets the version.
     * 
     * @param version
     */
    void setVersion(String version);

    /**
     * Returns the architecture.
     * 
     * @return
     */
    @ApiModelProperty(name = "architecture", value = "Specifies the architecture.", example = "amd64", position = 17)
    @JsonProperty(value = "architecture", index = 17)
    String getArchitecture();

    /**
     * Sets the architecture.
     * 
     * @param architecture
     */
    void setArchitecture(String architecture);

    /**
     * Returns the no of processors available to jvm.
     * 
     * @return
     */
    @ApiModelProperty(name = "no_of_processors", value = "Specifies the number of processors available to jvm.", example = "32", position = 18)
    @JsonProperty(value = "no_of_processors", index = 18)
    int getNoOfProcessors();

    /**
     * Sets the number of processors available to jvm.
     * 
     * @param noOfProcessors
     */
    void setNoOfProcessors(int noOfProcessors);

    /**
     * Returns the java runtime version.
     * 
     * @return
     */
    @ApiModelProperty(name = "jre_version", value = "Specifies the java runtime version.", example = "1.8.0_45 from Oracle Corporation", position = 19)
    @JsonProperty(value = "jre_version", index = 19)
    String getJreVersion();

    /**
     * Sets the java runtime version.
     * 
     * @param jreVersion
     */
    void setJreVersion(String jreVersion);

    /**
     * Returns the java runtime data model.
     * 
     * @return
     */
    @ApiModelProperty(name = "jre_data_model", value = "Specifies the java runtime environment data model.", example = "64-bit", position = 20)
    @JsonProperty(value = "jre_data_model", index = 20)
    String getJreDataModel();

    /**
     * Sets the java runtime data model.
     * 
     * @param jreDataModel
     */
    void setJreDataModel(String jreDataModel);

    /**
     * Returns the java runtime virtual machine name.
     * 
     * @return
     */
    @ApiModelProperty(name = "jre_vm_name", value = "Specifies the java runtime virtual machine name.", example = "Java HotSpot(TM) 64-Bit Server VM", position = 21)
    @JsonProperty(value = "jre_vm_name", index = 21)
    String getJreVMName();

    /**
     * Sets the java runtime virtual machine name.
     * 
     * @param jreVMName
     */
    void setJreVMName(String jreVMName);

    /**
     * Returns the maximum java virtual machine memory.
     * 
     * @return
     */
    @ApiModelProperty(name = "max_jvm_mem_mb", value = "Specifies the maximum java virtual machine memory(B).", example = "1909", position = 22)
    @JsonProperty(value = "max_jvm_mem_mb", index = 22)
    long getmaxJVMemInMB();

    /**
     * Sets the maximum java virtual machine memory.
     * 
     * @param maxJVMemInMB
     */
    void setmaxJVMemInMB(long maxJVMemInMB);

    /**
     * Returns the total java virtual machine memory.
     * 
     * @return
     */
    @ApiModelProperty(name = "total_jvm_mem_mb", value = "Specifies the total java virtual machine memory (B).", example = "1593", position = 23)
    @JsonProperty(value = "total_jvm_mem_mb", index = 23)
    long getTotalJVMemInMB();

    /**
     * Sets the total java virtual machine memory.
     * 
     * @param totalJVMemInMB
     */
    void setTotalJVMemInMB(long totalJVMemInMB);

    /**
     * Returns the free java virtual machine memory.
     * 
     * @return
     */
    @ApiModelProperty(name = "free_jvm_mem_mb", value = "Specifies the used java virutal machine memory (B).", example = "801", position = 24)
    @JsonProperty(value = "free_jvm_mem_mb", index = 24)
    long getFreeJVMemInMB();

    /**
     * Sets the free java virtual machine memory.
     * 
     * @param freeJVMemInMB
     */
    void setFreeJVMemInMB(long freeJVMemInMB);

    /**
     * Returns the used java virtual machine memory.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_jvm_mem_mb", value = "Specifies the used java virtual machine memory (B).", example = "792", position = 25)
    @JsonProperty(value = "used_jvm_mem_mb", index = 25)
    long getUsedJVMemInMB();

    /**
     * Sets the used java virtual machine memory.
     * 
     * @param usedJVMemInMB
     */
    void setUsedJVMemInMB(long usedJVMemInMB);

    /**
     * Returns the used file descriptors.
     * 
     * @return
     */
    @ApiModelProperty(name = "used_file_descriptors", value = "Specifies the used file descriptors.", example = "4421", position = 26)
    @JsonProperty(value = "used_file_descriptors", index = 26)
    int getUsedFileDescriptors();

    /**
     * Sets the used file descriptors.
     * 
     * @param usedFileDescriptors
     */
    void setUsedFileDescriptors(int usedFileDescriptors);

    /**
     * Returns the FIPS 140-2 mode.
     * 
     * @return
     */
    @ApiModelProperty(name = "fips140_2_mode", value = "Specifies the FIPS 140-2 mode.", example = "enable", position = 27)
    @JsonProperty(value = "fips140_2_mode", index = 27)
    String getFips1402Mode();

    /**
     * Sets the FIPS 140-2 mode.
     * 
     * @param fips1402Mode
     */
    void setFips1402Mode(String fips1402Mode);

    /**
     * Returns the total os memory.
     * 
     * @return
     */
    @ApiModelProperty(name = "total_os_mem_mb", value = "Specifies the total operating system memory (MB).", example = "68719", position = 28)
    @JsonProperty(value = "total_os_mem_mb", index = 28)
    long getTotalOSMem();

    /**
     * Sets the total os meory.
     * 
     * @param totalOSMem
     */
    void setTotalOSMem(long totalOSMem);

    /**
     * Returns the available os memory in Mb.
     * 
     * @return
     */
    @ApiModelProperty(name = "available_os_mb", value = "Specifies the available operating system memory (MB).", example = "58863", position = 29)
    @JsonProperty(value = "available_os_mb", index = 29)
    long getAvailableOSMemInMB();

    /**
     * Sets the available os memory in Mb.
     * 
     * @param availableOSMemInMB
     */
    void setAvailableOSMemInMB(long availableOSMemInMB);
    
    /**
     * Returns the deployment name.
     * 
     * @return
     */
    @ApiModelProperty(name = "deployment_name", value = "Specifies the deployment name.", example = "serverName", position = 30)
    @JsonProperty(value = "deployment_name", index = 30)
    String getDeploymentName();

    /**
     * Sets the name of the deployment.
     * 
     * @param deploymentName
     */
    void setDeploymentName(String deploymentName);
}
