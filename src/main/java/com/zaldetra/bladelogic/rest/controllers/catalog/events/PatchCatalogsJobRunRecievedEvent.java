/*
 * Carries a page of job runs for a patch catalog together with the catalog ID, page and page size
 * it was fetched with. The source, response and URI builder go to the base TSSARestEvent. The
 * remaining values are set once and read only through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchCatalogsJobRunRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -6344105406554745753L;
	private Integer page;
	private Integer pageSize;
	private JobRunListResponseBean jobRuns;
	private Integer catalogId;
	
	/**
	 * The page is returned by getPage. The list comes before catalogId, unlike the job run
	 * events event.
	 */
	public PatchCatalogsJobRunRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			JobRunListResponseBean jobRuns, Integer catalogId, Integer page, Integer pageSize) {
		super(source, response, uriBuilder);
		this.page = page;
		this.pageSize = pageSize;
		this.jobRuns = jobRuns;
		this.catalogId = catalogId;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Returns the stored bean reference directly, so changes made through it affect the object
	 * held by this event.
	 */
	public JobRunListResponseBean getJobRuns() {
		return jobRuns;
	}

	public Integer getCatalogId() {
		return catalogId;
	}
	
}
