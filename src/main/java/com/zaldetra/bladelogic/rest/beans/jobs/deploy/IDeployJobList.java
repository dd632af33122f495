package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Result of a deploy job search, read into DeployJobListBean. total_records counts every job that
 * matches the search, which need not equal the number of entries in deploy_job_list. A null list
 * is dropped under NON_NULL, while an empty list is written as an empty array.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as= DeployJobListBean.class)
@JsonPropertyOrder({"deploy_job_list", "total_records"})
@ApiModel(value = "List Of Deploy Jobs",description = "Information about the list of all deploy jobs.")
public interface IDeployJobList {

    /**
     * This method returns The  list of deploy jobs
     * @return List of Deploy Jobs
     */
    @ApiModelProperty(name = "deploy_job_list", position = 1, value = "List of deploy jobs.")
    @JsonProperty(value = "deploy_job_list", index = 1)
    List<IDeployJobHeader> getDeployjobs();

    /**
     * This method returns the number of records that match the search criteria
     * @return the number of records that match the search criteria
     */
    @ApiModelProperty(name = "total_records", example = "12", position = 2, value = "The number of records that match the search criteria.")
    @JsonProperty(value = "total_records", index = 2)
    Integer getTotalRecords();

    /**
     * This method sets the list of deploy jobs
     * @param deployJobHeaderBeans The list of deploy jobs
     */
    void setDeployjobs(List<IDeployJobHeader> deployJobHeaderBeans);

    /**
     * This method sets the  number of records that match the search criteria
     * @param totalRecords the number of records that match the search criteria
     */
    void setTotal(Integer totalRecords);
}
