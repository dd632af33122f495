package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 *
 * Defines attributes of a patching remediation job run
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = RemediationJobRunBean.class)
@JsonPropertyOrder({ "download_job_run", "deploy_job_run" })
@ApiModel(value = "Remediation Job Run", description = "Information about\u00A0patch remediation job runs.")
public interface IRemediationJobRun extends IJobRun
{

    /**
     *
     * @return Download job execution run for the current job
     */
    @ApiModelProperty(position = 15, name = "download_job_run",
            value = "Specifies the download job execution run for the current job")
    @JsonProperty(value = "download_job_run", index = 15)
    public IJobRun getDownloadJobRun();

    /**
     * Set details of patch download job
     * @param downloadJobRun
     */
    public void setDownloadJobRun(IJobRun downloadJobRun);


    /**
     *
     * @return Deploy job execution run for the current job
     */
    @ApiModelProperty(position = 20, name = "deploy_job_runs", value = "Specifies the deploy job run for the current job")
    @JsonProperty(value = "deploy_job_runs", index = 20)
    public List<IDeployJobRunDetails> getDeployJobRun();


    // Stores the list reference as given, with no copy. A null list leaves the deploy runs out of
    // the JSON because of the NON_NULL rule on this interface. An empty list is still written as
    // an empty array.
    public void setDeployJobRun(List<IDeployJobRunDetails> deployJobRunDetails);

}
