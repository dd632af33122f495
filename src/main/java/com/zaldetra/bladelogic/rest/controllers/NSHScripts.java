/*
 * Serves NSH script records from the depot over HTTP as JSON, either as a filtered and paged list
 * or as the details of one script chosen by its depot object ID. Both handlers turn their query or
 * path values into a filter map keyed by service field names and hand it to RestNSHScriptService.
 * A BlException from the service becomes a 500 response that carries the service message. The list
 * handler also publishes an NSHScriptRecievedEvent, carrying the servlet response, URI builder and
 * paging values, but only once the fetch has succeeded.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.INSHScriptDetails;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.INSHScriptList;
import com.zaldetra.bladelogic.rest.beans.depotobject.nshscript.NSHScriptListBean;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.nshscript.events.NSHScriptRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestNSHScriptService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * This class provides REST based API's to access nsh scripts.
 *
 */

////api/v1/nshscripts
@CrossOrigin
@RestController
@RequestMapping("//api/v1/nshscripts")
@Api(value = "nshscripts", description = "APIs for retrieving nsh scripts")

public class NSHScripts {

	private Logger log = RestLoggerUtil.getLogger(NSHScripts.class);

	/**
	 * Used only by the list handler, which publishes one event after each successful fetch.
	 */
	private ApplicationEventPublisher eventPublisher;

	private RestNSHScriptService nshScriptService;

	/**
	 * Used only for the read-access check that runs before a single script is looked up.
	 */
	private RestControllerUtils restControllerUtils;

	/** Constructor to autowire the service classes */
	@Autowired
	public NSHScripts(ApplicationEventPublisher eventPublisher, RestNSHScriptService nshScriptService,
			RestControllerUtils restControllerUtils) {
		this.eventPublisher = eventPublisher;
		this.nshScriptService = nshScriptService;
		this.restControllerUtils = restControllerUtils;
	}

	/**
	 * Each query parameter is optional, so with no parameters the filter map stays empty and the
	 * service receives null paging values.
	 */
	@ApiOperation(value = "Retrieves the list of all nsh scripts.")
	@ApiResponse(message = "", code = 200)
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody INSHScriptList getAllNSHScripts(
			@ApiParam(value = "Specifies the nsh script name whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String name,
			@ApiParam(value = "Filter for the nsh script ID based on which the search must be run. ", required = false) @RequestParam(value = "id", required = false) Integer depotId,

			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		INSHScriptList nshScriptbean = null;
		// The keys are service field names, not request names: "name" passes through unchanged,
		// while the request's "id" is stored as "depot_object_id".
		Map<String, Object> filters = new HashMap<>();

		if (name != null) {
			filters.put("name", name);
		}
		if (depotId != null) {
			filters.put("depot_object_id", depotId);
		}

		try {
			// PagingParams takes size first and page second, the reverse of the request order, and
			// nulls are passed through unchanged.
			nshScriptbean = nshScriptService.getAllNSHScript(new PagingParams(size, page), filters);
		} catch (BlException e) {
			this.log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// The cast requires the service to return an NSHScriptListBean; any other INSHScriptList
		// implementation fails here with a ClassCastException after the data has already been
		// fetched.
		eventPublisher.publishEvent(
				new NSHScriptRecievedEvent(this, response, uriBuilder, (NSHScriptListBean) nshScriptbean, size, page, filters));
		return nshScriptbean;
	}

	/**
	 * A missing script, an empty result and a failed lookup each give a different status: 404, 404
	 * and 500.
	 */
	@ApiOperation(value = "Retrieves details of specific nsh script.")
	@ApiResponse(message = "", code = 200)
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = "application/json")
	public @ResponseBody INSHScriptDetails getNSHScriptById(
			@ApiParam(value = "Specifies the nsh script ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer depotId, HttpServletResponse response,
			UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		INSHScriptDetails nshScriptbean = null;
		Map<String, Object> filters = new HashMap<>();
		// The access check runs before any lookup, so a caller without read access is stopped even
		// for an ID that does not exist.
		this.restControllerUtils.depotObjectReadAccessCheck(depotId);
		if (depotId != null) {
			filters.put("depot_object_id", depotId);
		}
		try {
			nshScriptbean = nshScriptService.getNSHScriptDetails(filters);
		} catch (BlException e) {
			this.log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// A null result means no script matched, and it becomes a 404 whose message names the
		// requested ID, for example "NSH script with ID : 42 not found.".
		if (nshScriptbean == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "NSH script with ID : " + depotId + " not found.");
		}
		return nshScriptbean;
	}

}
