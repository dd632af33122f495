/*
 * Carries an NSH script list result, its paging values and a filter map to
 * NSHScriptRecievedEventListner, together with the response and URI builder from the base event.
 * There are no setters, so each value keeps the one given at construction.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscript.events;

import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.NSHScriptListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * TSSARestEvent - Custom Event for NSHScriptRecievedEvent
 */
public class NSHScriptRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 6860094909254923382L;
	private Integer page;
	private Integer pageSize;
	private NSHScriptListBean nshScript;
	/**
	 * The listener reads the keys "name" and "depot_object_id"; the latter must hold an Integer or
	 * the listener's cast fails.
	 */
	private Map<String, Object> filters;

	/**
	 * Takes pageSize before page, the reverse of the depot event's constructor; passing them in
	 * the other order swaps them in every link.
	 */
	public NSHScriptRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			NSHScriptListBean nshScript, Integer pageSize, Integer page, Map<String, Object> filters) {
		super(source, response, uriBuilder);
		this.pageSize = pageSize;
		this.nshScript = nshScript;
		this.page = page;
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
	 * @return the nshScript
	 */
	public NSHScriptListBean getNSHScripts() {
		return nshScript;
	}

	/**
	 * @return the filters
	 */
	public Map<String, Object> getFilters() {
		return filters;
	}

}
