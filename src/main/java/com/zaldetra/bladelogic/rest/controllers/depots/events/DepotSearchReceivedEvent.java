/*
 * Carries a depot search's result bean, paging values, filter condition and object type from the
 * publisher to DepotEventListener, along with the response and URI builder held by the base event.
 * All values except type can be replaced through setters after construction.
 */
package com.zaldetra.bladelogic.rest.controllers.depots.events;

import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectDetailsListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.types.DepotObjectTypeEnum;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * event to hold resource creation information.
 */
public class DepotSearchReceivedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 6033536957385517053L;
	/**
	 * Treated by the listener as a zero-based page index, since its first link uses page 0.
	 */
	private Integer page;
    private Integer pageSize;
    /**
     * The listener adds its links to this bean in place, so the publisher sees them on the same
     * object.
     */
    private DepotObjectDetailsListBean depots;
    private ICondition condition;
    private DepotObjectTypeEnum type;

	/**
	 * Takes page before pageSize, the reverse of the NSH script event's constructor; swapping them
	 * changes every link.
	 */
	public DepotSearchReceivedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			DepotObjectDetailsListBean depots, Integer page, Integer pageSize, ICondition condition, DepotObjectTypeEnum type) {
		super(source, response, uriBuilder);
        this.page = page;
        this.pageSize = pageSize;
        this.condition = condition;
        this.depots = depots;
        this.type = type;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the depots bean given to the constructor or to setDepots.
     */
    public DepotObjectDetailsListBean getDepots() {
        return depots;
    }

    public void setDepots(DepotObjectDetailsListBean depots) {
        this.depots = depots;
    }

    public ICondition getCondition() {
        return condition;
    }

    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    /**
     * Type has no setter, so it keeps the value given to the constructor.
     */
    public DepotObjectTypeEnum getType() {
        return type;
    }
}
