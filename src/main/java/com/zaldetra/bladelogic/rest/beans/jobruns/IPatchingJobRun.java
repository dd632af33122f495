package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * This interface defines attributes of a patching job run.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"analysis_job_run", "remediation_job_runs"})
@ApiModel(value = "Patching Job Runs", description = "Information about patch job runs.")
public interface IPatchingJobRun extends IJobRun
{
    /**
     *
     * @return Patching Analysis job execution run for the current job
     */
    @ApiModelProperty(position = 15, name = "analysis_job_run",
            value = "Specifies the patching analysis job execution run for the current job")
    @JsonProperty(value = "analysis_job_run", index = 15)
    public IJobRun getAnalysisJobRun();

    /**
     * Set details of patch analysis job
     * @param jobRun
     */
    public void setAnalysisjobRun(IJobRun jobRun);

    /**
     *
     * @return Patching Remediation job execution run for the current job
     */
    @ApiModelProperty(position = 20, name = "remediation_job_runs",
            value = "Specifies the patching remediation job execution run for the current job")
    @JsonProperty(value = "remediation_job_runs", index = 20)
    public List<IRemediationJobRun> getRemediationJobRun();

    // Stores the list reference as given, with no copy. A null list leaves remediation_job_runs
    // out of the JSON because of the NON_NULL rule on this interface. An empty list is still
    // written as an empty array.
    public void setRemediationJobRun(List<IRemediationJobRun> remediationJobRun);

}
