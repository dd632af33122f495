/*
 * Carries the remediation results of one patching job run to an event listener. With them go the
 * job id and run id, the page, the page size and the filter map, so the listener can build links
 * that repeat the same query. The constructor sets every value once, and the class exposes them
 * only through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchingJobRemediationResultRecievedEvent extends TSSARestEvent {
	private static final long serialVersionUID = 1L;
	private Integer jobId;
	private Integer jobRunId;
	private PatchRemediationResultListBean remediationResults;
	private Integer page;
	private Integer pageSize;
	/**
	 * The caller's map is kept, not a copy, so later changes to it are visible through getFilters.
	 */
	private Map<String, Object> filters;

	public PatchingJobRemediationResultRecievedEvent(Object source, HttpServletResponse pResponse,
			UriComponentsBuilder pURIBuilder, Integer pJobId, Integer pJobRunId,
			PatchRemediationResultListBean pRemediationResults, Integer pPage, Integer pPageSize,
			Map<String, Object> pFilters) {
		// The base event keeps the response and the URI builder; this class holds only the job,
		// run, paging and filter data.
		super(source, pResponse, pURIBuilder);
		this.jobId = pJobId;
		this.jobRunId = pJobRunId;
		this.remediationResults = pRemediationResults;
		this.page = pPage;
		this.pageSize = pPageSize;
		this.filters = pFilters;
	}

	public Integer getJobId() {
		return this.jobId;
	}

	public Integer getJobRunId() {
		return this.jobRunId;
	}

	public PatchRemediationResultListBean getRemediationResults() {
		return this.remediationResults;
	}

	public Integer getPage() {
		return this.page;
	}

	public Integer getPageSize() {
		return this.pageSize;
	}

	public Map<String, Object> getFilters() {
		return this.filters;
	}
}
