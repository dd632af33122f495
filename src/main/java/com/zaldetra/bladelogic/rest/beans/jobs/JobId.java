/*
 * Holds a job's numeric id together with the id of one version of that job, as a plain mutable
 * pair with no checks on either value.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

public class JobId implements IJobId {

	private Integer jobId;
	private Integer jobVersionId;
	
	public JobId() {
	}

	public JobId(Integer id, Integer versionId) {
		this.jobId = id;
		this.jobVersionId = versionId;
	}
	
	@Override
	public Integer getJobId() {
		return this.jobId;
	}

	@Override
	public Integer getJobVersionId() {
		return this.jobVersionId;
	}

	@Override
	public void setJobId(Integer id) {
		this.jobId = id;
	}

	@Override
	public void setJobVersionId(Integer versionId) {
		this.jobVersionId = versionId;
	}

}
