/*
 * Hands one page of events from a patching job run to listeners, scoped by job and run ids, server
 * name and id, event type and patching object type. The constructor stores every value and there
 * are no setters, so listeners read exactly what the publisher supplied.
 */
package com.zaldetra.bladelogic.rest.controllers.patchingjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchingObjectTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchingJobRunEventsRecievedEvent extends TSSARestEvent {
	private static final long serialVersionUID = -5843921778664174079L;
	private Integer page;
	private Integer pageSize;
	private JobRunEventListResponseBean jobRunEvents;
	private Integer jobId;
	private Integer jobRunId;
	private String serverName;
	private Integer serverId;
	/**
	 * The event type filter is held as the enum itself, although its getter is named
	 * getEventTypeId.
	 */
	private RestJobRunEventTypeEnum restJobRunEventType;
	private RestPatchingObjectTypeEnum restPatchingObjectType;

	/**
	 * Instantiates a new patching job run events recieved event.
	 *
	 * @param source
	 *            the source
	 */
	public PatchingJobRunEventsRecievedEvent(Object source, HttpServletResponse pResponse,
			UriComponentsBuilder pURIBuilder, Integer pJobId, Integer pJobRunId, String pServerName, Integer pServerId,
			RestJobRunEventTypeEnum pRestJobRunEventType, RestPatchingObjectTypeEnum pRestObjectTypeEnum, Integer pPage, Integer pPageSize,
			JobRunEventListResponseBean jobRunEvents) {
		// Arguments arrive in a different order from the fields: the object type enum sits between
		// the event type and page, and the events bean comes last. Job id, run id, server id, page
		// and page size are all Integer, so a swapped argument still compiles.
		super(source, pResponse, pURIBuilder);
		this.jobId = pJobId;
		this.jobRunId = pJobRunId;
		this.serverName = pServerName;
		this.serverId = pServerId;
		this.restJobRunEventType = pRestJobRunEventType;
		this.page = pPage;
		this.pageSize = pPageSize;
		this.jobRunEvents = jobRunEvents;
		this.restPatchingObjectType = pRestObjectTypeEnum;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return this.page;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return this.pageSize;
	}

	/**
	 * @return the jobRunEvents
	 */
	public JobRunEventListResponseBean getJobRunEvents() {
		return this.jobRunEvents;
	}

	public Integer getJobId() {
		return this.jobId;
	}

	public String getServerName() {
		return this.serverName;
	}

	public Integer getServerId() {
		return this.serverId;
	}

	public Integer getJobRunId() {
		return this.jobRunId;
	}

	public RestJobRunEventTypeEnum getEventTypeId() {
		return this.restJobRunEventType;
	}

	/**
	 * Returns the enum value, not a numeric id, despite the getter's name.
	 */
	public RestPatchingObjectTypeEnum getRestPatchingObjectTypeId() {
		return this.restPatchingObjectType;
	}
}
