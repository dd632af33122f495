/*
 * Lists roles as JSON, with an optional exact-name filter and optional zero-based paging. Page and
 * size are converted here into an index range of first index and last index, and that range is
 * passed to RestRoleService together with the filter map. Negative paging values are rejected with
 * 400, and service failures become 500. After a successful fetch, a RolesRecievedEvent is
 * published with the response, URI builder, page, size and filters.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.rbac.role.ITSSARoleList;
import com.zaldetra.bladelogic.rest.beans.rbac.role.TSSARoleListResponseBean;
import com.zaldetra.bladelogic.rest.controllers.roles.events.RolesRecievedEvent;
import com.zaldetra.bladelogic.rest.service.RestRoleService;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Controller class for Roles 
 *
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/roles")
@Api(value = "Roles", description = "APIs for retrieving roles")
public class Roles {
	private Logger log = RestLoggerUtil.getLogger(Roles.class);
	/**
	 * Receives one RolesRecievedEvent for each successful list request.
	 */
	private ApplicationEventPublisher eventPublisher;
	private RestRoleService roleService;

	@Autowired
	public Roles(ApplicationEventPublisher eventPublisher, RestRoleService roleService) {
		this.eventPublisher = eventPublisher;
		this.roleService = roleService;
	}

	/**
	 * Fetches the details of all the available roles.
	 *
	 * @param page
	 * @param size
	 * @param roleName
	 * @param response
	 * @param uriBuilder
	 * @return
	 * @throws ResponseStatusException
	 */
	@ApiOperation(value = "Retrieves the list of all roles.")
	@ApiResponse(message = "", code = 200)
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	@ResponseBody
	public ITSSARoleList getAllRoles(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "The name of the role whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String roleName,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Only a non-null name is added, under the key "name", so an absent parameter applies no
		// name filter.
		Map<String, Object> filters = new HashMap<>();
		ITSSARoleList roleList;
		if (roleName != null) {
			filters.put("name", roleName);
		}
		// Both indexes stay null unless a usable page and size are both given, and the service
		// receives nulls to mean no paging.
		Integer firstIndex = null;
		Integer lastIndex = null;
		// Either value below zero is rejected before the service is called, for example page=-1
		// gives 400.
		if ((size != null && size < 0) || (page != null && page < 0)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Page number or Size should not be less than zero");
		} else if (page != null && size != null && size > 0 && page >= 0) {
			// For page 2 and size 10, firstIndex is 20 and lastIndex is 30. Size 0, or only one of
			// the two values, leaves both indexes null. The product is computed in int, so page
			// 300000 with size 10000 goes past Integer.MAX_VALUE and wraps to a negative index.
			firstIndex = (size * page);
			lastIndex = firstIndex + size;
		}
		try {
			roleList = roleService.getAllRoles(firstIndex, lastIndex, filters);
		} catch (BlException e) {
			this.log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		// The cast requires the service to return a TSSARoleListResponseBean. Page is passed
		// before size here, while PagingParams in other controllers takes size first.
		eventPublisher.publishEvent(new RolesRecievedEvent(this, response, uriBuilder,
				(TSSARoleListResponseBean) roleList, page, size, filters));
		return roleList;
	}
}
