package com.zaldetra.bladelogic.rest.controllers.deployjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResultDeviceList;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestDeployObjectTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Carries the result device list with the request's job, run, server, type, flag and paging
 * values, so DeployJobEventListener can build links that repeat the same query.
 */
public class DeployJobResultsRecievedEvent extends TSSARestEvent{
	
	/**
	 * TSSARestEvent is a Spring ApplicationEvent and therefore Serializable. This pins the version
	 * of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	private Integer jobId;
	private Integer jobRunId;
	private String serverName;
	private RestDeployObjectTypeEnum jobType;
	private Boolean isErrors;
	private Boolean isWarnings;
	private Boolean isReboot;
	/**
	 * Zero-based page number. When it is null, next and previous links are left out.
	 */
	private Integer page;
	/**
	 * Page size. The listener adds no links unless it is positive.
	 */
	private Integer size;
	/**
	 * Declared as the interface, but the listener casts it to DeployJobResultDeviceListBean, so
	 * only that class works with the listener.
	 */
	private IDeployJobResultDeviceList resultDeviceList;

	/**
	 * 
	 * @param source
	 * @param response
	 * @param uriBuilder
	 * @param jobID
	 * @param jobRunId
	 * @param serverName
	 * @param jobType
	 * @param isErrors
	 * @param isWarnings
	 * @param isReboot
	 * @param page
	 * @param size
	 * @param resultDeviceList
	 */
	public DeployJobResultsRecievedEvent(Object source,
			HttpServletResponse response, UriComponentsBuilder uriBuilder,
			Integer jobID, Integer jobRunId, String serverName,
			RestDeployObjectTypeEnum jobType, Boolean isErrors, Boolean isWarnings,
			Boolean isReboot, Integer page, Integer size,
			IDeployJobResultDeviceList resultDeviceList) {
		// The response and URI builder are kept by TSSARestEvent. The listener reads them back
		// through getResponse and getUriBuilder.
		super(source, response, uriBuilder);
		this.jobId = jobID;
		// setJobRunId only assigns, so this matches the direct assignments around it.
		this.setJobRunId(jobRunId);
		this.serverName = serverName;
		this.jobType = jobType;
		this.isErrors = isErrors;
		this.isWarnings = isWarnings;
		this.isReboot = isReboot;
		this.page = page;
		this.size = size;
		this.resultDeviceList=resultDeviceList;
	}

	/**
	 * 
	 * @return jobRunId
	 */
	public Integer getJobRunId() {
		return jobRunId;
	}

	/**
	 * Sets jobRunId
	 * @param jobRunId
	 */
	public void setJobRunId(Integer jobRunId) {
		this.jobRunId = jobRunId;
	}

	/**
	 * 
	 * @return jobId
	 */
	public Integer getJobId() {
		return jobId;
	}

	/**
	 * Sets jobId
	 * @param jobId
	 */
	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	/**
	 * 
	 * @return serverName
	 */
	public String getServerName() {
		return serverName;
	}

	/**
	 * Sets serverName
	 * @param serverName
	 */
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * 
	 * @return jobType
	 */
	public RestDeployObjectTypeEnum getJobType() {
		return jobType;
	}

	/**
	 * Sets jobType
	 * @param jobType
	 */
	public void setJobType(RestDeployObjectTypeEnum jobType) {
		this.jobType = jobType;
	}

	/**
	 * 
	 * @return isErrors
	 */
	public Boolean getIsErrors() {
		return isErrors;
	}

	/**
	 * Sets isErrors
	 * @param isErrors
	 */
	public void setIsErrors(Boolean isErrors) {
		this.isErrors = isErrors;
	}

	/**
	 * 
	 * @return isWarnings
	 */
	public Boolean getIsWarnings() {
		return isWarnings;
	}

	/**
	 * Sets isWarnings
	 * @param isWarnings
	 */
	public void setIsWarnings(Boolean isWarnings) {
		this.isWarnings = isWarnings;
	}

	/**
	 * 
	 * @return isReboot
	 */
	public Boolean getIsReboot() {
		return isReboot;
	}

	/**
	 * Sets isReboot
	 * @param isReboot
	 */
	public void setIsReboot(Boolean isReboot) {
		this.isReboot = isReboot;
	}

	/**
	 * 
	 * @return page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * Sets page
	 * @param page
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	/**
	 * 
	 * @return size
	 */
	public Integer getSize() {
		return size;
	}

	/**
	 * Sets size
	 * @param size
	 */
	public void setSize(Integer size) {
		this.size = size;
	}

	/**
	 * 
	 * @return the resultDeviceList
	 */
	public IDeployJobResultDeviceList getResultDeviceList() {
		return resultDeviceList;
	}

	/**
	 * Sets the resultDeviceList
	 * @param resultDeviceList the resultDeviceList to set
	 */
	public void setResultDeviceList(IDeployJobResultDeviceList resultDeviceList) {
		this.resultDeviceList = resultDeviceList;
	}

}
