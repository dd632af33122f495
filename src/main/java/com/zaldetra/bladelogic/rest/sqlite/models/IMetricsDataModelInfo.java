package com.zaldetra.bladelogic.rest.sqlite.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface is implemented by the {@link MetricsDataModel} class.
 * This interface is used to display the Metrics job details in this POJO. The properties here are eventually seen in the JSON response.
 * Annotation present in this interface are auto detected and supported by the Swagger API.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsDataModel.class)
@JsonPropertyOrder({"id", "time", "server_name", "deploy_profile_type", "deploy_profile_id", "total_wits", "idle_wits",
        "used_wits", "no_of_jobs_running", "total_lw_wits", "idle_lw_wits", "used_lw_wits", "total_client_db_conns",
        "idle_client_db_conns", "used_client_db_conns", "total_job_db_conns", "idle_job_db_conns", "used_job_db_conns",
        "total_general_db_conns", "idle_general_db_conns", "used_general_db_conns", "total_jvm_mem", "idle_jvm_mem",
        "used_jvm_mem"
})
@ApiModel(value = "Metrics Data Model", description = "List out all cumulative information of a deployment.")
public interface IMetricsDataModelInfo {

    /**
     * Get method for id making it as annotation to hit the getter API.
     *
     * @return Return the id with JSON property.
     */
    @JsonProperty(value = "id", index = 1)
    @ApiModelProperty(name = "id", example = "1", value = "Specifies the ID associated the data present in the SQLite DB.", position = 1)
    Integer getId();

    /**
     * Set method to set the id.
     *
     * @param id defines the id value.
     */
    public void setId(Integer id);

    /**
     * Get method for time making it as annotation to hit the getter API.
     *
     * @return Return the time with JSON property.
     */
    @JsonProperty(value = "time", index = 2)
    @ApiModelProperty(name = "time", example = "", value = "Specifies the recorded time stamp of the saved metric data.", position = 2)
    String getTime();

    /**
     * Get method for server_name making it as annotation to hit the getter API.
     *
     * @return Return the server_name with JSON property.
     */
    @JsonProperty(value = "server_name", index = 3)
    @ApiModelProperty(name = "server_name", example = "hostname", value = "Specifies the hostname of the respective deployment among all configured deployments.", position = 3)
    String getServerName();

    /**
     * Get method for deploy_profile_type making it as annotation to hit the getter API.
     *
     * @return Return the deploy_profile_type with JSON property.
     */
    @JsonProperty(value = "deploy_profile_type", index = 4)
    @ApiModelProperty(name = "deploy_profile_type", example = "ALL", value = "Specifies the type of the deployment of the metric data collected.", position = 4)
    String getDeployProfileType();

    /**
     * Get method for deploy_profile_id making it as annotation to hit the getter API.
     *
     * @return Return the deploy_profile_id with JSON property.
     */
    @JsonProperty(value = "deploy_profile_id", index = 5)
    @ApiModelProperty(name = "deploy_profile_id", example = "1", value = "Specifies the ID of the deployment of the metric data collected.", position = 5)
    Integer getDeployProfileId();

    /**
     * Get method for total_wits making it as annotation to hit the getter API.
     *
     * @return Return the total_wits with JSON property.
     */
    @JsonProperty(value = "total_wits", index = 6)
    @ApiModelProperty(name = "total_wits", example = "100", value = "Specifies the total work item threads in the present deployment.", position = 6)
    Integer getTotal_wits();

    /**
     * Get method for idle_wits making it as annotation to hit the getter API.
     *
     * @return Return the idle_wits with JSON property.
     */
    @JsonProperty(value = "idle_wits", index = 7)
    @ApiModelProperty(name = "idle_wits", example = "90", value = "Specifies the idel work item threads in the present deployment.", position = 7)
    Integer getIdleWits();

    /**
     * Get method for used_wits making it as annotation to hit the getter API.
     *
     * @return Return the used_wits with JSON property.
     */
    @JsonProperty(value = "used_wits", index = 8)
    @ApiModelProperty(name = "used_wits", example = "10", value = "Specifies the in use work item threads in the present deployment.", position = 8)
    Integer getUsedWits();

    /**
     * Get method for no_of_jobs_running making it as annotation to hit the getter API.
     *
     * @return Return the no_of_jobs_running with JSON property.
     */
    @JsonProperty(value = "no_of_jobs_running", index = 9)
    @ApiModelProperty(name = "no_of_jobs_running", example = "Specifies the total number of jobs running in the present deployment.", value = "The number of records that match the search criteria.", position = 9)
    Integer getNoOfJobsRunning();

