/*
 * Response shape for one job: id and name are copied from the platform Job at construction and
 * have no setters, while the properties map and server list are attached afterwards through
 * setters.
 */
package com.zaldetra.bladelogic.rest.beans.job;

import com.bladelogic.om.infra.model.job.Job;

import java.util.List;
import java.util.Map;

/**
 * A job with its overridden property values and the names of its target servers.
 */
public class JobResponseBean {

	private int id;
	private String name;
	private Map<String, String> properties;
	private List<String> servers;

	/**
	 * Leaves properties and servers null; they appear in the response only if the setters are
	 * called after construction.
	 */
	public JobResponseBean(Job job) {
		this.id = job.getJobId();
		this.name = job.getName();
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public List<String> getServers() {
		return servers;
	}

	public void setServers(List<String> servers) {
		this.servers = servers;
	}
}
