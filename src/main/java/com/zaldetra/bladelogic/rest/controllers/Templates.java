/*
 * Lists templates and fetches a single template by ID, delegating both lookups to
 * RestTemplateService. The list route builds an optional name filter and paging parameters and
 * converts service failures to 500. After a successful lookup it publishes a
 * TemplatesRecievedEvent that carries the response, the URI builder, the result and the paging
 * inputs. The single-item route maps access, not-found and general failures to 403, 404 and 500
 * respectively.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplate;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateList;
import com.zaldetra.bladelogic.rest.beans.templates.TemplateListBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.templates.events.TemplatesRecievedEvent;
import com.zaldetra.bladelogic.rest.service.RestTemplateService;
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Controller for the rest end points /templates.
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/templates")
@Api(value = "Template", description = "APIs for retrieving templates")
public class Templates {

    /** The RestLogger. */
    private Logger log = RestLoggerUtil.getLogger(Templates.class);
    /**
     * Supplied through the constructor; the publisher is used only by the list route.
     */
    private ApplicationEventPublisher eventPublisher;
    private RestTemplateService templateService;

    @Autowired
    public Templates(ApplicationEventPublisher eventPublisher, RestTemplateService templateService) {
        this.eventPublisher = eventPublisher;
        this.templateService = templateService;
    }

    @ApiOperation(value = "Retrieves the list of all the templates.")
    @RequestMapping(method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "All available templates fetched successfully.")
    @ResponseBody
    public ITemplateList getAllTemplates(
            @ApiParam(value = "Specifies the template name whose details you want to retrieve.", required = false) @RequestParam(value = "name", required = false) String name,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

        FilterParams filterParams = new FilterParams();
        // An absent name leaves the filter set empty, so all templates are listed; page and size
        // are wrapped in PagingParams with size first and no range checks.
        if (name != null) {
            filterParams.addFilter("name", name);
        }

        ITemplateList templateList;
        try {
            templateList = templateService.getAllTemplates(new PagingParams(size, page), filterParams);
        } catch (BlException e) {
            // Failures here are logged with their stack trace before becoming 500 with the cause
            // kept.
            log.error(e.getMessage(), e);
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        // The cast requires the service to return a TemplateListBean; publishing happens only
        // after a successful lookup, because the catch above rethrows.
        eventPublisher.publishEvent(new TemplatesRecievedEvent(this, response, uriBuilder, (TemplateListBean) templateList, page, size, filterParams));
        return templateList;
    }

    @ApiOperation(value = "Retrieves the template.")
    @RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Template fetched successfully.")
    @ResponseBody
    public ITemplate getTemplateById(
            @ApiParam(value = "Specifies the template id whose details you want to retrieve.", required = true) @PathVariable(value = "id", required = true) Integer templateId,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
        ITemplate template = null;
        try {
            template = templateService.getTemplateById(templateId);
        } catch (AccessDeniedException e) {
            // Access denial is caught on its own and becomes 403; it is neither logged nor kept as
            // the cause.
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
        } catch (BlException | NotFoundException ex) {
            log.error(ex.getMessage(), ex);
            if (ex instanceof BlException) {
                throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage(), ex);
            } else if (ex instanceof NotFoundException) {
                // Not-found cases get a fixed message naming the requested ID instead of the
                // service's message, and the cause is dropped.
                throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Template with id " + templateId + " not found");
            }
        }
        // Reached only when the service returned normally, so the null initial value is never what
        // a catch path returns.
        return template;
    }
}
