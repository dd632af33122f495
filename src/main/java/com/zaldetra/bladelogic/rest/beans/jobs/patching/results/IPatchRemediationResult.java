/*
 * Describes, as a JSON and Swagger contract, the remediation outcome of a patching job run on one
 * server: the parent job run, the deploy job run and its result ID, the target server, progress,
 * exit and error codes, start and end times, an error flag and a reboot flag. Jackson reads
 * incoming JSON into PatchRemediationResultBean through this type. When writing, it drops null
 * properties and emits the rest in the order named in JsonPropertyOrder. Each value is read
 * through an annotated getter and stored through the unannotated setter that follows it.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunId;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = PatchRemediationResultBean.class)
@JsonPropertyOrder({"job_run", "deploy_job_run", "deploy_job_result_id", "server", "progress_status", "exit_code",
		"error_code","start_date_time","end_date_time", "is_errors", "reboot_required"})

@ApiModel(value = "Remediation Status", description = "Information about\u00a0patch remediation status on the server.")
public interface IPatchRemediationResult  {
	
	
	// Swagger positions run in steps of five (1, 5, 10 … 50) and follow the same order as
	// JsonPropertyOrder, so a new field placed between two existing ones can take an unused
	// position between them.
	@ApiModelProperty(name = "job_run", required = true,value = "Specifies the job run ID for the job.", position = 1)
	@JsonProperty(value = "job_run", required = true)
	public IJobRunId getJobRunId() ;
	
	public void setJobRunId(IJobRunId jobRunId);
	
	@ApiModelProperty(name = "deploy_job_run", required = true, value = "Specifies the job run ID for the deploy job.", position = 5)
	@JsonProperty(value = "deploy_job_run", required = true)
	public IJobRunId getDeployJobRunId();
	
	public void setDeployJobRunId(IJobRunId deployJobRunId);

	// Integer rather than int, so a missing result ID stays null and, under NON_NULL, is left out
	// of the JSON instead of appearing as 0.
	@ApiModelProperty(name = "deploy_job_result_id", required = true, value = "Specifies the result ID for the deploy job.", position = 10)
	@JsonProperty(value = "deploy_job_result_id", required = true)
	public Integer getDeployJobResultId();
	
	public void setDeployJobResultId(Integer deployJobResultId);
	
	@ApiModelProperty(name = "server", required = true, value = "Specifies the Server Identifier", position = 15)
	@JsonProperty(value = "server", required = true)
	public IServerIdentifier	getServerIdentifier();
	
	public void setServerIdentifier(IServerIdentifier serverIdentifier);
	
	// Typed as the JobRunProgressStatus enum, so Jackson can read a JSON value only if it matches
	// one of that enum's serialized values.
	@ApiModelProperty(name = "progress_status", example = "complete", required = true, value = " Specifies the status of the job run.", position = 20)
	@JsonProperty(value = "progress_status", required = true)
	public JobRunProgressStatus getProgressStatus();
	
	public void setProgressStatus(JobRunProgressStatus progressStatus);
	
	@ApiModelProperty(name = "exit_code", example = "0", required = true, value = "Specifies the exit code of the job run.", position = 25)
	@JsonProperty(value = "exit_code", required = true)
	public Integer getExitCode();
	
	public void setExitCode(Integer exitCode);
	
	// Kept as a String, unlike the Integer exit code, so error codes need not be numeric; a null
	// code is omitted from output under NON_NULL.
	@ApiModelProperty(name = "error_code", example = "", required = true, value = " Specifies the error code of the job run, if any.", position = 30)
	@JsonProperty(value = "error_code", required = true)
	public String getErrorCode();
	
	public void setErrorCode(String errorCode);
	
	// Start and end times are plain Strings, not date types, so Jackson passes them through
	// unparsed; the examples show a date, a space and a time with fractional seconds.
	@ApiModelProperty(name = "start_date_time", example = "2019-03-13 15:48:29.813", required = true, value = "Specifies the start time of the job execution.", position = 35)
	@JsonProperty(value = "start_date_time", required = true)
	public String getStartDate();
	
	public void setStartDate(String startDate);
	
	@ApiModelProperty(name = "end_date_time", example = "2019-03-13 15:50:33.98", required = true, value = "Specifies the start time of the job execution.", position = 40)
	@JsonProperty(value = "end_date_time", required = true)
	public String getEndDate();
	
	public void setEndDate(String endDate);
	
	// Uses the Boolean wrapper, so the JSON can carry true, false, or no is_errors key at all when
	// the value is null.
	@ApiModelProperty(name = "is_errors", example = "false", required = true, value = "This field is set to true if the job has failed on specified server.", position = 45)
	@JsonProperty(value = "is_errors", required = true)
	public Boolean isError();
	
	public void setError(Boolean error);
	
	// The JSON name reboot_required is given on the getter isRebootSet; the setter setReboot
	// carries no annotation of its own.
	@ApiModelProperty(name = "reboot_required", example = "true", required = true, value = "This field is set to true if the job server is marked for a manual restart.", position = 50)
	@JsonProperty(value = "reboot_required", required = true)
	public Boolean isRebootSet();

	public void setReboot(Boolean isRebootSet);		
}
