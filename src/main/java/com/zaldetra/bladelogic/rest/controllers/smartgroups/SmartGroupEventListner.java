/*
 * Reacts to REST events published through Spring. For smart group list events and smart group
 * children events, it works out the page count from the result's total record count. It then adds
 * self, first and last HATEOAS links, plus next and previous links where they apply, to the result
 * bean. Each link comes from recording a call to the matching SmartGroups controller method with
 * the target page number, so its URL follows that endpoint's mapping. Page numbers are zero-based,
 * and every other event type passes through untouched.
 */
package com.zaldetra.bladelogic.rest.controllers.smartgroups;

import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.SmartGroups;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.events.SmartGroupChildrenRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.events.SmartGroupRecievedEvent;
import com.zaldetra.bladelogic.rest.types.SmartGroupTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * As a Spring component it is subscribed to TSSARestEvent and all its subclasses; the instanceof
 * checks below pick out the two it handles.
 */
@Component
public class SmartGroupEventListner implements ApplicationListener<TSSARestEvent> {

	@Override
	public void onApplicationEvent(TSSARestEvent event) {
		if (event instanceof SmartGroupRecievedEvent) {
			HttpServletResponse response = event.getResponse();

			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(),
					((SmartGroupRecievedEvent) event).getSmartGroups(), ((SmartGroupRecievedEvent) event).getPage(),
					((SmartGroupRecievedEvent) event).getPageSize(), ((SmartGroupRecievedEvent) event).getType(),
					((SmartGroupRecievedEvent) event).getFilters());
		} else if (event instanceof SmartGroupChildrenRecievedEvent) {
			HttpServletResponse response = event.getResponse();
			addLinkHeaderOnSmartGroupChildrenRecievedEvent(response, event.getUriBuilder(),
					((SmartGroupChildrenRecievedEvent) event).getSmartGroups(),
					((SmartGroupChildrenRecievedEvent) event).getPage(),
					((SmartGroupChildrenRecievedEvent) event).getPageSize(),
					((SmartGroupChildrenRecievedEvent) event).getType(),
					((SmartGroupChildrenRecievedEvent) event).getId());
		}

	}

	/**
	 * Adds Link for smart group children events.
	 * 
	 * @param response
	 * @param uriBuilder
	 * @param page
	 * @param pageSize
	 */
	private void addLinkHeaderOnSmartGroupChildrenRecievedEvent(HttpServletResponse response,
			UriComponentsBuilder uriBuilder, SmartGroupChildrenBean smartGroups, Integer page, Integer pageSize,
			SmartGroupTypeEnum type, Integer id) {
		// TotalPages is used for number of pages.
		int totalPages = 0;
		// smartGroups must be non-null because its total is read before any check; a null total,
		// or a missing or non-positive page size, skips every link.
		Integer totalRecord = smartGroups.getTotalRecords();

		if (null != pageSize && pageSize > 0 && null != totalRecord) {
			// Zero records leave totalPages at 0.
			if (totalRecord != 0) {
				// Ceiling division: 25 records at size 10 gives 25 / 10 + 1 = 3 pages, while 20
				// records gives exactly 2.
				if (totalRecord % pageSize != 0) {
					totalPages = (totalRecord / pageSize) + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}

			// Self
			smartGroups.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class)
					.getAllSmartGroupChildrenByType(type, id, page, pageSize, response, uriBuilder)).withSelfRel());

			// Last
			if (totalPages != 0) {
				// methodOn records the controller call instead of running it, and linkTo builds
				// the URL from the controller mapping and the recorded arguments. The last index
				// is totalPages - 1, for example 2 when there are 3 pages.
				smartGroups.add(WebMvcLinkBuilder
						.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupChildrenByType(type, id,
								(totalPages - 1), pageSize, response, uriBuilder))
						.withRel(Link.REL_LAST));
			} else {
				// With no records, last points at page 0, the same target as first.
				smartGroups.add(WebMvcLinkBuilder.linkTo(
						WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupChildrenByType(type, id,
								totalPages, pageSize, response, uriBuilder))
						.withRel(Link.REL_LAST));
			}

			// First
			smartGroups.add(
					WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class)
							.getAllSmartGroupChildrenByType(type, id, (0), pageSize, response, uriBuilder))
							.withRel(Link.REL_FIRST));

			// Next and previous are added only when a page was requested and the records do not
			// fit on one page. For example, with 25 records at size 10, page 1 gets next 2 and
			// previous 0, and page 2 gets only previous 1.
			if (null != page && totalRecord > pageSize) {
				// Next
				if (page < totalPages - 1) {
					smartGroups.add(WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupChildrenByType(type,
									id, (page + 1), pageSize, response, uriBuilder))
							.withRel(Link.REL_NEXT));
				}

				// Previous
				if (page >= 1) {
					// Any page from 1 up gets a previous link to page - 1, even a page past the
					// last one; page 5 of 3 pages gets previous 4 and no next.
					smartGroups
							.add(WebMvcLinkBuilder
									.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class)
											.getAllSmartGroupChildrenByType(type, id, (page - 1), pageSize, response,
													uriBuilder))
									.withRel(Link.REL_PREVIOUS));
				}
			}
		}

	}

	/**
	 * Adds links on filtering of smart groups.
	 * 
	 * @param response
	 * @param uriBuilder
	 * @param page
	 * @param pageSize
	 * @param smartGroups
	 * @param filters
	 */
	void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
			SmartGroupListResponseBean smartGroups, Integer page, Integer pageSize, SmartGroupTypeEnum type,
			FilterParams filters) {
		// TotalPages is used for number of pages.
		int totalPages = 0;
		Integer totalRecord = smartGroups.getTotalRecords();
		// Stays null unless a name filter is present; the same value is passed to every link, so
		// paged links keep the caller's name filter.
		String name = null;

		// Same guard and page count as the children links: 25 records at size 10 gives 3 pages,
		// and 0 records gives 0.
		if (null != pageSize && pageSize > 0 && null != totalRecord) {
			if (totalRecord != 0) {
				if (totalRecord % pageSize != 0) {
					totalPages = (totalRecord / pageSize) + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}

			if (filters != null && filters.getFilterValue("name") != null) {
				// Appending an empty string turns the filter value, whatever its type, into its
				// String form.
				name = filters.getFilterValue("name") + "";
			}

			// Self
			smartGroups.add(
					WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupsByType(type, page,
									pageSize, name, response, uriBuilder))
							.withSelfRel());

			// Last
			if (totalPages != 0) {
				// Last uses index totalPages - 1, or page 0 when there are no records.
				smartGroups.add(WebMvcLinkBuilder
						.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupsByType(type,
								(totalPages - 1), pageSize, name, response, uriBuilder))
						.withRel(Link.REL_LAST));
			} else {
				smartGroups.add(WebMvcLinkBuilder.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class)
						.getAllSmartGroupsByType(type, totalPages, pageSize, name, response, uriBuilder))
						.withRel(Link.REL_LAST));
			}

			// First
			smartGroups.add(WebMvcLinkBuilder
					.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupsByType(type, 0, pageSize,
							name, response, uriBuilder))
					.withRel(Link.REL_FIRST));

			// Next and previous follow the same rules as the children links; here the name filter
			// is also carried along.
			if (null != page && totalRecord > pageSize) {
				// Next
				if (page < totalPages - 1) {
					smartGroups.add(WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupsByType(type,
									(page + 1), pageSize, name, response, uriBuilder))
							.withRel(Link.REL_NEXT));
				}

				// Previous
				if (page >= 1) {
					smartGroups.add(WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder.methodOn(SmartGroups.class).getAllSmartGroupsByType(type,
									(page - 1), pageSize, name, response, uriBuilder))
							.withRel(Link.REL_PREVIOUS));
				}
			}
		}

	}

}
