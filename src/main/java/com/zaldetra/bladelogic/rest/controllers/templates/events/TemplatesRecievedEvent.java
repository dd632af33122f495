package com.zaldetra.bladelogic.rest.controllers.templates.events;

import com.zaldetra.bladelogic.rest.beans.templates.TemplateListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.events.TSSARestEvent;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.UriComponentsBuilder;

/**
 * Event that is fired when new Templates is received.
 */
public class TemplatesRecievedEvent extends TSSARestEvent
{

	/** The serial version uid. */
	private static final long serialVersionUID = -3720325270324266559L;

	/**
	 * The received templates.
	 */
	private TemplateListBean templates;

	/**
	 * The page number.
	 */
	private Integer page;

	/**
	 * The page size.
	 */
	private Integer pageSize;

	/**
	 * The filter parameters.
	 */
	private FilterParams filterParams;

	/**
	 * The response and URI builder go to TSSARestEvent; page, page size and filters may be null,
	 * which the listener tolerates by skipping links.
	 */
	public TemplatesRecievedEvent(final Object source, final HttpServletResponse response,
			final UriComponentsBuilder uriBuilder, final TemplateListBean templates, final Integer page,
			final Integer pageSize, final FilterParams filterParams)
	{
		super(source, response, uriBuilder);
		this.templates = templates;
		this.page = page;
		this.pageSize = pageSize;
		this.filterParams = filterParams;
	}

	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}

	/**
	 * Returns the list itself, not a copy, so the listener's added links land on the bean that is
	 * sent back.
	 */
	public TemplateListBean getTemplates()
	{
		return templates;
	}

	/**
	 * @return page
	 */
	public Integer getPage()
	{
		return page;
	}

	/**
	 * @return pageSize
	 */
	public Integer getPageSize()
	{
		return pageSize;
	}

	/**
	 * @return filterParams
	 */
	public FilterParams getFilterParams()
	{
		return filterParams;
	}

}
