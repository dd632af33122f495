/*
 * Carries one job-run event listing query (job, job run, server name and id, event type, page and
 * page size) together with the fetched JobRunEventListResponseBean, so that
 * NSHScriptJobsEventListener can add paging links to that bean. Values are set once in the
 * constructor and exposed only through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class NSHScriptJobRunEventsRecievedEvent extends TSSARestEvent {

	
	private static final long serialVersionUID = -6724708148322535653L;
	private Integer page = null;
	/**
	 * Filled from the constructor's size argument. The listener divides by it to get the page
	 * count and skips all links when it is null or not positive.
	 */
	private Integer pageSize = null;
	private JobRunEventListResponseBean jobRunEvents = null;
	private Integer jobId;
	private Integer jobRunId;
    private String serverName;
    private Integer serverId;
    private RestJobRunEventTypeEnum restJobRunEventType;
	
	
	public NSHScriptJobRunEventsRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriComponentsBuilder, Integer jobId, Integer jobRunId, String serverName, Integer serverId, RestJobRunEventTypeEnum restJobRunEventType, Integer page, Integer size, JobRunEventListResponseBean jobRunEvents) {
        super(source, response, uriComponentsBuilder);
        this.jobId = jobId;
        this.jobRunId = jobRunId;
        this.serverName = serverName;
        this.serverId = serverId;
        this.restJobRunEventType = restJobRunEventType;
        this.page = page;
        pageSize = size;
        this.jobRunEvents = jobRunEvents;
    }

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * Returns the job-run event list, which the listener adds links to.
	 */
	public JobRunEventListResponseBean getJobRunEvents() {
		return jobRunEvents;
	}

	public Integer getJobId() {
		return jobId;
	}
	
    public String getServerName() {
		return serverName;
	}

	public Integer getServerId() {
		return serverId;
	}

	public Integer getJobRunId() {
		return jobRunId;
	}

	/**
	 * Returns the event type filter under a getter name that differs from the field's name. The
	 * listener passes it unchanged into every link it builds for this event.
	 */
	public RestJobRunEventTypeEnum getEventTypeId() {
		return restJobRunEventType;
	}
	
}
