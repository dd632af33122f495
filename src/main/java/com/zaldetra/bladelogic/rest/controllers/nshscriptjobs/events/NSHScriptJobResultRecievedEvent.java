/*
 * Carries one NSH script job result query (job, job run, server name, error, warning and reboot
 * filters, page and size) together with the device list already fetched for it, so that
 * NSHScriptJobsEventListener can add self, first, last, next and previous links to that list.
 * Every value is set in the constructor and can be replaced later through its setter.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class NSHScriptJobResultRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 1L;
	private Integer jobId = null;
	private Integer jobRunId = null;
	private String serverName = null;
	/**
	 * Filter flags are passed unchanged into every link the listener builds, so each page keeps
	 * the same query, and a null flag stays null rather than becoming false.
	 */
	private Boolean isErrors = null;
	private Boolean isWarnings = null;
	private Boolean isReboot = null;
	/**
	 * Zero-based page index: the listener's first link uses page 0 and its last link uses
	 * totalPages - 1.
	 */
	private Integer page = null;
	/**
	 * Page size. The listener adds no links at all when it is null or not positive.
	 */
	private Integer size = null;
	/**
	 * Must be non-null and a JobResultDeviceListBean, because the listener casts it and reads its
	 * total record count before it checks anything else.
	 */
	private IJobResultDeviceList resultDeviceList = null;

	/**
	 * Stores every argument as given, without validation. Source, response and builder go to the
	 * TSSARestEvent constructor, and the listener reads them back through getResponse and
	 * getUriBuilder.
	 */
	public NSHScriptJobResultRecievedEvent(Object source, HttpServletResponse response,
			UriComponentsBuilder uriComponentsBuilder, Integer jobId, Integer jobRunId, String serverName,
			Boolean isErrors, Boolean isWarnings, Boolean isReboot, Integer page, Integer size,
			IJobResultDeviceList resultDeviceList) {
		super(source, response, uriComponentsBuilder);
		this.jobId = jobId;
		this.setJobRunId(jobRunId);
		this.serverName = serverName;
		this.isErrors = isErrors;
		this.isWarnings = isWarnings;
		this.isReboot = isReboot;
		this.page = page;
		this.size = size;
		this.resultDeviceList = resultDeviceList;
	}

	public Integer getJobRunId() {
		return jobRunId;
	}

	public void setJobRunId(Integer jobRunId) {
		this.jobRunId = jobRunId;
	}

	public Integer getJobId() {
		return jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public Boolean getIsErrors() {
		return isErrors;
	}

	public void setIsErrors(Boolean isErrors) {
		this.isErrors = isErrors;
	}

	public Boolean getIsWarnings() {
		return isWarnings;
	}

	public void setIsWarnings(Boolean isWarnings) {
		this.isWarnings = isWarnings;
	}

	public Boolean getIsReboot() {
		return isReboot;
	}

	public void setIsReboot(Boolean isReboot) {
		this.isReboot = isReboot;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public IJobResultDeviceList getResultDeviceList() {
		return resultDeviceList;
	}

	public void setResultDeviceList(IJobResultDeviceList resultDeviceList) {
		this.resultDeviceList = resultDeviceList;
	}

}
