/*
 * Serves read-only smart group data: one route lists the groups of a given type, optionally
 * filtered by name, and another lists the members of one group by type and ID. Each route asks
 * RestSmartGroupsService for the data and turns service exceptions into HTTP status codes. After a
 * successful lookup, each route publishes an application event that carries the servlet response,
 * the URI builder, the result and the paging inputs, then returns the result as JSON.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.beans.smartgroups.ISmartGroupChildren;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupChildrenBean;
import com.zaldetra.bladelogic.rest.beans.smartgroups.SmartGroupListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.events.SmartGroupChildrenRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.smartgroups.events.SmartGroupRecievedEvent;
import com.zaldetra.bladelogic.rest.service.RestSmartGroupsService;
import com.zaldetra.bladelogic.rest.types.SmartGroupTypeEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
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
 * Controller for the rest end points /smart-groups.
 *
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/smart-groups")
@Api(value = "Smart Groups", description = "APIs for retrieving details of smart groups")
public class SmartGroups {

    /**
     * Both collaborators come in through the constructor; the publisher receives one event per
     * successful request from either route.
     */
    private ApplicationEventPublisher eventPublisher;
    private RestSmartGroupsService smartGroupService;

    @Autowired
    public SmartGroups(ApplicationEventPublisher eventPublisher, RestSmartGroupsService smartGroupService) {
        this.eventPublisher = eventPublisher;
        this.smartGroupService = smartGroupService;
    }

    @ApiOperation(value = "Retrieves the list of all smart groups for a specified type.")
    @RequestMapping(value = "/{type}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public SmartGroupListResponseBean getAllSmartGroupsByType(
            @ApiParam(value = "Filter for the type of the group whose details you want to retrieve. The default value is Server.", required = true) @PathVariable(name = "type", required = true) SmartGroupTypeEnum type,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            @ApiParam(value = "The name of the smart group whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String name,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
        // Only a non-null name becomes a filter, so an absent parameter lists every group of the
        // type, while an empty string is still passed on as a name filter.
        FilterParams filterParams = new FilterParams();
        if (name != null) {
            filterParams.addFilter("name", name);
        }
        SmartGroupListResponseBean smartGroupListBean;
        try {
            // PagingParams takes size before page; both may be null here and are passed on without
            // the negative-value check that the members route applies.
            smartGroupListBean = smartGroupService.getAllSmartGroupsByType(new PagingParams(size, page), type, filterParams);
        } catch (BlException e) {
            // Any BlException from the service becomes 500 with the cause kept; because this
            // throws, no event is published for a failed lookup.
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        // The event gets the raw page and size from the query string and the same filters used for
        // the lookup.
        eventPublisher.publishEvent(new SmartGroupRecievedEvent(this, response, uriBuilder, smartGroupListBean, page, size, type, filterParams));
        return smartGroupListBean;
    }

    @ApiOperation(value = "Retrieves the list of all members of smart group for a specified type and ID.")
    @RequestMapping(value = "/{type}/{id}/members", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public ISmartGroupChildren getAllSmartGroupChildrenByType(
            @ApiParam(value = "Filter for the type of the group whose details you want to retrieve. The default value is Server.", required = true) @PathVariable(name = "type", required = true) SmartGroupTypeEnum type,
            @ApiParam(value = "Specifies the smart group ID whose members you want to retrieve.", required = true) @PathVariable("id") Integer id,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
        Integer firstIndex = null;
        Integer lastIndex = null;
        // A negative page or size is rejected with 400 before the service is called.
        if ((size != null && size < 0) || (page != null && page < 0)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");
        } else if (page != null && size != null && size > 0 && page >= 0) {
            // This is plain int multiplication, so a page and size whose product exceeds
            // Integer.MAX_VALUE wrap around.
            firstIndex = size * page;
            lastIndex = firstIndex + size;
        }

        ISmartGroupChildren smartGroupChildren;
        try {
            smartGroupChildren = smartGroupService.getAllSmartGroupChildrenByType(firstIndex, lastIndex, type, id);
        } catch (NotFoundException e) {
            // A missing group becomes 404 and other BlException failures become 500, each keeping
            // the original exception as the cause.
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
        } catch (BlException e) {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        // The cast requires the service to return a SmartGroupChildrenBean; the event is given the
        // original page and size rather than the computed indexes.
        eventPublisher.publishEvent(new SmartGroupChildrenRecievedEvent(this, response, uriBuilder, (SmartGroupChildrenBean) smartGroupChildren, page, size, type, id));
        return smartGroupChildren;
    }
}
