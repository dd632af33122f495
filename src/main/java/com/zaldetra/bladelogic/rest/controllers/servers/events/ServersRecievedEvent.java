/*
 * Carries one page of server list results, the requested page number and page size, and the
 * request's filter map, alongside the response and URI builder kept by the base event, so a
 * listener can read them together.
 */
package com.zaldetra.bladelogic.rest.controllers.servers.events;

import com.zaldetra.bladelogic.rest.beans.servers.ServerListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * All four fields are set only in the constructor; there are no setters, so a listener can read
 * the values but not replace them.
 */
public class ServersRecievedEvent extends TSSARestEvent {
	private Integer page;

	private Integer pageSize;

	private ServerListResponseBean servers;

	/**
	 * Keys are filter names and values are the raw filter values, so a listener can carry the same
	 * filters into any links it builds.
	 */
	private Map<String, Object> filters;

	private static final long serialVersionUID = -4977560142934138476L;

	/**
	 * @param source
	 * @param response
	 * @param uriBuilder
	 * @param filters
	 */
	public ServersRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			ServerListResponseBean servers, Integer page, Integer pageSize, Map<String, Object> filters) {
		super(source, response, uriBuilder);
		this.page = page;
		this.pageSize = pageSize;
		this.servers = servers;
		this.filters = filters;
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
	 * @return the servers
	 */
	public ServerListResponseBean getServers() {
		return servers;
	}

	/**
	 * @return the filters
	 */
	public Map<String, Object> getFilters() {
		return filters;
	}
}
