/*
 * Adds pagination links to an NSH script list when an NSHScriptRecievedEvent is published; other
 * TSSARestEvent subtypes are ignored. The link builder reads the name and depot id filters from
 * the event's map and records calls to getAllNSHScripts on a methodOn proxy of NSHScripts, so each
 * href follows that method's mapping and arguments. Unlike the depot listener, every link here
 * depends on a positive pageSize and a non-null total, so without them the list gets no links at
 * all. Links are added in the order self, last, first, then next and previous.
 */
package com.zaldetra.bladelogic.rest.controllers.nshscript.events;

import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.NSHScriptListBean;
import com.zaldetra.bladelogic.rest.controllers.NSHScripts;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * TSSARestEvent Listener - The event which listens is used to add the HATEOAS links(Self/First/Last.)
 */
@Component
public class NSHScriptRecievedEventListner implements ApplicationListener<TSSARestEvent> {

	@Override
	public void onApplicationEvent(TSSARestEvent event) {
		if (event instanceof NSHScriptRecievedEvent) {
			HttpServletResponse response = event.getResponse();
			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((NSHScriptRecievedEvent) event).getPage(),
					((NSHScriptRecievedEvent) event).getPageSize(), ((NSHScriptRecievedEvent) event).getNSHScripts(),
					((NSHScriptRecievedEvent) event).getFilters());
		}
	}

	/**
	 * Method is used to add the links to the NSHScript List based on the page,size filters 
	 * Creates the HATEOAS Urls for Self/First/Last Links.
	 * 
	 * @param response
	 * @param uriBuilder
	 * @param page
	 * @param pageSize
	 * @param nshScriptbean
	 * @param filters
	 */
	private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
			Integer page, Integer pageSize, NSHScriptListBean nshScriptbean, Map<String, Object> filters) {

		int totalPages = 0;
		String name = null;
		Integer depotId = null;
		// nshScriptbean must not be null, or this call throws a NullPointerException.
		Integer totalRecord = nshScriptbean.getTotalRecords();

		// With a null or non-positive pageSize, or a null total, the method returns without adding
		// any link.
		if (pageSize != null && pageSize > 0 && totalRecord != null) {
			if (totalRecord != 0) {
				// Ceiling division: 7 records with size 3 gives 7/3 = 2, remainder 1, so 3 pages.
				if (totalRecord % pageSize != 0) {
					totalPages = (totalRecord / pageSize) + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}
			if (filters != null) {
				// Any non-null value is turned into a string through concatenation.
				if (filters.get("name") != null)
					name = filters.get("name") + "";
				// The cast throws a ClassCastException if the map holds anything but an Integer
				// here.
				if (filters.get("depot_object_id") != null)
					depotId = (Integer) filters.get("depot_object_id");
			}
			// Link to Self
			nshScriptbean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(name,
					depotId, page, pageSize, response, uriBuilder)).withSelfRel());
			// Link to Last
			if (totalPages != 0) {
				// With 3 pages the last link points at zero-based page 2.
				nshScriptbean
						.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(name,
								depotId, totalPages - 1, pageSize, response, uriBuilder))
								.withRel(Link.REL_LAST));
			} else {
				// Zero records leave totalPages at 0, so the last link points at page 0.
				nshScriptbean.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(
						name, depotId, totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			}
			// Link to 1st Page
			nshScriptbean
					.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(name,
							depotId, 0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));

			// totalRecord is already known to be non-null here; a null page skips the next and
			// previous links.
			if ((page != null) && (totalRecord > pageSize)) {
				// Link to Next Page
				if (page < totalPages - 1) {
					// Next appears only before the last index, e.g. page 0 of 3 links to page 1.
					nshScriptbean.add(
							WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(name,
									depotId, page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
				}
				// Link to Previous Page
				if (page >= 1) {
					// Previous appears for any page from 1 upward, without checking it against
					// totalPages.
					nshScriptbean.add(
							WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(NSHScripts.class).getAllNSHScripts(name,
									depotId, page - 1, pageSize, response, uriBuilder))
									.withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}
}
