/*
 * Holds what is needed to build paging links for one page of job run events: the job and run ids,
 * the server name and id, the event type filter, the page number and size, and the bean carrying
 * the fetched events. ComplianceJobsEventListener reads these through the getters and passes them
 * back into the controller call that produced the page. There are no setters, so the fields keep
 * their constructor values.
 */
package com.zaldetra.bladelogic.rest.controllers.compliancejobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class ComplianceJobRunEventsRecievedEvent extends TSSARestEvent{
	
	private static final long serialVersionUID = -6724708148322535653L;
	private Integer 					page;
	private Integer 					pageSize;
	private JobRunEventListResponseBean 			jobRunEvents;
	private Integer 					jobId;
	private Integer 					jobRunId;
	private String 					serverName;
	private Integer 					serverId;
	private RestJobRunEventTypeEnum 	restJobRunEventType;
	
	
	/**
	 * The size argument is stored as pageSize; arguments are taken as given, including null.
	 */
	public ComplianceJobRunEventsRecievedEvent(Object source, HttpServletResponse response,UriComponentsBuilder uriBuilder,Integer jobId,Integer jobRunId,String serverName,Integer serverId,RestJobRunEventTypeEnum restJobRunEventType,Integer page,Integer size,JobRunEventListResponseBean jobRunEvents)
	{
		super(source,response,uriBuilder);
		this.jobId = jobId;
		this.jobRunId = jobRunId;
		this.restJobRunEventType = restJobRunEventType;
		this.page = page;
		this.pageSize = size;
		this.jobRunEvents = jobRunEvents;
		this.serverName = serverName;
		this.serverId = serverId;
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
	public JobRunEventListResponseBean getJobRunEvents() {
		return jobRunEvents;
	}

	/**
	 * @return the jobId
	 */
	public Integer getJobId() {
		return jobId;
	}

	/**
	 * @return the jobRunId
	 */
	public Integer getJobRunId() {
		return jobRunId;
	}

	/**
	 * Returns the enum itself, which the listener hands unchanged to the controller method as the
	 * event type filter.
	 */
	public RestJobRunEventTypeEnum getEventTypeId() {
		return restJobRunEventType;
	}

	public String getServerName() {
		return serverName;
	}

	public Integer getServerId() {
		return serverId;
	}

}
