/*
 * Mutable id-and-path pair that implements both the job object header and the execution job object
 * header, so one instance can be passed wherever either interface is expected.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

public class JobOjectHeaderBean implements IJobObjectHeader,IExecutionJobObjectHeader {
	private Integer jobId;
	private String  jobPath;
	
	public JobOjectHeaderBean() {
	}

	public JobOjectHeaderBean(Integer jobId, String jobPath) {
		this.jobId = jobId;
		this.jobPath = jobPath;
	}

	@Override
	public Integer getId() {
		return this.jobId ;
	}

	@Override
	public void setId(Integer jobObjectId) {
		this.jobId = jobObjectId;
	}

	@Override
	public String getPath() {
		return this.jobPath;
	}

	@Override
	public void setPath(String jobObjectPath) {
		this.jobPath = jobObjectPath;
	}

}
