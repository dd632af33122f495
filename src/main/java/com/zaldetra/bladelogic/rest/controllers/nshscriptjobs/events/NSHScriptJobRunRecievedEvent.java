/*
 * Carries a job-run listing for one NSH script job (job id, job run id, page and page size)
 * together with the fetched JobRunListResponseBean, so that NSHScriptJobsEventListener can attach
 * self, first, last, next and previous links to it.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class NSHScriptJobRunRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -6344105406554745753L;
	private Integer page = null;
	private Integer pageSize = null;
	private JobRunListResponseBean jobRuns = null;
	private Integer jobId;
	private Integer jobRunId;
	
	/**
	 * Here the bean comes before the ids, unlike the other two events. Arguments are stored
	 * without checks, and a null or non-positive pageSize later makes the listener add no links.
	 */
	public NSHScriptJobRunRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriComponentsBuilder, JobRunListResponseBean jobRuns, Integer jobId, Integer jobRunId, Integer page, Integer pageSize) {
		super(source, response, uriComponentsBuilder);
		// The listener treats the page as the current page for the self, next and previous links.
		this.page = page;
        this.pageSize = pageSize;
		this.jobRuns = jobRuns;
		this.jobId = jobId;
		this.jobRunId = jobRunId;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public JobRunListResponseBean getJobRuns() {
		return jobRuns;
	}

	public Integer getJobId() {
		return jobId;
	}
	
	public Integer getJobRunId() {
		return jobRunId;
	}

}
