/*
 * Serves GET api/v2/catalogs/{id}/patches, which lists the patches of one catalog. The handler
 * first runs the catalog read-access check. It then wraps page and size in PagingParams and copies
 * each supplied query filter into FilterParams, turning enums into database ids and the reboot
 * flag into 1 or 0. Both objects go with the catalog id to the patch catalog service, and its bean
 * is returned as JSON after the elapsed time is logged. A not-found failure from the service maps
 * to HTTP 404, and the other caught failures map to 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBeanV2;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestPatchCatalogServiceV2;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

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

@CrossOrigin
@RestController
@RequestMapping(value = "//api/v2/catalogs")
@Api(value = "Patch Catalogs", description = "APIs for retrieving patch catalogs", tags = {"catalogs"})

/**
 * Controller class that handles REST API requests at the URI: api/v2/catalogs
 */

public class CatalogsV2 {

	// This logger is used only for the timing line written after a successful lookup.
	private Logger log = RestLoggerUtil.getLogger(CatalogsV2.class);
	private ApplicationEventPublisher eventPublisher;
	// Performs the paged, filtered patch lookup that produces the response bean.
	private RestPatchCatalogServiceV2 catalogService;
	private RestJobRunService jobRunService;
	private RestJobRunEventService jobRunEventService;
	// Supplies the catalog read-access check that runs before anything else in the handler.
	private RestControllerUtils restControllerUtils;
	

	
	
	// Spring supplies every collaborator through this constructor, so each field is set once when
	// the bean is built and is not reassigned in the shown code.
	@Autowired
	public CatalogsV2(ApplicationEventPublisher eventPublisher, RestPatchCatalogServiceV2 catalogService, RestJobRunService jobRunService, RestJobRunEventService jobRunEventService,
			RestControllerUtils restControllerUtils) {
		this.eventPublisher = eventPublisher;
		this.catalogService = catalogService;
		this.jobRunService = jobRunService;
		this.jobRunEventService = jobRunEventService;
		this.restControllerUtils = restControllerUtils;
	}

	/**
	 * Retrieves the list of all patches in catalogs
	 * @param page
	 * @param size
	 * @param id [Catalog ID]
	 * @param cve_id [Optional]
	 * @param name [Optional]
	 * @param patchName [Optional]
	 * @param patchImpact [Optional]
	 * @param qNumber [Optional]
	 * @param bulletinId [Optional]
	 * @param patchType [Optional]
	 * @param rebootRequired [Optional]
	 * @param response
	 * @param uriBuilder
	 * @return
	 * @throws ResponseStatusException
	 */
	@ApiOperation(value = "Retrieves the list of all patches in catalogs. Incompatible filters will be ignored.", tags = {"catalogs"})
	@RequestMapping(value = "/{id}/patches", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	public @ResponseBody PatchesListResponseBeanV2 getAllPatchesById(@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value="page", required=false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value="size", required=false) Integer size,
			@ApiParam(value = "Specifies the catalog ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			@ApiParam(value = "(Applicable for Windows operating system) Common Vulnerabilities and Exposures Identifier.", required = false) @RequestParam(value = "cve_id", required = false) String cve_id,
			@ApiParam(value = "Name of the patch.", required = false) @RequestParam(value = "name", required = false) String name,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Name - Vendor defined name of patch binary.", required = false) @RequestParam(value = "patch_name", required = false) String patchName,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Impact - Vendor defined impact definition of the patch.", required = false) @RequestParam(value = "patch_impact", required = false) PatchImpact patchImpact,
			@ApiParam(value = "(Applicable for Windows operating system) The Q number of the patch based on which the search must be run.", required = false) @RequestParam(value = "q_number", required = false) String qNumber,
			@ApiParam(value = "(Applicable for Windows operating system) The bulletin ID of the patch based on which the search must be run.", required = false) @RequestParam(value = "bulletin_id", required = false) String bulletinId,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Type.", required = false) @RequestParam(value = "patch_type", required = false) WindowsPatchType patchType,
			@ApiParam(value = "(Applicable for Windows operating system) Specifies whether the patch requires a reboot.", required = false) @RequestParam(value = "is_reboot_required", required = false) Boolean rebootRequired,
			 HttpServletResponse response, UriComponentsBuilder uriBuilder
			) throws ResponseStatusException {
		
		// 1. Validate Catalog
		restControllerUtils.catalogReadAccessCheck(id);
		
		// 2. Create Paging Object
		PagingParams pagingParams = new PagingParams(size, page);
		
		// 3. Create filter params
		FilterParams filterParams = new FilterParams();
		Map<String, Object> mapFilters = new HashMap<String, Object>();		
		// A filter is added only when its query parameter was sent, so an omitted parameter adds
		// no key. The keys use the same snake_case names as the query parameters.
		if (cve_id != null){
			filterParams.addFilter("cve_id", cve_id);
		}
		if (name != null){
			filterParams.addFilter("name", name);
		}
		if (patchName != null){
			filterParams.addFilter("patch_name", patchName);
		}
		// Enum filters go to the service as the database id from getDBId, not as the enum
		// constant.
		if (patchImpact != null){
			filterParams.addFilter("patch_impact", patchImpact.getDBId());
		}
		if (qNumber != null){
			filterParams.addFilter("q_number", qNumber);
		}
		if (bulletinId != null){
			filterParams.addFilter("bulletin_id", bulletinId);
		}
		if (patchType != null){
			filterParams.addFilter("patch_type", patchType.getDbId());
		}
		// The Boolean is stored as an integer: is_reboot_required=true adds 1, false adds 0, and
		// leaving it out adds nothing.
		if (rebootRequired != null) {
			filterParams.addFilter("is_reboot_required", rebootRequired ? 1 : 0);
		}
		
		PatchesListResponseBeanV2 patches = null;
		try {

			// Timing starts after validation and filter building, so the logged figure covers only
			// the service call. An exception thrown by the service skips the log line entirely.
			long startAgg = System.currentTimeMillis();
            // Page and size reach the service unchanged inside PagingParams. This handler does no
            // range check on them itself.
            patches = catalogService.getAllPatchesByCatalogId(pagingParams, id, filterParams);
            
            // Log the time taken
            log.info ("[{}] GET:{} | total time taken = {} ms", 
            		id, "/id/ " + id + "patches", (System.currentTimeMillis() - startAgg));
            
            return patches;
		}
		catch (NotFoundException | BlException | IOException | SQLException e) {
			// Translate Application Exceptions into HTTP Exceptions
			if (e instanceof NotFoundException) {
				// A NotFoundException from the service becomes HTTP 404, keeping its message and
				// the original exception as the cause.
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
			} else {
				// BlException, IOException and SQLException all become HTTP 500 with the same
				// message and cause. Unchecked exceptions are not caught here and propagate as
				// they are.
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
			}
		}  	
	}
}
