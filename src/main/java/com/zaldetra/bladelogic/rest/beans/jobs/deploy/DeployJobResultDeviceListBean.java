/*
 * Wraps per-device deploy results and a total count in a Spring HATEOAS RepresentationModel, so
 * links can travel with the response.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class DeployJobResultDeviceListBean extends RepresentationModel implements IDeployJobResultDeviceList {
	
	private List<IDeployJobResultDevice> jobRuns;
	/**
	 * There are no setters; both values are fixed when the object is built.
	 */
	private Integer total;
	
	public DeployJobResultDeviceListBean(List<IDeployJobResultDevice> jobRuns, Integer total) {
		this.jobRuns = jobRuns;
		this.total = total;
	}

	@Override
	public List<IDeployJobResultDevice> getJobResultDevices() {
		return jobRuns;
	}
	
	@Override
	public Integer getTotalRecords() {
		return total;
	}

}
