/*
 * Carries a page of patch catalogs together with the page, page size and catalog type used to
 * fetch them. The source, response and URI builder go to the base TSSARestEvent. The other values
 * are set once in the constructor and read through getters.
 */
package com.zaldetra.bladelogic.rest.controllers.catalog.events;

import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogListBean;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

public class PatchCatalogsRecievedEvent extends TSSARestEvent {

	private static final long serialVersionUID = -9087889244025977383L;
	private CatalogListBean catalogs;
	private Integer page;
	private Integer pageSize;
	private PatchCatalogType type;
	
	/**
	 * Arguments are stored as given with no null checks, so a reader may get null for catalogs,
	 * page, pageSize or type.
	 */
	public PatchCatalogsRecievedEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder, CatalogListBean catalogs, Integer page, Integer pageSize, PatchCatalogType type) {
		super(source, response, uriBuilder);
		this.catalogs = catalogs;
		this.page = page;
		this.pageSize = pageSize;
		this.type = type;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the catalogs
	 */
	public CatalogListBean getCatalogs() {
		return catalogs;
	}

	/**
	 * @return the page
	 */
	public Integer getPage() {
		return page;
	}

	/**
	 * @return the pageSize
	 */
	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * @return the type
	 */
	public PatchCatalogType getType() {
		return type;
	}
}