    /**
     * Get method for total_lw_wits making it as annotation to hit the getter API.
     *
     * @return Return the total_lw_wits with JSON property.
     */
    @JsonProperty(value = "total_lw_wits", index = 10)
    @ApiModelProperty(name = "total_lw_wits", example = "Specifies the total number of light work item threads in the present deployment.", value = "The number of records that match the search criteria.", position = 10)
    Integer getTotalLwWits();

    /**
     * Get method for idle_lw_wits making it as annotation to hit the getter API.
     *
     * @return Return the idle_lw_wits with JSON property.
     */
    @JsonProperty(value = "idle_lw_wits", index = 11)
    @ApiModelProperty(name = "idle_lw_wits", example = "Specifies the idel number of light work item threads in the present deployment.", value = "The number of records that match the search criteria.", position = 11)
    Integer getIdleLwWits();

    /**
     * Get method for used_lw_wits making it as annotation to hit the getter API.
     *
     * @return Return the used_lw_wits with JSON property.
     */
    @JsonProperty(value = "used_lw_wits", index = 12)
    @ApiModelProperty(name = "used_lw_wits", example = "Specifies the in use number of light work item threads in the present deployment.", value = "The number of records that match the search criteria.", position = 12)
    Integer getUsedLwWits();

    /**
     * Get method for total_client_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the total_client_db_conns with JSON property.
     */
    @JsonProperty(value = "total_client_db_conns", index = 13)
    @ApiModelProperty(name = "total_client_db_conns", example = "Specifies the total number of client db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 13)
    Integer getTotalClientDbConns();

    /**
     * Get method for idle_client_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the idle_client_db_conns with JSON property.
     */
    @JsonProperty(value = "idle_client_db_conns", index = 14)
    @ApiModelProperty(name = "idle_client_db_conns", example = "Specifies the idle number of client db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 14)
    Integer getIdleClientDbConns();

    /**
     * Get method for used_client_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the used_client_db_conns with JSON property.
     */
    @JsonProperty(value = "used_client_db_conns", index = 15)
    @ApiModelProperty(name = "used_client_db_conns", example = "Specifies the in use number of client db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 15)
    Integer getUsedClientDbConns();

    /**
     * Get method for total_job_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the total_job_db_conns with JSON property.
     */
    @JsonProperty(value = "total_job_db_conns", index = 16)
    @ApiModelProperty(name = "total_job_db_conns", example = "Specifies the total number of job db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 16)
    Integer getTotalJobDbConns();

    /**
     * Get method for idle_job_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the idle_job_db_conns with JSON property.
     */
    @JsonProperty(value = "idle_job_db_conns", index = 17)
    @ApiModelProperty(name = "idle_job_db_conns", example = "Specifies the idle number of job db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 17)
    Integer getIdleJobDbConns();

    /**
     * Get method for used_job_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the used_job_db_conns with JSON property.
     */
    @JsonProperty(value = "used_job_db_conns", index = 18)
    @ApiModelProperty(name = "used_job_db_conns", example = "Specifies the in use number of job db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 18)
    Integer getUsedJobDbConns();

    /**
     * Get method for total_general_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the total_general_db_conns with JSON property.
     */
    @JsonProperty(value = "total_general_db_conns", index = 19)
    @ApiModelProperty(name = "total_general_db_conns", example = "Specifies the total number of general db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 19)
    Integer getTotalGeneralDbConns();

    /**
     * Get method for idle_general_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the idle_general_db_conns with JSON property.
     */
    @JsonProperty(value = "idle_general_db_conns", index = 20)
    @ApiModelProperty(name = "idle_general_db_conns", example = "Specifies the idle number of job db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 20)
    Integer getIdleGeneralDbConns();

    /**
     * Get method for used_general_db_conns making it as annotation to hit the getter API.
     *
     * @return Return the used_general_db_conns with JSON property.
     */
    @JsonProperty(value = "used_general_db_conns", index = 21)
    @ApiModelProperty(name = "used_general_db_conns", example = "Specifies the in use number of job db connections in the present deployment.", value = "The number of records that match the search criteria.", position = 21)
    Integer getUsedGeneralDbConns();

    /**
     * Get method for total_jvm_mem making it as annotation to hit the getter API.
     *
     * @return Return the total_jvm_mem with JSON property.
     */
    @JsonProperty(value = "total_jvm_mem", index = 22)
    @ApiModelProperty(name = "total_jvm_mem", example = "Specifies the total java virtual memory present in the current deployment.", value = "The number of records that match the search criteria.", position = 22)
    Integer getTotalJvmMem();

    /**
     * Get method for idle_jvm_mem making it as annotation to hit the getter API.
     *
     * @return Return the idle_jvm_mem with JSON property.
     */
    @JsonProperty(value = "idle_jvm_mem", index = 23)
    @ApiModelProperty(name = "idle_jvm_mem", example = "Specifies the idle java virtual memory present in the current deployment.", value = "The number of records that match the search criteria.", position = 23)
    Integer getIdleJvmMem();

    /**
     * Get method for used_jvm_mem making it as annotation to hit the getter API.
     *
     * @return Return the used_jvm_mem with JSON property.
     */
    @JsonProperty(value = "used_jvm_mem", index = 24)
    @ApiModelProperty(name = "used_jvm_mem", example = "Specifies the in use total java virtual memory in the current deployment.", value = "The number of records that match the search criteria.", position = 24)
    Integer getUsedJvmMem();

    /**
     * Get method for no_of_jobs_waiting making it as annotation to hit the getter API.
     *
     * @return Return the no_of_jobs_waiting with JSON property.
     */
    @JsonProperty(value = "no_of_jobs_waiting", index = 25)
    @ApiModelProperty(name = "no_of_jobs_waiting", example = "Specifies the total number of jobs waiting.", value = "The number of records that match the search criteria.", position = 25)
    Integer getNoOfJobsWaiting();

    // Setters carry no Jackson annotations. Jackson joins a setter to the getter with the same
    // property name, so setTime takes the "time" name from getTime. Renaming one without the other
    // breaks that link.
    public void setTime(String time);

    // Paired with getServerName, so a "server_name" key in JSON input lands here.
    public void setServerName(String serverName);

    // Paired with getDeployProfileType, so it receives "deploy_profile_type".
    public void setDeployProfileType(String deployProfileType);

    // Paired with getDeployProfileId, so it receives "deploy_profile_id". It takes an Integer, so
    // a JSON null sets null.
    public void setDeployProfileId(Integer deployProfileId);

    // Integer setters accept null. Because of NON_NULL on the interface, such a value is then left
    // out of the JSON instead of being written as null.
    public void setTotalWits(Integer totalWits);

    // Idle wits and used wits are set independently of total wits. The getter examples add up (100
    // total, 90 idle, 10 used), but nothing here enforces that.
    public void setIdleWits(Integer idleWits);

    public void setUsedWits(Integer usedWits);

    // The running count is independent of the wit counts and of the waiting count set below.
    public void setNoOfJobsRunning(Integer noOfJobsRunning);

    // The Lw counts form their own total/idle/used triple, separate from the wits above. Nothing
    // cross-checks the three values.
    public void setTotalLwWits(Integer totalLwWits);

    public void setIdleLwWits(Integer idleLwWits);

    public void setUsedLwWits(Integer usedLwWits);

    // Each db connection group (client, job and general) has its own total/idle/used triple. All
    // nine values are set separately, and no sum is checked.
    public void setTotalClientDbConns(Integer totalClientDbConns);

    public void setIdleClientDbConns(Integer idleClientDbConns);

    public void setUsedClientDbConns(Integer usedClientDbConns);

    public void setTotalJobDbConns(Integer totalJobDbConns);

    public void setIdleJobDbConns(Integer idleJobDbConns);

    public void setUsedJobDbConns(Integer usedJobDbConns);

    public void setTotalGeneralDbConns(Integer totalGeneralDbConns);

    public void setIdleGeneralDbConns(Integer idleGeneralDbConns);

    public void setUsedGeneralDbConns(Integer usedGeneralDbConns);

    // The entity holds these values as totalJVMem, idleJVMem and usedJVMem, so code that copies
    // between the two types can't match them by name. Integer caps each value at 2147483647.
    public void setTotalJvmMem(Integer totalJvmMem);

    public void setIdleJvmMem(Integer idleJvmMem);

    public void setUsedJvmMem(Integer usedJvmMem);

    // no_of_jobs_waiting is missing from @JsonPropertyOrder, so Jackson writes it after all the
    // listed properties. That keeps it last, as its getter's index 25 also says.
    public void setNoOfJobsWaiting(Integer noOfJobsWaiting);
}
