/*
 * Carries a page of the patching job list to listeners, along with the page number, page size and
 * filter parameters used to fetch it. The source must be the PatchingJobs controller rather than
 * any Object. Every other value has a setter, so a listener can change it after construction.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobsListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.PatchingJobs;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchingJobsEvent extends TSSARestEvent {
	private static final long serialVersionUID = 5765368099586540553L;
	/**
	 * Holds the page size; the constructor fills it from pPageSize, and its accessors are getSize
	 * and setSize.
	 */
	private Integer size;
	private Integer page;
	private PatchingJobsListResponseBean resultsBean;
	/**
	 * Filters are a FilterParams object here, not the String-keyed map the other patching events
	 * keep.
	 */
	private FilterParams filters;

	public PatchingJobsEvent(PatchingJobs pPatchingJobs, HttpServletResponse pResponse,
			UriComponentsBuilder pURIBuilder, PatchingJobsListResponseBean pJobsListResponseBean,
			Integer pPage, Integer pPageSize, FilterParams pFilterParams) {
		super(pPatchingJobs, pResponse, pURIBuilder);
		this.resultsBean = pJobsListResponseBean;
		this.page = pPage;
		this.size = pPageSize;
		this.filters = pFilterParams;
	}

	public Integer getSize() {
		return this.size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public Integer getPage() {
		return this.page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public PatchingJobsListResponseBean getResultsBean() {
		return this.resultsBean;
	}

	public void setResultsBean(PatchingJobsListResponseBean resultsBean) {
		this.resultsBean = resultsBean;
	}

	public FilterParams getFilters() {
		return this.filters;
	}

	public void setFilters(FilterParams filters) {
		this.filters = filters;
	}
}
