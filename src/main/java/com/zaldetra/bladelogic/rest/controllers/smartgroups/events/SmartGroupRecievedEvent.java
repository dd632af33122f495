/*
 * Event payload for one page of smart group list results. It holds the list bean with the page,
 * page size, group type and filter parameters of the request, on top of the response and URI
 * builder kept by TSSARestEvent. Every field but filters has only a getter. The constructor sets
 * filters through setFilters, and that setter is public, so filters is the one value that can be
 * replaced after the event is built.
 */
package com.zaldetra.bladelogic.rest.controllers.smartgroups.events;

import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.SmartGroupTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class SmartGroupRecievedEvent extends TSSARestEvent {
    private Integer page;
    private Integer pageSize;
    private SmartGroupListResponseBean smartgroups;
    private SmartGroupTypeEnum type;
    private FilterParams filters;

    private static final long serialVersionUID = 3769566695445326440L;

    public SmartGroupRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
            SmartGroupListResponseBean smartgroups, Integer page, Integer pageSize, SmartGroupTypeEnum type,
            FilterParams filterParams) {
        super(source, response, uriBuilder);

        this.page = page;
        this.pageSize = pageSize;
        this.smartgroups = smartgroups;
        this.type = type;
        setFilters(filterParams);
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public SmartGroupListResponseBean getSmartGroups() {
        return smartgroups;
    }

    public SmartGroupTypeEnum getType() {
        return type;
    }

    public FilterParams getFilters() {
        return filters;
    }

    /**
     * Replaces the stored filters with the given reference, with no copy and no null check.
     */
    public void setFilters(FilterParams filterParams) {
        this.filters = filterParams;
    }

}
