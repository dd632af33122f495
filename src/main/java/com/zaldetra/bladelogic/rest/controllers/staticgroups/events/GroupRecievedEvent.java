/*
 * Event object filled once by its constructor and read only through getters. It hands a listener
 * one page of group results together with the group type, the page, the page size and the filter
 * map. The response and the URI builder stay in the TSSARestEvent base.
 */
package com.zaldetra.bladelogic.rest.controllers.staticgroups.events;

import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.GroupTypeEnum;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Carries one page of static-group list results, with the paging inputs and filters that produced
 * them, so that links can repeat the same query.
 */
public class GroupRecievedEvent extends TSSARestEvent {
    private Integer page;
    private Integer pageSize;
    private GroupListResponseBean groups;
    private GroupTypeEnum type;
    /**
     * Kept as the caller's map rather than as a copy, so the listener sees exactly the filters
     * that produced the page.
     */
    private Map<String, Object> filters;

    private static final long serialVersionUID = 1L;

    public GroupRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
            GroupListResponseBean groups, Integer page, Integer pageSize, GroupTypeEnum type,
            Map<String, Object> filters) {
        // The base event takes the response and the URI builder, which the listener uses to write
        // the links.
        super(source, response, uriBuilder);
        this.page = page;
        this.pageSize = pageSize;
        this.groups = groups;
        this.type = type;
        this.filters = filters;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public GroupListResponseBean getGroups() {
        return groups;
    }

    public GroupTypeEnum getType() {
        return type;
    }

    public Map<String, Object> getFilters() {
        return filters;
    }
}
