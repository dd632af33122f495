/*
 * Event payload for one page of a static group's children. GroupEventListner reads it to add
 * paging links to the children bean. It keeps the bean, page, page size, group type and id exactly
 * as given, with no setters and no checks, next to the response and URI builder stored by
 * TSSARestEvent.
 */
package com.zaldetra.bladelogic.rest.controllers.staticgroups.events;

import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupChildrenBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.GroupTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class GroupChildrenRecievedEvent extends TSSARestEvent {
    private Integer page;
    private Integer pageSize;
    private GroupChildrenBean groupChildren;
    private GroupTypeEnum type;
    private Integer id;

    private static final long serialVersionUID = 3769566695445326440L;

    public GroupChildrenRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
            GroupChildrenBean groupChildren, Integer page, Integer pageSize, GroupTypeEnum type, Integer id) {
        super(source, response, uriBuilder);

        // The listener uses the page as the current page for the self, next and previous links.
        this.page = page;
        this.pageSize = pageSize;
        this.groupChildren = groupChildren;
        this.type = type;

        // The listener passes this id unchanged into every children link it builds, so every link
        // carries the same id and differs only in page.
        this.id = id;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public GroupChildrenBean getGroupChildren() {
        return groupChildren;
    }

    public GroupTypeEnum getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

}
