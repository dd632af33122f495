/*
 * Carries a page of job run events for a patch catalog job run. Alongside it travel the catalog
 * ID, job run ID, event type, page and page size used to fetch it. The base TSSARestEvent holds
 * the source, response and URI builder. Every field here is set in the constructor and exposed
 * through a getter, and there are no setters.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchCatalogsJobRunEventsRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -5843921778664174079L;
	private Integer page;
	private Integer pageSize;
	private JobRunEventListResponseBean jobRunEvents;
	private Integer catalogId;
	private Integer jobRunId;
	private RestJobRunEventTypeEnum restJobRunEventType;

	/**
	 * The parameter named size is stored as pageSize and read back through getPageSize.
	 */
	public PatchCatalogsJobRunEventsRecievedEvent(Object source, HttpServletResponse response,
			UriComponentsBuilder uriBuilder, Integer catalogId, Integer jobRunId,
			RestJobRunEventTypeEnum restJobRunEventType, Integer page, Integer size,
			JobRunEventListResponseBean jobRunEvents) {
		super(source, response, uriBuilder);
		this.catalogId = catalogId;
		this.jobRunId = jobRunId;
		this.restJobRunEventType = restJobRunEventType;
		this.page = page;
		this.pageSize = size;
		this.jobRunEvents = jobRunEvents;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public JobRunEventListResponseBean getJobRunEvents() {
		return jobRunEvents;
	}

	public Integer getCatalogId() {
		return catalogId;
	}

	public Integer getJobRunId() {
		return jobRunId;
	}

	/**
	 * Returns the event type enum value itself, despite the getter's name.
	 */
	public RestJobRunEventTypeEnum getEventTypeId() {
		return restJobRunEventType;
	}

}
