/*
 * Spring component that receives every TSSARestEvent and attaches paging links to the server bean
 * for two kinds of server event. onApplicationEvent picks an overload by argument types: a
 * filtered listing goes to the getAllServers variant, and a condition search goes to the search
 * variant. Both variants derive a zero-based page count from the total records and the page size.
 * They then add self, first and last links, plus next and previous when there is more than one
 * page. The condition variant adds self, first and last even without a usable page size, while the
 * filter variant adds nothing in that case.
 */
package com.zaldetra.bladelogic.rest.controllers.servers;

import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.linkTo;
import static org.springframework.hateoas.server.mvc.WebMvcLinkBuilder.methodOn;

import com.zaldetra.bladelogic.rest.beans.servers.ServerDetailsListBean;
import com.zaldetra.bladelogic.rest.beans.servers.ServerListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.IntegerFilterComparator;
import com.zaldetra.bladelogic.rest.controllers.Servers;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.servers.events.ServerSearchRecivedEvent;
import com.zaldetra.bladelogic.rest.controllers.servers.events.ServersRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.types.AgentState;
import com.zaldetra.bladelogic.rest.types.DeviceState;
import com.zaldetra.bladelogic.rest.types.DeviceType;
import com.zaldetra.bladelogic.rest.types.OS;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationListener;
import org.springframework.hateoas.Link;
import org.springframework.stereotype.Component;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * An event listener that adds navigation links to paged server lists.
 */
@Component
public class ServerEventListner implements ApplicationListener<TSSARestEvent> {

