/*
 * Event that carries one page of roles with its page index, page size and filter map. The response
 * and URI builder go to the TSSARestEvent constructor, so a listener can build paging links from
 * the event alone.
 */
package com.zaldetra.bladelogic.rest.controllers.roles.events;

import com.zaldetra.bladelogic.rest.beans.rbac.role.TSSARoleListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class RolesRecievedEvent extends TSSARestEvent {

	private Integer page;
	private Integer pageSize;
	private TSSARoleListResponseBean roles;
	private Map<String, Object> filters;

	private static final long serialVersionUID = -4977560142934138476L;

	/**
	 * Stores every argument as given, without copying the role list or the filter map. There are
	 * no setters, so the values are fixed once the event is constructed.
	 */
	public RolesRecievedEvent(Object source, HttpServletResponse response,  UriComponentsBuilder uriBuilder, 
					TSSARoleListResponseBean roleList, Integer page, Integer pageSize, Map<String, Object> filters) {
		super(source, response, uriBuilder);
		this.page = page;
		this.pageSize = pageSize;
		this.roles = roleList;
		this.filters = filters;
	}

	public Integer getPage() {
		return page;
	}
	
	public Integer getPageSize() {
		return pageSize;
	}

	public TSSARoleListResponseBean getRoles() {
		return roles;
	}
	
	public Map<String, Object> getFilters() {
		return filters;
	}
}
