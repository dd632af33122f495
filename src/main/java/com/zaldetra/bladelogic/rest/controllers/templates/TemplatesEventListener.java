package com.zaldetra.bladelogic.rest.controllers.templates;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.templates.TemplateListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.Templates;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.templates.events.TemplatesRecievedEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Listens to every TSSARestEvent and adds paging links to the template list only for
 * TemplatesRecievedEvent.
 */
@Component
public class TemplatesEventListener implements ApplicationListener<TSSARestEvent>
{

	/**
	 * Reacts to {@link TemplatesRecievedEvent} instances; other {@link TSSARestEvent}s are ignored.
	 * 
	 * @param event the published event
	 */
	@Override
	public void onApplicationEvent(final TSSARestEvent event)
	{
		if (event instanceof TemplatesRecievedEvent) {
			this.addLinkHeaderOnResourceCreation(event.getResponse(), event.getUriBuilder(),
					((TemplatesRecievedEvent) event).getTemplates(), ((TemplatesRecievedEvent) event).getPage(),
					((TemplatesRecievedEvent) event).getPageSize(), ((TemplatesRecievedEvent) event).getFilterParams());
		}
	}

	/**
	 * Adds self, first, last, next and previous paging links to the template list.
	 * 
	 * @param response The current HTTP response
	 * @param uriBuilder builder for the request URI
	 * @param templateList the template list that receives the links
	 * @param page the current page
	 * @param pageSize the page size
	 * @param filterParams the filter parameters of the request
	 *
	**/
	private void addLinkHeaderOnResourceCreation(final HttpServletResponse response,
			final UriComponentsBuilder uriBuilder, final TemplateListBean templateList, final Integer page,
			final Integer pageSize, final FilterParams filterParams)
	{
		// Stays 0 when there are no records, so the "last" link then points at page 0.
		int totalPages = 0;
		Integer totalRecord = templateList.getTotalRecords();
		String name = null;
		// No links are added unless the page size is positive and the total is known; this also
		// guards the divisions below against a zero divisor.
		if ((pageSize != null) && (pageSize > 0) && (totalRecord != null)) {

			if (totalRecord != 0) {
				// Ceiling division, e.g. 25 records at size 10 give 3 pages, while 20 records give
				// 2.
				if ((totalRecord % pageSize) != 0) {
					totalPages = (totalRecord / pageSize) + 1;
				} else {
					totalPages = totalRecord / pageSize;
				}

			}
			// Only the "name" filter is carried into the links; other filter values are not
			// repeated in them.
			if ((filterParams != null) && (filterParams.getFilterValue("name") != null)) {
				name = (String) filterParams.getFilterValue("name");
			}
			templateList.add(linkTo(methodOn(Templates.class).getAllTemplates(name, page, pageSize, response, uriBuilder))
					.withSelfRel());
			// Pages are zero-based, so the last page index is totalPages - 1.
			if (totalPages != 0) {
				templateList.add(
						linkTo(methodOn(Templates.class).getAllTemplates(name, totalPages - 1, pageSize, response, uriBuilder))
								.withRel(Link.REL_LAST));
			} else {
				templateList.add(
						linkTo(methodOn(Templates.class).getAllTemplates(name, totalPages, pageSize, response, uriBuilder))
								.withRel(Link.REL_LAST));
			}
			templateList.add(
					linkTo(methodOn(Templates.class).getAllTemplates(name, 0, pageSize, response, uriBuilder)).withRel(Link.REL_FIRST));

			// Next and previous links need a known page and more than one page of records;
			// totalRecord > pageSize implies at least 2 pages.
			if ((page != null) && (totalRecord > pageSize)) {
				// E.g. 25 records at size 10: page 1 gets next = 2, page 2 is last and gets none.
				if (page < (totalPages - 1)) {
					templateList.add(linkTo(methodOn(Templates.class).getAllTemplates(name, page + 1, pageSize, response, uriBuilder))
							.withRel(Link.REL_NEXT));
				}
				// Any page from 1 up gets a previous link to page - 1.
				if (page >= 1) {
					templateList.add(
							linkTo(methodOn(Templates.class).getAllTemplates(name, page - 1, pageSize, response, uriBuilder))
									.withRel(Link.REL_PREVIOUS));
				}
			}
		}
	}

}
