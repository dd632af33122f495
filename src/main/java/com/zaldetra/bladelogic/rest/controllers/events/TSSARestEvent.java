/*
 * Base Spring application event for REST requests, holding the servlet response and URI builder
 * that listeners pass into link building; subclasses add the result bean and paging values.
 */
package com.zaldetra.bladelogic.rest.controllers.events;

import javax.servlet.http.HttpServletResponse;

import org.springframework.context.ApplicationEvent;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Base Event to hold resource creation information.
 */
public abstract class TSSARestEvent extends ApplicationEvent {

	private static final long serialVersionUID = 6924047010517317464L;
	String sessionId;
    private HttpServletResponse response;
    private UriComponentsBuilder uriBuilder;

    public TSSARestEvent(Object source, HttpServletResponse response, UriComponentsBuilder uriBuilder) {
        // ApplicationEvent rejects a null source with an IllegalArgumentException.
        super(source);
        this.response = response;
        this.uriBuilder = uriBuilder;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public UriComponentsBuilder getUriBuilder() {
        return uriBuilder;
    }
}
