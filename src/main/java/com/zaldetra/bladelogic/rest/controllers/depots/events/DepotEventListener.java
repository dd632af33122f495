/*
 * Adds pagination links (self, first, last, and where they apply next and previous) to a depot
 * search result when a DepotSearchReceivedEvent is published through Spring's application event
 * mechanism. The listener receives every TSSARestEvent and passes the search event's response, URI
 * builder, result bean, paging values, condition and type to the link builder. Each href comes
 * from recording a call to search on a methodOn proxy of Depots, so it follows that method's
 * mapping and the given arguments without running the search. Links are added to the depots bean
 * in place.
 */
package com.zaldetra.bladelogic.rest.controllers.depots.events;

import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectDetailsListBean;
import com.zaldetra.bladelogic.rest.controllers.Depots;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.types.DepotObjectTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.hateoas.server.mvc.WebMvcLinkBuilder;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Event Handler for Depot Rest APIs
 */
@Component
public class DepotEventListener implements ApplicationListener<TSSARestEvent> {

    @Override
    public void onApplicationEvent(TSSARestEvent event) {
        HttpServletResponse response = event.getResponse();
        // Other TSSARestEvent subtypes also reach this listener and are ignored here.
        if (event instanceof DepotSearchReceivedEvent) {
            addLinkHeaderOnResourceCreation(response, event.getUriBuilder(),
                    ((DepotSearchReceivedEvent) event).getDepots(), ((DepotSearchReceivedEvent) event).getPage(),
                    ((DepotSearchReceivedEvent) event).getPageSize(), ((DepotSearchReceivedEvent) event).getCondition(),
                    ((DepotSearchReceivedEvent) event).getType());
        }
    }

    /**
     * link header on resource creation.
     *
     * @param response
     * @param uriBuilder
     * @param depots
     * @param page
     * @param pageSize
     * @param condition
     */
    private void addLinkHeaderOnResourceCreation(HttpServletResponse response, UriComponentsBuilder uriBuilder,
            DepotObjectDetailsListBean depots, Integer page, Integer pageSize, ICondition condition, DepotObjectTypeEnum type) {
        // totalPages stays 0 when pageSize is null or not positive, or totalRecord is null or
        // zero.
        int totalPages = 0;
        // depots must not be null, or this call throws a NullPointerException.
        Integer totalRecord = depots.getTotalRecords();
        if (pageSize != null && pageSize > 0 && totalRecord != null && totalRecord != 0) {
            // Ceiling division: 25 records with size 10 gives 25/10 = 2, remainder 5, so 3 pages;
            // 20 records gives exactly 2.
            if (totalRecord % pageSize != 0) {
                totalPages = (totalRecord / pageSize) + 1;
            } else {
                totalPages = totalRecord / pageSize;
            }
        }

        // Link to Self
        depots.add(WebMvcLinkBuilder
                .linkTo(WebMvcLinkBuilder.methodOn(Depots.class).search(type, page, pageSize, condition, response, uriBuilder))
                .withSelfRel());

        // Link to 1st Page
        depots.add(WebMvcLinkBuilder
                .linkTo(WebMvcLinkBuilder.methodOn(Depots.class).search(type, 0, pageSize, condition, response, uriBuilder))
                .withRel(Link.REL_FIRST));
        // Link to Last Page
        if (totalPages != 0) {
            // Pages are zero-based, so with 3 pages the last link points at page 2.
            depots.add(WebMvcLinkBuilder
                    .linkTo(WebMvcLinkBuilder.methodOn(Depots.class).search(type, totalPages - 1, pageSize, condition, response,
                            uriBuilder))
                    .withRel(Link.REL_LAST));
        } else {
            // With no computed pages the last link points at page 0, the same page as the first
            // link.
            depots.add(WebMvcLinkBuilder.linkTo(
                    WebMvcLinkBuilder.methodOn(Depots.class).search(type, totalPages, pageSize, condition, response, uriBuilder))
                    .withRel(Link.REL_LAST));
        }
        // Next and previous links appear only when there are more records than one page holds.
        if ((page != null) && (pageSize != null) && (totalRecord != null) && (totalRecord > pageSize)) {
            // Link to Next Page
            if (page < totalPages - 1) {
                // For example page 1 of 3 pages passes 1 < 2 and links to page 2; page 2 gets no
                // next link.
                depots.add(WebMvcLinkBuilder.linkTo(
                        WebMvcLinkBuilder.methodOn(Depots.class).search(type, page + 1, pageSize, condition, response, uriBuilder))
                        .withRel(Link.REL_NEXT));
            }
            // Link to Previous Page
            if (page >= 1) {
                // Any page from 1 upward gets a previous link; page is not checked against
                // totalPages.
                depots.add(WebMvcLinkBuilder.linkTo(
                        WebMvcLinkBuilder.methodOn(Depots.class).search(type, page - 1, pageSize, condition, response, uriBuilder))
                        .withRel(Link.REL_PREVIOUS));
            }
        }
    }

}
