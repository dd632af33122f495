/*
 * Event object filled once by its constructor and then only read. It hands a listener the
 * response, a URI builder, one page of patches of one catalog, and the page, page size and filter
 * map that produced that page.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog.events;

import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Carries one page of a catalog's patches, with paging input and filters, to whichever listener
 * builds the response links.
 */
public class PatchCatalogsPatchesRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = 1L;
	private PatchesListResponseBean patches;
	private Integer catalogId;
	private Integer page;
	private Integer pageSize;
	/**
	 * The filter values are untyped Objects, kept in the caller's own map rather than in a copy.
	 */
	private Map<String, Object> filters;

	public PatchCatalogsPatchesRecievedEvent(Object source, HttpServletResponse response,
			UriComponentsBuilder uriBuilder, PatchesListResponseBean patches, Integer catalogId, Integer page,
			Integer pageSize, Map<String, Object> filters) {
		// The response and the URI builder are held by the TSSARestEvent base; this class keeps
		// only the catalog, page and filter data.
		super(source, response, uriBuilder);
		this.patches = patches;
		this.catalogId = catalogId;
		this.page = page;
		this.pageSize = pageSize;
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

	public PatchesListResponseBean getPatches() {
		return patches;
	}

	public Map<String, Object> getFilters() {
		return filters;
	}
}
