/*
 * Carries a BL package list together with the page, page size and filters it was fetched with, so
 * that BLPackagesEventListener can add paging links to it. The base TSSARestEvent receives the
 * source, response and URI builder. The fields here are set once in the constructor and only read
 * through the getters.
 */
package com.zaldetra.bladelogic.rest.controllers.blpackages.events;

import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class BLPackagesRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -3720325270324266559L;
	private BLPackageListBean blpackages;
	private Integer page;
	private Integer pageSize;
	private FilterParams filterParams;

	public BLPackagesRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder,
			BLPackageListBean blPackages, Integer page, Integer pageSize, FilterParams filterParams) {
		super(source, response, uriBuilder);
		this.blpackages = blPackages;
		this.page = page;
		this.pageSize = pageSize;
		this.filterParams = filterParams;

	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Returns the bean itself rather than a copy, so links the listener adds show up in this same
	 * list.
	 */
	public BLPackageListBean getBLPackages() {
		return blpackages;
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
