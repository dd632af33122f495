/*
 * Immutable event payload for one page of smart group children. It holds the page number, page
 * size, group type and id from the request, next to the response and URI builder handed to
 * TSSARestEvent. The class has no setters, and the constructor stores every value as given with no
 * checks, so any of them may be null.
 */
package com.zaldetra.bladelogic.rest.controllers.smartgroups.events;

import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupChildrenBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.SmartGroupTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class SmartGroupChildrenRecievedEvent extends TSSARestEvent {
    private Integer page;
    private Integer pageSize;
    private SmartGroupChildrenBean smartGroupChildren;
    private SmartGroupTypeEnum type;
    private Integer id;

    private static final long serialVersionUID = 3769566695445326440L;

    public SmartGroupChildrenRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
            SmartGroupChildrenBean smartGroupChildren, Integer page, Integer pageSize, SmartGroupTypeEnum type,
            Integer id) {
        super(source, response, uriBuilder);

        this.page = page;
        this.pageSize = pageSize;
        this.smartGroupChildren = smartGroupChildren;
        this.type = type;

        this.id = id;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Returns the smartGroupChildren bean given to the constructor. Its name matches the getter
     * that SmartGroupRecievedEvent uses for its list bean.
     */
    public SmartGroupChildrenBean getSmartGroups() {
        return smartGroupChildren;
    }

    public SmartGroupTypeEnum getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

}
