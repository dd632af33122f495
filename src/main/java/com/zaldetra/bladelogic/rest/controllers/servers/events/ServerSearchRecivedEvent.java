package com.zaldetra.bladelogic.rest.controllers.servers.events;

import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Event carrying one page of server search results with its page, page size and search condition.
 * All four fields stay mutable through setters after the event is published.
 */
public class ServerSearchRecivedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 6033536957385517053L;

	private Integer page;

	private Integer pageSize;

	private ServerDetailsListBean servers;

	private ICondition condition;

	/**
	 * @param source
	 * @param response
	 * @param uriBuilder
	 * @param servers
	 * @param page
	 * @param pageSize
	 * @param condition
	 */
	public ServerSearchRecivedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			ServerDetailsListBean servers, Integer page, Integer pageSize, ICondition condition) {
		// The base class keeps the response and URI builder, so listeners can add paging links to
		// this response.
		super(source, response, uriBuilder);
		this.page = page;
		this.pageSize = pageSize;
		this.condition = condition;
		this.servers = servers;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize
	 *            the pageSize to set
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public ServerDetailsListBean getServers() {
		return servers;
	}

	public void setServers(ServerDetailsListBean servers) {
		this.servers = servers;
	}

	/**
	 * @return the condition
	 */
	public ICondition getCondition() {
		return condition;
	}

	/**
	 * @param condition
	 *            the condition to set
	 */
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}
}
