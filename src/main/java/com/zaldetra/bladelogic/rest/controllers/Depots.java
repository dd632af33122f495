package com.zaldetra.bladelogic.rest.controllers;

import com.zaldetra.bladelogic.rest.beans.depotobject.DepotObjectDetailsListBean;
import com.zaldetra.bladelogic.rest.beans.depotobject.IDepotObjectDetailsList;
import com.zaldetra.bladelogic.rest.controllers.depots.events.DepotSearchReceivedEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ConditionBean;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.conditions.ICondition;
import com.zaldetra.bladelogic.rest.service.RestDepotService;
import com.zaldetra.bladelogic.rest.types.DepotObjectTypeEnum;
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
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

@CrossOrigin
@RestController
@RequestMapping(value = "//api/v1/depots")
@Api(value = "Depot", description = "APIs for generic depot object")
public class Depots {
	private Logger log = RestLoggerUtil.getLogger(Depots.class);
	private RestDepotService depotService;
	private ApplicationEventPublisher eventPublisher;

	@Autowired
	public Depots(RestDepotService depotService, ApplicationEventPublisher eventPublisher) {
		this.depotService = depotService;
		this.eventPublisher = eventPublisher;
	}
	
	/**
	 * Searches generic depot objects based on complex object of condition.
	 * 
	 * @param type specifies the type of depot object to be searched
	 * @param page specifies the page to be displayed
	 * @param size specifies the number of items to be displayed on one page 
	 * @param searchCondition specifies search conditions
	 * @param response
	 * @param uriBuilder
	 * @return DepotObjectDetailsList - JSON representation of matched depot objects list
	 * @throws ResponseStatusException - Specific status code will be part of the exceptions information
	 */
	@ApiOperation("Search depot object based on given condition.")
	@RequestMapping(value = "/search", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	public @ResponseBody IDepotObjectDetailsList search(
			@ApiParam(value = "Specifies the type of depot object to be searched.", required = true) @RequestParam(name = "type", required = true) DepotObjectTypeEnum type,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value="page", required=false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value="size", required=false) Integer size,
			@ApiParam(value = "condition_tree", required = false) @RequestBody(required = false) ICondition searchCondition,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		Integer firstIndex = null;
		Integer lastIndex = null;
		IDepotObjectDetailsList depotObjectDetailsList = null;
		
		// Size and Page cannot be less than zero.
		if ((size != null && size< 0) || (page != null && page< 0)) {
			// A negative page or size is rejected with 400 before any index is computed or the
			// service is called.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");
		}
		// 1. Compute index range from page and size
		if (page != null && size != null && size > 0 && page>=0) {
			// Indices are computed only when both page and size are given and size is positive.
			// For example, page 2 with size 25 gives firstIndex 50 and lastIndex 75. If size is 0
			// or either value is missing, both stay null.
			firstIndex = size * page;
			lastIndex = firstIndex + size;
		}
		
		// 2. Initialise condition if empty
		if (searchCondition == null) {
			// A missing body is replaced by an empty ConditionBean, so the service, the debug log
			// and the event never receive a null condition.
			searchCondition = new ConditionBean();
		}
		
		// 3. Get search query
		try {
			depotObjectDetailsList = depotService.search(firstIndex, lastIndex, searchCondition, type.getId());
		} catch(ResponseStatusException e) {
			// A ResponseStatusException is rethrown unchanged so its status survives. Any other
			// failure becomes a generic 500 and its message is dropped.
			throw e;
		} catch (Exception e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Search failed");
		}
		
		// Logging and event publication happen only after the search succeeds. The event gets the
		// raw page and size, which may be null. The cast requires the service to return a
		// DepotObjectDetailsListBean.
		log.debug(searchCondition.toString());
		
		// Publish the search event
		eventPublisher.
				publishEvent(new DepotSearchReceivedEvent(this, response, uriBuilder, (DepotObjectDetailsListBean) depotObjectDetailsList, page, size, searchCondition, type));
		return depotObjectDetailsList;
	}
}
