/*
 * Carries one compliance job result request through the Spring event mechanism: the job and run
 * ids, a server name, three Boolean filters, paging values and the fetched device list, along with
 * the response and URI builder held by TSSARestEvent. The constructor sets every value, and each
 * can be replaced through its setter afterwards. ComplianceJobsEventListener in this package acts
 * only on the two other event types, so it adds no links for this one.
 */
package com.zaldetra.bladelogic.rest.controllers.compliancejobs.events;

import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class ComplianceJobResultRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 1L;
	private Integer jobId;
	private Integer jobRunId;
	private String serverName;
	/**
	 * The three flags are boxed, so each may be null when the caller passes no filter; nothing
	 * here substitutes a default.
	 */
	private Boolean isErrors;
	private Boolean isWarnings;	
	private Boolean isReboot;
	private Integer page;
	private Integer size;
	private IJobResultDeviceList resultDeviceList;

	/**
	 * The jobID parameter fills jobId; all arguments are stored as given, with no null or range
	 * checks.
	 */
	public ComplianceJobResultRecievedEvent(Object source, HttpServletResponse response,
			UriComponentsBuilder uriBuilder, Integer jobID, Integer jobRunId, String serverName, Boolean isErrors, Boolean isWarnings,Boolean isReboot,
			Integer page, Integer size, IJobResultDeviceList resultDeviceList) {
		super(source, response, uriBuilder);
		this.jobId = jobID;
		// Goes through the setter, which only assigns, so the result matches the direct
		// assignments around it.
		setJobRunId(jobRunId);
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