    /**
     * Adds navigation links when the event carries a page of servers,
     * either from a filtered listing or from a condition search.
     *
     * @param event event
     */
    @Override
    public void onApplicationEvent(final TSSARestEvent event) {
        // Events of any other subtype fall through both checks and are ignored.
        HttpServletResponse response = event.getResponse();
        // A filtered listing: the bean, page, page size and filter map select the overload that
        // takes a Map, which rebuilds every getAllServers argument from that map.
        if (event instanceof ServersRecievedEvent) {
            addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((ServersRecievedEvent)event).getServers(),
                        ((ServersRecievedEvent)event).getPage(), ((ServersRecievedEvent)event).getPageSize(), 
                        ((ServersRecievedEvent)event).getFilters());
        }else if(event instanceof ServerSearchRecivedEvent)
		{
			// A condition search: the ICondition argument selects the overload that builds links
			// through Servers.search and passes the condition unchanged into each link.
			addLinkHeaderOnResourceCreation(response, event.getUriBuilder(), ((ServerSearchRecivedEvent)event).getServers(),
					((ServerSearchRecivedEvent)event).getPage(), ((ServerSearchRecivedEvent)event).getPageSize(), 
					((ServerSearchRecivedEvent)event).getCondition());
		}
    }

    
    /**
     * Used for condition search.
     * @param response
     * @param uriBuilder
     * @param servers
     * @param page
     * @param pageSize
     * @param condition
     */
    private void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder,
    		ServerDetailsListBean servers, final Integer page, final Integer pageSize, ICondition condition) {
        // Stays 0 when the page size is missing or not positive, or when the total is null or 0;
        // the links below then treat page 0 as the last page.
        int totalPages = 0;
        final Integer totalRecord = servers.getTotalRecords();

        // The pageSize > 0 check also keeps the modulo and the division from dividing by zero.
        // Ceiling division: 30 records at size 10 gives 30 % 10 == 0, so 3 pages; 31 records gives
        // 31 % 10 == 1, so 3 + 1 = 4 pages.
        if (pageSize != null && pageSize > 0 && totalRecord != null && totalRecord != 0) {
            if ((totalRecord % pageSize) != 0) {
                totalPages = (totalRecord / pageSize) + 1;
            } else {
                totalPages = (totalRecord / pageSize);
            }
        }

        // Self, first and last are added even when the guard above failed, so page or pageSize may
        // be null here and are recorded as given. methodOn only records the call on a proxy, and
        // linkTo turns the controller mapping and the recorded arguments into a URI.
        servers.add(linkTo(methodOn(Servers.class).search(page, pageSize, condition, response, uriBuilder)).withSelfRel());
        
        servers.add(linkTo(methodOn(Servers.class).search(0, pageSize, condition,response, uriBuilder)).withRel(Link.REL_FIRST));
        
        // Pages are zero-based, so with 4 pages the last link points to page 3.
        if (totalPages != 0) {
            servers.add(linkTo(methodOn(Servers.class).search(totalPages - 1, pageSize, condition, response, uriBuilder)).withRel(Link.REL_LAST));
        } else {
            // With no computed pages the last link points to page 0, the same page as the first
            // link.
            servers.add(linkTo(methodOn(Servers.class).search(totalPages, pageSize, condition, response, uriBuilder)).withRel(Link.REL_LAST));
        }
        
        // The null checks are repeated because this variant did not stop at the earlier guard.
        // totalRecord > pageSize means at least two pages exist, so a single page gets no next or
        // previous link.
        if (page != null && pageSize != null && totalRecord != null && (totalRecord > pageSize)) {
            // With 4 pages, page 0 gets only next 1, and page 2 gets next 3 as well as previous 1.
            if (page < totalPages - 1) {
                servers.add(linkTo(methodOn(Servers.class).search( page + 1, pageSize, condition, response, uriBuilder)).withRel(Link.REL_NEXT));
            }
            // Page 3 of 4 gets only previous 2. A page past the end, such as 7, fails the next
            // check but still gets previous 6.
            if (page >= 1) {
                servers.add(linkTo(methodOn(Servers.class).search(page - 1, pageSize, condition, response, uriBuilder)).withRel(Link.REL_PREVIOUS));
            }
        }

    }
    
    /**
     * Used for Normal filter.
     * @param response
     * @param uriBuilder 
     * @param servers
     * @param page
     * @param pageSize
     * @param filters
     */
    void addLinkHeaderOnResourceCreation(final HttpServletResponse response, final UriComponentsBuilder uriBuilder,
            ServerListResponseBean servers, final Integer page,final Integer pageSize, Map<String, Object> filters) {
        // Unlike the condition variant, every link here is added inside the size-and-total guard.
        // A missing or non-positive page size, or a null total, therefore leaves the bean without
        // any links.
        int totalPages = 0;
        final Integer totalRecord = servers.getTotalRecords();
        
        if (pageSize != null && pageSize > 0 && totalRecord != null) {
            if (totalRecord != 0) {
                // Same ceiling division as the condition variant: 25 records at size 10 gives 2 +
                // 1 = 3 pages, and 20 records gives exactly 2.
                if ((totalRecord % pageSize) != 0) {
                    totalPages = (totalRecord / pageSize) + 1;
                } else {
                    totalPages = (totalRecord / pageSize);
                }
            }
            // Each link repeats the full getAllServers argument list from the filters map, so
            // every link carries the current filters and only the page argument differs. The map
            // must be non-null once the guard passes, and each value must have the type it is cast
            // to. A key absent from the map yields null for that argument. The os_name,
            // device_state, device_type and agent_state strings go through fromDBString of their
            // enum types before they are recorded.
            servers.add(linkTo(methodOn(Servers.class).getAllServers(page, pageSize,
                    (String)filters.get("name"),
                    OS.fromDBString((String)filters.get("os_name")),
                    (String)filters.get("os_release"),
                    (String)filters.get("os_vendor"),
                    (String)filters.get("os_version"),
                    (String)filters.get("platform"),
                    DeviceState.fromDBString((String)filters.get("device_state")),
                    DeviceType.fromDBString((String)filters.get("device_type")),
                    AgentState.fromDBString((String)filters.get("agent_state")),
                    (String)filters.get("smart_agent_state"),
                    (String)filters.get("ip_address"),
                    (Integer)filters.get("agent_major_version"),
                    (Integer)filters.get("agent_minor_version"),
                    (Integer)filters.get("agent_patch_version"),
                    (Integer)filters.get("agent_build_version"),
                    (IntegerFilterComparator) filters.get("agent_version_comparator"),
                    (String)filters.get("from_date_created"),
                    (String)filters.get("to_date_created"),
                    (String)filters.get("from_date_modified"),
                    (String)filters.get("to_date_modified"),
                    response, uriBuilder)).withSelfRel());

            // Zero-based last page: 3 pages give a last link to page 2.
            if (totalPages != 0) {
                servers.add(linkTo(methodOn(Servers.class).getAllServers(totalPages - 1, pageSize,
                        (String)filters.get("name"),
                        OS.fromDBString((String)filters.get("os_name")),
                        (String)filters.get("os_release"),
                        (String)filters.get("os_vendor"),
                        (String)filters.get("os_version"),
                        (String)filters.get("platform"),
                        DeviceState.fromDBString((String)filters.get("device_state")),
                        DeviceType.fromDBString((String)filters.get("device_type")),
                        AgentState.fromDBString((String)filters.get("agent_state")),
                        (String)filters.get("smart_agent_state"),
                        (String)filters.get("ip_address"),
                        (Integer)filters.get("agent_major_version"),
                        (Integer)filters.get("agent_minor_version"),
                        (Integer)filters.get("agent_patch_version"),
                        (Integer)filters.get("agent_build_version"),
                        (IntegerFilterComparator) filters.get("agent_version_comparator"),
                        (String)filters.get("from_date_created"),
                        (String)filters.get("to_date_created"),
                        (String)filters.get("from_date_modified"),
                        (String)filters.get("to_date_modified"),
                        response, uriBuilder)).withRel(Link.REL_LAST));
            } else {
                // A total of 0 leaves totalPages at 0, so the last link points to page 0.
                servers.add(linkTo(methodOn(Servers.class).getAllServers(totalPages, pageSize,
                        (String)filters.get("name"),
                        OS.fromDBString((String)filters.get("os_name")),
                        (String)filters.get("os_release"),
                        (String)filters.get("os_vendor"),
                        (String)filters.get("os_version"),
                        (String)filters.get("platform"),
                        DeviceState.fromDBString((String)filters.get("device_state")),
                        DeviceType.fromDBString((String)filters.get("device_type")),
                        AgentState.fromDBString((String)filters.get("agent_state")),
                        (String)filters.get("smart_agent_state"),
                        (String)filters.get("ip_address"),
                        (Integer)filters.get("agent_major_version"),
                        (Integer)filters.get("agent_minor_version"),
                        (Integer)filters.get("agent_patch_version"),
                        (Integer)filters.get("agent_build_version"),
                        (IntegerFilterComparator) filters.get("agent_version_comparator"),
                        (String)filters.get("from_date_created"),
                        (String)filters.get("to_date_created"),
                        (String)filters.get("from_date_modified"),
                        (String)filters.get("to_date_modified"),
                        response, uriBuilder)).withRel(Link.REL_LAST));
            }

            // The first link always points to page 0 and is added after last. The links therefore
            // appear in the order self, last, first, next, previous, whereas the condition variant
            // adds self, first, last.
            servers.add(linkTo(methodOn(Servers.class).getAllServers(0, pageSize,
                    (String)filters.get("name"),
                    OS.fromDBString((String)filters.get("os_name")),
                    (String)filters.get("os_release"),
                    (String)filters.get("os_vendor"),
                    (String)filters.get("os_version"),
                    (String)filters.get("platform"),
                    DeviceState.fromDBString((String)filters.get("device_state")),
                    DeviceType.fromDBString((String)filters.get("device_type")),
                    AgentState.fromDBString((String)filters.get("agent_state")),
                    (String)filters.get("smart_agent_state"),
                    (String)filters.get("ip_address"),
                    (Integer)filters.get("agent_major_version"),
                    (Integer)filters.get("agent_minor_version"),
                    (Integer)filters.get("agent_patch_version"),
                    (Integer)filters.get("agent_build_version"),
                    (IntegerFilterComparator) filters.get("agent_version_comparator"),
                    (String)filters.get("from_date_created"),
                    (String)filters.get("to_date_created"),
                    (String)filters.get("from_date_modified"),
                    (String)filters.get("to_date_modified"),
                    response, uriBuilder)).withRel(Link.REL_FIRST));

            // A null page skips next and previous, and totalRecord > pageSize requires at least
            // two pages. totalRecord cannot be null here because the enclosing guard already
            // checked it.
            if (page != null && (totalRecord > pageSize)) {
                // Example: 25 records, size 10, page 1: 1 < 2 adds next to page 2, and 1 >= 1
                // below adds previous to page 0.
                if (page < totalPages - 1) {
                    servers.add(linkTo(methodOn(Servers.class).getAllServers( page + 1, pageSize,
                            (String)filters.get("name"),
                            OS.fromDBString((String)filters.get("os_name")),
                            (String)filters.get("os_release"),
                            (String)filters.get("os_vendor"),
                            (String)filters.get("os_version"),
                            (String)filters.get("platform"),
                            DeviceState.fromDBString((String)filters.get("device_state")),
                            DeviceType.fromDBString((String)filters.get("device_type")),
                            AgentState.fromDBString((String)filters.get("agent_state")),
                            (String)filters.get("smart_agent_state"),
                            (String)filters.get("ip_address"),
                            (Integer)filters.get("agent_major_version"),
                            (Integer)filters.get("agent_minor_version"),
                            (Integer)filters.get("agent_patch_version"),
                            (Integer)filters.get("agent_build_version"),
                            (IntegerFilterComparator) filters.get("agent_version_comparator"),
                            (String)filters.get("from_date_created"),
                            (String)filters.get("to_date_created"),
                            (String)filters.get("from_date_modified"),
                            (String)filters.get("to_date_modified"),
                            response, uriBuilder)).withRel(Link.REL_NEXT));
                }
                // Page 0 never gets a previous link.
                if (page >= 1) {
                    servers.add(linkTo(methodOn(Servers.class).getAllServers(page - 1, pageSize,
                            (String)filters.get("name"),
                            OS.fromDBString((String)filters.get("os_name")),
                            (String)filters.get("os_release"),
                            (String)filters.get("os_vendor"),
                            (String)filters.get("os_version"),
                            (String)filters.get("platform"),
                            DeviceState.fromDBString((String)filters.get("device_state")),
                            DeviceType.fromDBString((String)filters.get("device_type")),
                            AgentState.fromDBString((String)filters.get("agent_state")),
                            (String)filters.get("smart_agent_state"),
                            (String)filters.get("ip_address"),
                            (Integer)filters.get("agent_major_version"),
                            (Integer)filters.get("agent_minor_version"),
                            (Integer)filters.get("agent_patch_version"),
                            (Integer)filters.get("agent_build_version"),
                            (IntegerFilterComparator) filters.get("agent_version_comparator"),
                            (String)filters.get("from_date_created"),
                            (String)filters.get("to_date_created"),
                            (String)filters.get("from_date_modified"),
                            (String)filters.get("to_date_modified"),response, uriBuilder)).withRel(Link.REL_PREVIOUS));
                }
            }

        }
    }
}
