/*
 * Adds paging links to a BL package list when a BLPackagesRecievedEvent is published and ignores
 * other TSSARestEvent types. The handler takes the response, URI builder, list bean, page, page
 * size and filters from the event and passes them to a helper. The helper works out the page count
 * and appends self, last and first links, plus next and previous where they apply, to the bean.
 * Each link comes from a recorded call to BLPackages.getAllBLPackages with the name and depot
 * filters carried over, so the links follow that endpoint's mapping.
 */
package com.zaldetra.bladelogic.rest.controllers.blpackages;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.BLPackages;
import com.zaldetra.bladelogic.rest.controllers.blpackages.events.BLPackagesRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

@Component
public class BLPackagesEventListener implements ApplicationListener<TSSARestEvent> {

	@Override
	public void onApplicationEvent(TSSARestEvent event) {

		if (event instanceof BLPackagesRecievedEvent) {
			addLinkHeaderOnResourceCreation(event.getResponse(), event.getUriBuilder(),
					((BLPackagesRecievedEvent) event).getBLPackages(), ((BLPackagesRecievedEvent) event).getPage(),
					((BLPackagesRecievedEvent) event).getPageSize(), ((BLPackagesRecievedEvent) event).getFilterParams());
		}
	}

	private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
			BLPackageListBean blPackageList, Integer page, Integer pageSize, FilterParams filterParams) {
		int totalPages = 0;
		Integer totalRecord = blPackageList.getTotalRecords();

		String name = null;
		Integer depotId = null;
		// No links at all are added unless the page size is positive and the total record count is
		// known.
		if (pageSize != null && pageSize > 0 && totalRecord != null) {

			// Example: 25 records with page size 10 give 25 % 10 = 5, so totalPages = 2 + 1 = 3.
			// 20 records give exactly 2, and 0 records leave totalPages at 0.
			if (totalRecord != 0) {
				if (totalRecord % pageSize != 0) // a partial last page counts as one more page
					totalPages = (totalRecord / pageSize) + 1;
				else
					totalPages = (totalRecord / pageSize);
			}

			// The values are cast to String and Integer, so they must be stored with those types
			// under these keys.
			if (filterParams != null) {
				if (filterParams.getFilterValue("name") != null)
					name = (String) filterParams.getFilterValue("name");
				if (filterParams.getFilterValue("depot_object_id") != null)
					depotId = (Integer) filterParams.getFilterValue("depot_object_id");
			}

			// Self Rel
			blPackageList.add(linkTo(
					methodOn(BLPackages.class).getAllBLPackages(name, depotId,
							page, pageSize, response, uriBuilder))
					.withSelfRel());

			// Last Rel
			if (totalPages != 0) {
				blPackageList.add(linkTo(methodOn(BLPackages.class).getAllBLPackages(name, depotId,
						totalPages - 1, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			} else {
				// With no records totalPages is 0, so the last link points at page 0 instead of
				// -1.
				blPackageList.add(linkTo(methodOn(BLPackages.class).getAllBLPackages(name, depotId,
						totalPages, pageSize, response, uriBuilder)).withRel(Link.REL_LAST));
			}

			// first Rel
			blPackageList.add(linkTo(methodOn(BLPackages.class).getAllBLPackages(name, depotId,
					0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));

			// next and previous Rel
			if (page != null && totalRecord > pageSize) {
				// next rel
				if (page < totalPages - 1) {
					// A next link is added only when a later page exists. With 3 pages, page 1
					// links to page 2, but page 2 gets no next link.
					blPackageList.add(linkTo(methodOn(BLPackages.class).getAllBLPackages(name, depotId,
							page + 1, pageSize, response, uriBuilder)).withRel(Link.REL_NEXT));
				}

				// previous rel
				if (page >= 1) {
					blPackageList.add(linkTo(methodOn(BLPackages.class).getAllBLPackages(name, depotId,
							page - 1, pageSize, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}
}
