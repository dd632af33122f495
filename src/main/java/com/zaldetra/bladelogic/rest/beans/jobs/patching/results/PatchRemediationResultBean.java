/*
 * Holds the result for one remediation target: the job run and its deploy job run, the target
 * server, the progress status, exit and error codes, start and end times, error and reboot flags,
 * and the deploy result id. The row constructor maps one ResultSet row onto these fields, while
 * the no-argument constructor leaves them all null for the setters.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunId;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunIdBean;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.servers.ServerBean;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PatchRemediationResultBean implements IPatchRemediationResult {

	private IJobRunId jobRunId;
	private IJobRunId deployJobRunId;
	private IServerIdentifier serverIdentifier;
	private JobRunProgressStatus progressStatus;
	private Integer exitCode;
	private String errorCode;
	private String startDateTime;
	private Boolean isError;
	private Boolean isReboot;

	private Integer deployJobResultId;
	private String endDateTime;
	
	public PatchRemediationResultBean() {
		
	}
	
	/**
	 * Reads the current row, so the cursor must already be on it; every named column must exist,
	 * or an SQLException ends construction.
	 */
	public PatchRemediationResultBean(ResultSet rs) throws SQLException {
		this.jobRunId = new JobRunIdBean (rs.getInt("job_run_id"));
		this.deployJobRunId = new JobRunIdBean (rs.getInt("deploy_job_run_id"));
		
		// The server bean is built empty, then given the deploy device id and the device name from
		// the same row.
		this.serverIdentifier = new ServerBean();
		this.serverIdentifier.setId(rs.getInt("deploy_device_id"));
		this.serverIdentifier.setName(rs.getString("device_name"));
		
		this.progressStatus = JobRunProgressStatus.getStatusById(rs.getInt("progress_status_id"));
		// getInt returns 0 for SQL NULL, so a NULL exit code or deploy result id arrives as 0,
		// never as null, when the bean is built from a row.
		this.exitCode = rs.getInt("exit_code_id");
		this.errorCode = rs.getString("error_code");
		// Start and end times are stored as the raw column strings with no reformatting, and
		// either one is null when its column is NULL.
		this.startDateTime = rs.getString("start_time");
		this.endDateTime = rs.getString("end_time");
		// Only a value of exactly 1 yields TRUE; 0, NULL (read as 0) and any other number such as
		// 2 all yield FALSE.
		this.isError = (rs.getInt("is_errors") == 1 )? Boolean.TRUE : Boolean.FALSE;
		this.isReboot = (rs.getInt("is_reboot") == 1) ? Boolean.TRUE : Boolean.FALSE;
		this.deployJobResultId = rs.getInt("deploy_result_id");
	
	}
	
	@Override
	public IJobRunId getJobRunId() {
		return this.jobRunId;
	}

	@Override
	public void setJobRunId(IJobRunId jobRunId) {
		this.jobRunId = jobRunId;
	}

	@Override
	public IJobRunId getDeployJobRunId() {
		return this.deployJobRunId;
	}

	@Override
	public void setDeployJobRunId(IJobRunId deployJobRunId) {
		this.deployJobRunId = deployJobRunId;
	}

	@Override
	public IServerIdentifier getServerIdentifier() {
		return this.serverIdentifier;
	}

	@Override
	public void setServerIdentifier(IServerIdentifier serverIdentifier) {
		this.serverIdentifier = serverIdentifier;
	}

	@Override
	public JobRunProgressStatus getProgressStatus() {
		return this.progressStatus;
	}

	@Override
	public void setProgressStatus(JobRunProgressStatus progressStatus) {
		this.progressStatus = progressStatus;
	}

	@Override
	public Integer getExitCode() {
		return this.exitCode;
	}

	@Override
	public void setExitCode(Integer exitCode) {
		this.exitCode = exitCode;
	}

	@Override
	public String getErrorCode() {
		return this.errorCode;
	}

	@Override
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String getStartDate() {
		return this.startDateTime;
	}

	@Override
	public void setStartDate(String startDate) {
		this.startDateTime = startDate;
	}

	/**
	 * Returns null, not FALSE, for a bean built with the no-argument constructor until setError is
	 * called.
	 */
	@Override
	public Boolean isError() {
		return this.isError;
	}

	@Override
	public void setError(Boolean isError) {
		this.isError = isError;
	}

	@Override
	public Boolean isRebootSet() {
		return this.isReboot;
	}

	@Override
	public void setReboot(Boolean isReboot) {
		this.isReboot = isReboot;
	}

	@Override
	public Integer getDeployJobResultId() {
		return deployJobResultId;
	}

	@Override
	public void setDeployJobResultId(Integer deployJobResultId) {
		this.deployJobResultId = deployJobResultId;
	}

	@Override
	public String getEndDate() {
		return this.endDateTime;
	}

	@Override
	public void setEndDate(String endDate) {
		this.endDateTime = endDate;
	}

}
