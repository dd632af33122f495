/*
 * Carries one paged request for a deploy job run's events, together with the response bean holding
 * those events, to DeployJobEventListener, which reads these values to build the page links. The
 * constructor stores its arguments without checks and only getters expose them, so nulls pass
 * through as given.
 */
package com.zaldetra.bladelogic.rest.controllers.deployjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestDeployObjectTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class DeployJobRunEventsRecievedEvent extends TSSARestEvent{

	private static final long serialVersionUID = -6724708148322535653L;
	private Integer page;
	private Integer pageSize;
	/**
	 * Bean that the listener adds links to; its total record count sets the page count.
	 */
	private JobRunEventListResponseBean jobRunEvents;
	private Integer jobId;
	private Integer jobRunId;
	private String serverName; 
	private Integer serverId;
	private RestJobRunEventTypeEnum restJobRunEventType;
	private RestDeployObjectTypeEnum restDeployObjectType;
	
	/**
	 * constructor
	 * @param source
	 * @param response
	 * @param uriBuilder
	 * @param jobId
	 * @param jobRunId
	 * @param serverName
	 * @param serverId
	 * @param restJobRunEventType
	 * @param restObjectTypeEnum
	 * @param page
	 * @param size
	 * @param jobRunEvents
	 */
	public DeployJobRunEventsRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder, Integer jobId, Integer jobRunId, String serverName, Integer serverId, RestJobRunEventTypeEnum restJobRunEventType, RestDeployObjectTypeEnum restObjectTypeEnum, Integer page, Integer size, JobRunEventListResponseBean jobRunEvents) {
		super(source, response, uriBuilder);
		this.jobId = jobId;
		this.jobRunId = jobRunId;
		this.serverName = serverName;
		this.serverId = serverId;
		this.restJobRunEventType = restJobRunEventType;
		this.page = page;
		// The size argument is stored as pageSize; the listener adds no links when it is null or
		// not positive.
		this.pageSize = size;
		this.jobRunEvents = jobRunEvents;
		// The restObjectTypeEnum argument is stored as restDeployObjectType and read back through
		// getRestDeployObjectTypeId.
		this.restDeployObjectType = restObjectTypeEnum;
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
	 * Returns the enum value itself, which the listener passes unchanged into each link as the
	 * event type filter.
	 */
	public RestJobRunEventTypeEnum getEventTypeId() {
		return restJobRunEventType;
	}
	
	/**
	 * Returns the enum value itself, which the listener passes unchanged into each link as the
	 * object type filter.
	 */
	public RestDeployObjectTypeEnum getRestDeployObjectTypeId() {
		return restDeployObjectType;
	}	
	
}
