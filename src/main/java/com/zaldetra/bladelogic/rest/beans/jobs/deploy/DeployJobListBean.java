/*
 * Holds a list of deploy job headers with a total record count, both set at construction and
 * replaceable through setters.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import java.util.List;

public class DeployJobListBean implements IDeployJobList {
	
	List<IDeployJobHeader> deployJobs;
	/**
	 * Stored apart from deployJobs and never derived from the list's size.
	 */
	Integer total;

	public DeployJobListBean(List<IDeployJobHeader> deployJobs, Integer total) {
		this.deployJobs = deployJobs;
		this.total = total;
	}
	
	@Override
	public List<IDeployJobHeader> getDeployjobs() {
		return deployJobs;
	}
	@Override
	public Integer getTotalRecords() {
		return total;
	}

	@Override
	public void setDeployjobs(List<IDeployJobHeader> deployJobs) {
		this.deployJobs = deployJobs;
		
	}

	@Override
	public void setTotal(Integer total) {
		this.total = total;
		
	}
}
