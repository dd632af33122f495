/*
 * Carries a page of patch containers in a catalog together with the catalog ID, page, page size
 * and the filter map used to select them. The source, response and URI builder go to the base
 * TSSARestEvent. The other values are set in the constructor and exposed through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog.events;

import com.zaldetra.bladelogic.rest.beans.catalogs.PatchContainerListReponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchCatalogsPatchContainerRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -3564623777884966536L;
	private Integer page;
	private Integer pageSize;
	private Integer catalogId;
	private PatchContainerListReponseBean patchContainers;
	/**
	 * Filters are keyed by name with untyped values, so readers must cast each value to the type
	 * the caller stored.
	 */
	private Map<String, Object> filters;

	/**
	 * The filters map is kept by reference, so later
	 * changes by the caller are seen through getFilters.
	 */
	public PatchCatalogsPatchContainerRecievedEvent(Object source, HttpServletResponse response,
			UriComponentsBuilder uriBuilder, PatchContainerListReponseBean patchContainers, Integer catalogId,
			Integer page, Integer pageSize, Map<String, Object> filters) {
		super(source, response, uriBuilder);
		this.page = page;
		this.pageSize = pageSize;
		this.catalogId = catalogId;
		this.patchContainers = patchContainers;
		this.filters = filters;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getCatalogId() {
		return catalogId;
	}

	/**
	 * Returns the patchContainers field, whose name differs from this getter's name.
	 */
	public PatchContainerListReponseBean getContainers() {
		return patchContainers;
	}

	public Map<String, Object> getFilters() {
		return filters;
	}

}
