package com.zaldetra.bladelogic.rest.controllers.deployjobs.events;

import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Carries one job's page of job runs with the requested page and pageSize. The listener uses them
 * to add paging links to the list.
 */
public class DeployJobRunRecievedEvent extends TSSARestEvent{

	private static final long serialVersionUID = 5231481678051282616L;
	private Integer pageSize;
	private Integer page;
	private Integer jobId;
	/**
	 * Package-private, unlike the other fields. Outside this package it is read only through
	 * getDeployJobRunList.
	 */
	DeployJobRunListResponseBean jobRunList;
	
	/**
	 * constructor
	 * @param source
	 * @param response
	 * @param uriBuilder
	 * @param jobRunList
	 * @param jobId
	 * @param page
	 * @param pageSize
	 */
	public DeployJobRunRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,DeployJobRunListResponseBean jobRunList,Integer jobId, Integer page, Integer pageSize) {
		super(source, response, uriBuilder);
		this.page=page;
		this.pageSize=pageSize;
		this.jobId = jobId;
		this.jobRunList = jobRunList;
	}
	
	/**
	 * get the DeployJobRunListResponseBean
	 * @return jobRunList
	 */
	public DeployJobRunListResponseBean getDeployJobRunList() {
		return this.jobRunList;
	}
	
	/**
	 * get the pageSize
	 * @return pageSize
	 */
	public Integer getPageSize() {
		return this.pageSize;
	}
	
	/**
	 * get the jobId
	 * @return jobId
	 */
	public Integer getJobId() {
		return this.jobId;
	}
	
	/**
	 * get the page
	 * @return page
	 */
	public Integer getPage() {
		return this.page;
	}

}
