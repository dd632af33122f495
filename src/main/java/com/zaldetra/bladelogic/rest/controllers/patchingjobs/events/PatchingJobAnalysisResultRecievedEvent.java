/*
 * Carries a patching job run's analysis result to listeners of the event, together with the job
 * and run ids, page, page size and filter map from the request. The parent receives source,
 * response and URI builder, and this class stores the rest. Setters let any of those values be
 * overwritten after construction.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchAnalysisResultBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchingJobAnalysisResultRecievedEvent extends TSSARestEvent {
	private static final long serialVersionUID = -6623433650192833089L;
	/**
	 * The Integer fields accept null; no default or range is applied here.
	 */
	private Integer pageSize;
	private Integer page;
	private Integer jobId;
	private Integer jobRunId;
	private PatchAnalysisResultBean analysisResult;
	/**
	 * Stored as the same map object the caller passed, so later changes on either side show
	 * through.
	 */
	private Map<String, Object> filters;

	/**
	 * Instantiates a new patching job analysis result recieved event.
	 *
	 * @param source
	 *            the source
	 */
	public PatchingJobAnalysisResultRecievedEvent(Object source,
 HttpServletResponse pResponse,
			UriComponentsBuilder pURIBuilder, Integer pJobId, Integer pJobRunId,
			PatchAnalysisResultBean pAnalysisResult, Integer pPage,
			Integer pPageSize, Map<String, Object> pFilters) {
		super(source, pResponse, pURIBuilder);
		this.page = pPage;
		this.pageSize = pPageSize;
		this.jobId = pJobId;
		this.jobRunId = pJobRunId;
		// The analysis bean is not copied; getAnalysisResult returns the very object the caller
		// built.
		this.analysisResult = pAnalysisResult;
		this.filters = pFilters;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return this.pageSize;
	}

	public Integer getJobId() {
		return this.jobId;
	}

	public void setJobId(Integer jobId) {
		this.jobId = jobId;
	}

	public Integer getJobRunId() {
		return this.jobRunId;
	}

	public void setJobRunId(Integer jobRunId) {
		this.jobRunId = jobRunId;
	}

	/**
	 * @param pPageSize
	 *            the pageSize to set
	 */
	public void setPageSize(Integer pPageSize) {
		this.pageSize = pPageSize;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return this.page;
	}

	/**
	 * @param pPage
	 *            the page to set
	 */
	public void setPage(Integer pPage) {
		this.page = pPage;
	}

	public PatchAnalysisResultBean getAnalysisResult() {
		return this.analysisResult;
	}

	public void setAnalysisResult(PatchAnalysisResultBean analysisResult) {
		this.analysisResult = analysisResult;
	}

	public Map<String, Object> getFilters() {
		return this.filters;
	}

	public void setFilters(Map<String, Object> filters) {
		this.filters = filters;
	}
}
