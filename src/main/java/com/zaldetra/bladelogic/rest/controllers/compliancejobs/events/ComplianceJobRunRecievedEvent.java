package com.zaldetra.bladelogic.rest.controllers.compliancejobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Carries one page of job runs for a job; ComplianceJobsEventListener appends paging links to
 * jobRuns from these values.
 */
public class ComplianceJobRunRecievedEvent extends TSSARestEvent{

	private static final long serialVersionUID = -6344105406554745753L;
	private Integer page;
	 private Integer pageSize;
	 private JobRunListResponseBean jobRuns;
	 private Integer jobId;
	 
	public ComplianceJobRunRecievedEvent(Object source, HttpServletResponse response,UriComponentsBuilder uriBuilder,JobRunListResponseBean jobRuns,Integer jobId,Integer page,Integer pageSize) {
		super(source, response, uriBuilder);
		// The listener uses the current page for the self link and
		// counts next and previous from it.
		this.page = page;
		this.pageSize = pageSize;
		this.jobRuns = jobRuns;
		this.jobId = jobId;
	}
	/**
	 * @return the page
	 */
	public Integer getPage() {
		return page;
	}
	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return pageSize;
	}
	/**
	 * @return the jobRuns
	 */
	public JobRunListResponseBean getJobRuns() {
		return jobRuns;
	}
	/**
	 * @return the jobId
	 */
	public Integer getJobId() {
		return jobId;
	} 
	
	
	

}
