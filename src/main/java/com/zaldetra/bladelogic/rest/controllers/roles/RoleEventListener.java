/*
 * Adds HATEOAS paging links to a role list after the list has been fetched. Spring calls
 * onApplicationEvent for each TSSARestEvent published, and only RolesRecievedEvent is acted on.
 * Its response, URI builder, role bean, page, page size and filters go to the link builder. Each
 * link comes from a recorded call to the Roles controller's getAllRoles, so it follows that
 * method's mapping and carries the same page size and name filter.
 */
package com.zaldetra.bladelogic.rest.controllers.roles;

import com.zaldetra.bladelogic.rest.beans.rbac.role.TSSARoleListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.Roles;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.roles.events.RolesRecievedEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class RoleEventListener implements ApplicationListener<TSSARestEvent> {

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.springframework.context.ApplicationListener#onApplicationEvent(org.
	 * springframework.context.ApplicationEvent)
	 */
	@Override
	public void onApplicationEvent(TSSARestEvent pEvent) {
		// Every other TSSARestEvent subtype passes through with no effect, since the listener is
		// registered for the whole hierarchy.
		if (pEvent instanceof RolesRecievedEvent) {
			RolesRecievedEvent roleEvent = (RolesRecievedEvent) pEvent;
			this.addLinkHeaderOnResourceCreation(roleEvent.getResponse(),
					roleEvent.getUriBuilder(), roleEvent.getRoles(),
					roleEvent.getPage(), roleEvent.getPageSize(),
					roleEvent.getFilters());
		}
	}

	private void addLinkHeaderOnResourceCreation(HttpServletResponse response,
			UriComponentsBuilder uriBuilder, TSSARoleListResponseBean roles,
			Integer page, Integer pageSize, Map<String, Object> filters) {
		// Stays 0 when there are no records, which sends the last link to page 0.
		int totalPages = 0;

		Integer totalRecord = roles.getTotalRecords();
		// Without a positive page size and a known total, the bean gets no links at all.
		if (pageSize != null && pageSize > 0 && totalRecord != null) {
			if (totalRecord != 0) {
				// Rounds up: 25 records at 10 per page leave 5 over, so 25 / 10 + 1 = 3 pages.
				if (totalRecord % pageSize != 0) {
					totalPages = (totalRecord / pageSize) + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}
			}
			// methodOn records the call without running the controller, and linkTo turns it into a
			// URI. The self link repeats the requested page.
			roles.add(WebMvcLinkBuilder
					.linkTo(WebMvcLinkBuilder
							.methodOn(Roles.class).getAllRoles(page, pageSize,
									(String) filters.get("name"), response, uriBuilder))
					.withSelfRel());
			// Pages are zero-based, so with 3 pages the last link asks for page 2.
			if (totalPages != 0) {
				roles.add(WebMvcLinkBuilder
						.linkTo(WebMvcLinkBuilder
								.methodOn(Roles.class).getAllRoles(
										totalPages - 1, pageSize,
										(String) filters.get("name"), response, uriBuilder))
						.withRel(Link.REL_LAST));
			} else {
				roles.add(WebMvcLinkBuilder
						.linkTo(WebMvcLinkBuilder
								.methodOn(Roles.class).getAllRoles(totalPages,
										pageSize, (String) filters.get("name"), response, uriBuilder))
						.withRel(Link.REL_LAST));
			}

			roles.add(WebMvcLinkBuilder
					.linkTo(WebMvcLinkBuilder
							.methodOn(Roles.class).getAllRoles(0, pageSize,
									(String) filters.get("name"), response, uriBuilder))
					.withRel(Link.REL_FIRST));

			// Next and previous apply only when the records fill more than one page, and a null
			// page skips both.
			if (page != null && totalRecord > pageSize) {
				// With 3 pages, page 1 gets a next link to 2 and a previous link to 0, while page
				// 2 gets only a previous link.
				if (page < totalPages - 1) {
					roles.add(WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder
									.methodOn(Roles.class).getAllRoles(
											page + 1, pageSize,
											(String) filters.get("name"), response, uriBuilder))
							.withRel(Link.REL_NEXT));
				}

				if (page >= 1) {
					roles.add(WebMvcLinkBuilder
							.linkTo(WebMvcLinkBuilder
									.methodOn(Roles.class).getAllRoles(
											page - 1, pageSize,
											(String) filters.get("name"), response, uriBuilder))
							.withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}
}
