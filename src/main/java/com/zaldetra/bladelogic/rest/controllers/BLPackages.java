/*
 * Exposes two GET endpoints over BL packages, one for a filtered and paged list and one for a
 * single package by depot id. The list handler gathers the optional name and id into a
 * FilterParams and wraps size and page in a PagingParams. It asks the package service for the
 * list, then publishes a BLPackagesRecievedEvent with the servlet response, URI builder, list, raw
 * paging values and filters before returning the list. The detail handler runs a depot-object
 * read-access check before fetching, and maps service errors to 403 or 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.BLPackageListBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IBLPackageDetails;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IBLPackageList;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.blpackages.events.BLPackagesRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestBLPackageService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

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
 * 
 *REST Controller to process REST API Requests for BLPackages
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/blpackages")
@Api(value = "BLPackage", description="APIs for retrieving blpackages")
public class BLPackages {

	/**
	 * Logs service failures together with their stack traces.
	 */
	private Logger log = RestLoggerUtil.getLogger(BLPackages.class);
	/**
	 * Carries the list event out of the list handler after each successful fetch.
	 */
	private ApplicationEventPublisher eventPublisher;
	private RestBLPackageService blPackageService;
	private RestControllerUtils restControllerUtils;

	/**
	 * Spring supplies all three collaborators through this constructor.
	 */
	@Autowired
	public BLPackages(ApplicationEventPublisher eventPublisher, RestBLPackageService blPackageService, RestControllerUtils restControllerUtils) {
		this.eventPublisher = eventPublisher;
		this.blPackageService = blPackageService;
		this.restControllerUtils = restControllerUtils;
	}

	@ApiOperation(value = "Retrieves the list of all the blPackages.")
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code=200, message="All available blPackages fetched successfully.")
	public @ResponseBody IBLPackageList getAllBLPackages(@ApiParam(value = "Specifies the blpackage name whose details you want to retrieve.", required=false) @RequestParam(value="name", required=false) String name,
			@ApiParam(value = "Filter for the blpackage ID based on which the search must be run. ", required=false) @RequestParam(value="id", required=false) Integer depotId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required=false) @RequestParam(value="page", required=false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required=false) @RequestParam(value="size", required=false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// Entries are added only for the parameters the client sent.
		FilterParams filterParams = new FilterParams();

		// Only null is skipped here, so an empty name string is still added as a filter.
		if(name != null) {
			filterParams.addFilter("name", name);
		}

		if(depotId != null) {
			// The id query parameter is stored under the key depot_object_id.
			filterParams.addFilter("depot_object_id", depotId);
		}

		IBLPackageList blpackageList;
		try {
			// PagingParams takes size before page, and nulls pass straight through; unlike the
			// detail endpoint, no access check runs first.
			blpackageList = blPackageService.getAllBLPackages(new PagingParams(size,page),filterParams);
		} catch (BlException e) {
			// The full exception is logged and also kept as the cause of the 500 response.
			log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// The cast requires the service to return a BLPackageListBean, or a ClassCastException
		// follows; the event gets the raw page and size, not the PagingParams.
		eventPublisher.publishEvent(new BLPackagesRecievedEvent(this, response,
				uriBuilder, (BLPackageListBean)blpackageList, page, size, filterParams));
		// Returned only after the event has been published, so a BlException from the service
		// means no event.
		return blpackageList;
	}
	
	/**
	 * The path id is used as the depot object id for both the access check and the fetch.
	 */
	@ApiOperation(value = "Retrieves the details of the blPackages.")
	@RequestMapping(value="/{id}", method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code=200, message="BLPackage fetched successfully.")
	public @ResponseBody IBLPackageDetails getBLPackageById(@ApiParam(value="Specifies the job ID whose details you want to retrieve.", required=true) @PathVariable("id") Integer depotId, 
			HttpServletResponse response,
			UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		
		// The depot-object read-access check comes before the fetch; the service call can still
		// raise AccessDeniedException, which is handled below.
		restControllerUtils.depotObjectReadAccessCheck(depotId);
		
		IBLPackageDetails blpackage;
		try {
			blpackage = blPackageService.getBLPackageById(depotId);
		} catch (AccessDeniedException e) {
			// An access denial becomes 403 and is neither logged nor attached as a cause.
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException e) {
			// Any other BlException is logged with its stack trace and becomes a 500 that keeps
			// the cause.
			log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		
		return blpackage;
	}

}
