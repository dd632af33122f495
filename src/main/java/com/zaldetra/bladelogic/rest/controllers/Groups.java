/*
 * Exposes static-group operations over HTTP: creating a group of a given type, listing groups of a
 * type, updating a group by ID, and listing a group's members. Each handler passes its inputs to
 * RestGroupService and translates service exceptions into ResponseStatusException with a matching
 * HTTP status. The two list handlers also publish an application event after the service call.
 * That event carries the servlet response, the URI builder, the result and the paging values, so
 * listeners can act on the same request.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.webservices.rest.RESTAuthenticationException;
import com.zaldetra.bladelogic.rest.beans.group.IGroupParentBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupListResponseBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupRequestBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.GroupResponseBean;
import com.zaldetra.bladelogic.rest.beans.staticgroups.IGroupChildren;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.staticgroups.events.GroupChildrenRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.staticgroups.events.GroupRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestGroupService;
import com.zaldetra.bladelogic.rest.types.GroupTypeEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Mapped under //api/v1/groups with cross-origin requests allowed. The {type} and {id} path
 * segments share the same base path and are told apart by HTTP method and by the trailing /members
 * segment.
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/groups")
@Api( value = "Groups",
	  description = "APIs for creating, updating, deleting, or retrieving details of static groups")
public class Groups {
	
	/**
	 * Receives the events built by both list handlers; they are published synchronously from the
	 * request thread unless the publisher is configured otherwise.
	 */
	@Autowired
	private ApplicationEventPublisher eventPublisher;
	
	/**
	 * Performs all group lookups and changes; the controller itself only validates paging, builds
	 * filters and maps errors.
	 */
	@Autowired
	private RestGroupService groupService;
	
	/**
	 * Logs full stack traces for failures that are turned into error responses, and logs at info
	 * level when a listing finds nothing.
	 */
	private Logger log = RestLoggerUtil.getLogger( Groups.class );
	
	/**
	 * Validates the body, then creates the group under the body's parent using the model type ID
	 * taken from the path type. Returns the service's bean as-is with status 200.
	 */
	@ApiOperation(value = "Creates a group with a specified type.")
	@RequestMapping(value = "/{type}", method = RequestMethod.POST, produces = { "application/json" })
	@ApiResponse( code = 200, message = "Group created successfully")
	public @ResponseBody GroupResponseBean createGroup( @ApiParam( value = "Specifies the type of group to be created.", required = true )
														@PathVariable( name = "type", required = true) GroupTypeEnum groupType,

														@ApiParam( name = "group", 
																   value = "Specifies the group name, parent group ID, and the description for the new group.", required = true )
														@Valid @RequestBody GroupRequestBean groupBean, 
														
														HttpServletRequest request) throws BlRemoteException, RESTAuthenticationException {
		GroupResponseBean groupResponseBean = null;
		try {
			groupResponseBean = groupService.createGroup( groupBean.getName(), groupBean.getDescription(), groupBean.getParentGroupId(), groupType.getModelTypeId());
		} catch (NotFoundException | BlException | IOException e ) {
			// The checks run in order: access-denied becomes 403, not-found becomes 404, and any
			// other caught exception becomes 500.
			if( e instanceof AccessDeniedException ) {
				log.error(ExceptionUtils.getStackTrace( e ));
				throw new ResponseStatusException( HttpStatus.FORBIDDEN, e.getMessage() );
			} else if (e instanceof NotFoundException) {
				log.error(ExceptionUtils.getStackTrace( e ));
				// Here a not-found result is reported as a missing parent group, so the message
				// names the requested parent ID rather than the new group.
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Parent group ID " + groupBean.getParentGroupId() + " not found.", e);
			} else {
			log.error(ExceptionUtils.getStackTrace( e ));
			throw new ResponseStatusException( HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e );
			}
		}

		return groupResponseBean;
	}
	
	
	/**
	 * Lists groups of one type, optionally narrowed by ID, path or name, and paged by page and
	 * size. Both paging values may be null.
	 */
	@ApiOperation(value = "Retrieves the list of all groups for a specified type.")
	@RequestMapping(value = "/{type}", method = RequestMethod.GET, produces = { "application/json" } )
	@ApiResponse(code = 200, message = "")
	public @ResponseBody GroupListResponseBean getAllGroupsByType( @ApiParam(value = "Filter for the type of the group whose details you want to retrieve. The default value is Server.", required = true) @PathVariable(name="type", required = true) GroupTypeEnum type,
																   @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
																   @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
																   @ApiParam(value = "The ID of the group whose details you want to retrieve. If both Id and path filters are provided, Id will be given preference.", required = false) @RequestParam(value = "id", required = false) Integer groupId,
																   @ApiParam(value = "The absolute path of the group whose details you want to retrieve. If both Id and path filters are provided, Id will be given preference.", required = false) @RequestParam(value = "path", required = false) String groupPath,
																   @ApiParam(value = "The name of the group whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String name,
																   HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Only parameters that were actually supplied become filter entries, so an empty map means
		// no filtering. Example: ?name=web gives {name=web}.
		Map<String, Object> filters = new HashMap<>();
		if (groupId != null)
			filters.put("group_id", groupId);
		if (groupPath != null)
			filters.put("group_path", groupPath);
		if (name != null)
			filters.put("name", name);

		GroupListResponseBean groupListBean = null;
		try {
			// PagingParams takes size first and page second. Both the model type ID and the group
			// type ID of the path type are passed to the service.
			groupListBean = groupService.getAllGroupsByType( new PagingParams(size, page), type.getModelTypeId(), type.getGroupTypeId(), filters );
		} catch (NotFoundException e) {
			log.info( e.getMessage());
			List<IGroupParentBean> staticGroupBeans = new ArrayList<>();
			groupListBean = new GroupListResponseBean( staticGroupBeans, 0 );
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace( e ));
			throw new ResponseStatusException( HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e );
		}
		
		// The event gets the same page, size and filters that were used for the query, so it
		// describes the request that produced this result.
		eventPublisher.publishEvent ( new GroupRecievedEvent(this, response, uriBuilder, groupListBean, page, size, type, filters) );
		
		return groupListBean;
	}

	/**
	 * Applies the body to an existing group, with the same 403/404/500 mapping as creation. The
	 * 404 message names the group being updated.
	 */
	@ApiOperation( value="Update a group with a specified group ID.")
	@RequestMapping( value = "/{id}", method = RequestMethod.PUT, produces = { "application/json" } )
	@ApiResponse( code = 200, message ="Group updated successfully" )
	public @ResponseBody GroupResponseBean updateGroup(@ApiParam(value = "Specifies the group ID.", required = true) @PathVariable( name = "id", required = true ) Integer id, 
													   @ApiParam(name = "group", 
													   			 value = "Specifies the group name, parent group ID, and the description for the new group.", required = true) @RequestBody GroupRequestBean groupBean, 
													   HttpServletRequest request) throws RESTAuthenticationException {
		// Runs before the service call, so an access failure here stops the request before any
		// update is attempted.
		RestControllerUtils.verifyGroupAccess( id );
		GroupResponseBean groupResponseBean = null;
		try {
			groupResponseBean = groupService.updateGroup( id, groupBean );
		} catch (NotFoundException | BlException e) {
			if( e instanceof AccessDeniedException ) {
				log.error(ExceptionUtils.getStackTrace( e ));
				throw new ResponseStatusException( HttpStatus.FORBIDDEN, e.getMessage());
			} else if (e instanceof NotFoundException) {
				log.error(ExceptionUtils.getStackTrace( e ));
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Group ID " + id + " not found.", e);
			} else {
				log.error(ExceptionUtils.getStackTrace( e ));
				throw new ResponseStatusException( HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e );	
			}
	} return groupResponseBean;
}
	
	@ApiOperation(value="Retrieves the list of all members of group for a specified type and ID.")
	@RequestMapping(value = "/{type}/{id}/members", method = RequestMethod.GET, produces = { "application/json" } )
	public @ResponseBody IGroupChildren getAllGroupChildrenByType( @ApiParam(value = "Filter for the type of the group whose details you want to retrieve. The default value is Server.", required = true) @PathVariable(name="type", required = true) GroupTypeEnum type,
																   @ApiParam(value = "Specifies the group ID whose members you want to retrieve.", required = true) @PathVariable("id") Integer id,
																   @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
																   @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
																   HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// Both indexes stay null unless a positive size and a page are both given; in that case
		// the service is called without a range.
		Integer firstIndex = null, lastIndex = null;

		// Rejects negative values with 400 before any index arithmetic, so the computed range can
		// never start below zero.
		if( (size != null && size < 0) || (page != null && page < 0) )
			throw new ResponseStatusException( HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");

		// Converts page and size to a half-open index range. For example, page 2 with size 10
		// gives firstIndex 20 and lastIndex 30. A size of 0, or a missing page, leaves both
		// indexes null.
		if( page != null && size != null && size > 0 && page >= 0 ) {
			firstIndex = size * page;
			lastIndex = firstIndex + size;
		}

		IGroupChildren groupChildren;
		try {
			// Unlike the group listing, a not-found result here is returned as 404 instead of an
			// empty result.
			groupChildren = groupService.getAllGroupChildrenByType( firstIndex, lastIndex, type, id );
		} catch (NotFoundException e) {
			throw new ResponseStatusException( HttpStatus.NOT_FOUND, e.getMessage(), e );
		} catch (BlException e) {
			throw new ResponseStatusException( HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e );
		}

		// The cast requires the service to have returned a GroupChildrenBean; any other
		// IGroupChildren implementation would throw ClassCastException at this point, after the
		// lookup succeeded.
		eventPublisher.publishEvent( new GroupChildrenRecievedEvent( this, response, uriBuilder, (GroupChildrenBean) groupChildren, page, size, type, id ) );

		return groupChildren;
	}
	
}
