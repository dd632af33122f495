/*
 * Event that carries one page of rules with its page index, page size and FilterParams, plus the
 * response and URI builder held by TSSARestEvent. RulesEventListener reads these getters to add
 * paging links to the rule list.
 */
package com.zaldetra.bladelogic.rest.controllers.rules.events;

import com.zaldetra.bladelogic.rest.beans.Rules.RuleListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class RulesRecievedEvent extends TSSARestEvent {
	
	private static final long serialVersionUID = -3720325270324266559L;
	
	private RuleListBean rules;
	private Integer page;
	private Integer pageSize;
	private FilterParams filterParams;

	/**
	 * Keeps the references as given, so links the listener adds to rules land on the same bean the
	 * caller holds.
	 */
	public RulesRecievedEvent(Object source, HttpServletResponse response,  UriComponentsBuilder uriBuilder, 
					RuleListBean rules, Integer page, Integer pageSize, FilterParams filterParams) {
		super(source, response, uriBuilder);
		this.rules = rules;
		this.page = page;
		this.pageSize = pageSize;
		this.filterParams = filterParams;
	}

	/**
	 * Static accessor for the serialization id, not tied to any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public RuleListBean getRules() {
		return rules;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public FilterParams getFilterParams() {
		return filterParams;
	}

}
