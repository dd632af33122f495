/*
 * Spring REST controller for patch catalogs. It lists catalogs, lists the patches or patch
 * containers in one catalog with optional filters, returns catalog details, updates schedules,
 * starts a catalog update, and reads the catalog's job runs and their events. Every handler except
 * the catalog list first calls restControllerUtils.catalogReadAccessCheck with the catalog id,
 * then delegates to one of the injected services. Service exceptions become
 * ResponseStatusException, with NotFoundException mapped to 404 where it is caught and the rest to
 * 500. After a successful list fetch, the list handlers publish an application event that carries
 * the servlet response, the URI builder, the result and the original paging and filter inputs.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogDetailsResponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogListBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchContainerListReponseBean;
import com.zaldetra.bladelogic.rest.beans.catalogs.PatchesListResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsPatchContainerRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsPatchesRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.catalog.events.PatchCatalogsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestPatchCatalogService;
import com.zaldetra.bladelogic.rest.types.PatchCatalogType;
import com.zaldetra.bladelogic.rest.types.PatchImpact;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.types.WindowsPatchType;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * Handles requests under the catalogs path. Its only state is the injected collaborators, which
 * the constructor sets and the handlers only read, so no data is shared between requests.
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/catalogs")
@Api(value = "Patch Catalogs", description = "APIs for retrieving, or executing patch catalogs")
public class Catalogs {

	/**
	 * Used for the error log in getAllCatalogs, the validation messages in updateCatalog and the
	 * timing line for the catalog list.
	 */
	private Logger log = RestLoggerUtil.getLogger(Catalogs.class);

	/**
	 * Receives the list events. Each event is published only after the service call returns, so a
	 * failed fetch never reaches the listeners.
	 */
	private ApplicationEventPublisher eventPublisher;

	/**
	 * Backs the catalog list, patch and container queries, schedule updates, immediate updates,
	 * catalog details and single job run lookups.
	 */
	private RestPatchCatalogService catalogService;

	/**
	 * Used only by getAllJobRunsByCatalogId, to page through the runs of the catalog's update job.
	 */
	private RestJobRunService jobRunService;

	/**
	 * Used only by getAllJobRunEventByJobIdAndJobRunId, to fetch the events of one job run.
	 */
	private RestJobRunEventService jobRunEventService;
	
	/**
	 * Provides the catalog read access check. That check also returns the CatalogUpdateJob whose
	 * job id the job run endpoints need.
	 */
	private RestControllerUtils restControllerUtils;

	/**
	 * Spring injects all five collaborators through this constructor, which only stores them.
	 */
	@Autowired
	public Catalogs(ApplicationEventPublisher eventPublisher, RestPatchCatalogService catalogService,
			RestJobRunService jobRunService, RestJobRunEventService jobRunEventService, RestControllerUtils restControllerUtils) {
		this.eventPublisher = eventPublisher;
		this.catalogService = catalogService;
		this.jobRunService = jobRunService;
		this.jobRunEventService = jobRunEventService;
		this.restControllerUtils = restControllerUtils;
	}
	
	@ApiOperation("Retrieves the list of all patch catalogs created for all the operating systems.")
	@RequestMapping(method = RequestMethod.GET, produces = { "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public CatalogListBean getAllCatalogs(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all "
					+ "the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "Filter for the type of the operating system whose patch catalogs you want to retrieve.", required = false) @RequestParam(value = "type", required = false) PatchCatalogType type,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Start time for the total-time figure logged just before the list is returned.
		long startAgg = System.currentTimeMillis();

		// With no type given, both the group type and the OS id stay null, so the service receives
		// no operating system filter.
		Integer catalogGroupType = null;
		Integer osId = null;
		if (type != null) {
			catalogGroupType = type.getCatalogType();
			osId = type.getId();
		}

		CatalogListBean catalogListBean = null;
		try {
			// The PagingParams constructor takes size first and page second. Null values from
			// absent query parameters are passed through unchanged to the service.
			catalogListBean = catalogService.getAllPatchCatalogs(new PagingParams(size, page), catalogGroupType, osId);
		} catch (BlException e) {
			// Only BlException is caught. It is logged with its stack trace and then reported as a
			// 500 with the exception message.
			log.error(e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// The event receives the raw page, size and type the client sent, not the derived group
		// type and OS id.
		eventPublisher.publishEvent(
				new PatchCatalogsRecievedEvent(this, response, uriBuilder, catalogListBean, page, size, type));
		// Logs the elapsed milliseconds, for example 1500 started and 1740 finished gives 240 ms.
		log.info("GET:{} | total time taken = {} ms", "//api/v1/catalogs", System.currentTimeMillis() - startAgg);
		return catalogListBean;
	}

	/**
	 * Deprecated endpoint, still mapped and served. It filters a catalog's patches, mostly on
	 * Windows-specific fields.
	 */
	@Deprecated
	@ApiOperation(value = "Retrieves the list of all patches in catalogs. Incompatible filters will be ignored.")
	@RequestMapping(value = "/{id}/patches", method = RequestMethod.GET, produces = { "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public PatchesListResponseBean getAllPatchesById(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all "
					+ "the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "Specifies the catalog ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			@ApiParam(value = "(Applicable for Windows operating system) Common Vulnerabilities and Exposures Identifier.", required = false) @RequestParam(value = "cve_id", required = false) String cve_id,
			@ApiParam(value = "Name of the patch.", required = false) @RequestParam(value = "name", required = false) String name,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Name - Vendor defined name of patch binary.", required = false) @RequestParam(value = "patch_name", required = false) String patchName,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Impact - Vendor defined impact definition of the patch.", required = false) @RequestParam(value = "patch_impact", required = false) PatchImpact patchImpact,
			@ApiParam(value = "(Applicable for Windows operating system) The Q number of the patch based on which the search must be run.", required = false) @RequestParam(value = "q_number", required = false) String qNumber,
			@ApiParam(value = "(Applicable for Windows operating system) The bulletin ID of the patch based on which the search must be run.", required = false) @RequestParam(value = "bulletin_id", required = false) String bulletinId,
			@ApiParam(value = "(Applicable for Windows operating system) Patch Type.", required = false) @RequestParam(value = "patch_type", required = false) WindowsPatchType patchType,
			@ApiParam(value = "(Applicable for Windows operating system) Specifies whether the patch requires a reboot.", required = false) @RequestParam(value = "is_reboot_required", required = false) Boolean rebootRequired,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Read access check
		restControllerUtils.catalogReadAccessCheck(id);
		// Built before any filter is read, so page and size reach the service the same way as in
		// the other list endpoints.
		PagingParams pagingParams = new PagingParams(size, page);
		// filterParams goes to the service query. The filters map goes only into the published
		// event. Both receive the same keys, and each key is added only when its parameter is
		// non-null.
		FilterParams filterParams = new FilterParams();
		Map<String, Object> filters = new HashMap<String, Object>();

		if (null != cve_id) {
			filterParams.addFilter("cve_id", cve_id);
			filters.put("cve_id", cve_id);
		}
		if (null != name) {
			filterParams.addFilter("name", name);
			filters.put("name", name);
		}
		if (null != patchName) {
			filterParams.addFilter("patch_name", patchName);
			filters.put("patch_name", patchName);
		}
		if (null != patchImpact) {
			// The impact enum is stored as its database id in both collections.
			filterParams.addFilter("patch_impact", patchImpact.getDBId());
			filters.put("patch_impact", patchImpact.getDBId());
		}
		if (null != qNumber) {
			filterParams.addFilter("q_number", qNumber);
			filters.put("q_number", qNumber);
		}
		if (null != bulletinId) {
			filterParams.addFilter("bulletin_id", bulletinId);
			filters.put("bulletin_id", bulletinId);
		}
		if (null != patchType) {
			// The service gets patchType.getDbId(), while the event map gets the enum value
			// itself.
			filterParams.addFilter("patch_type", patchType.getDbId());
			filters.put("patch_type", patchType);
		}
		if (null != rebootRequired) {
			// The Boolean is stored as 1 or 0 in both collections, for example true becomes 1.
			filterParams.addFilter("is_reboot_required", rebootRequired ? 1 : 0);
			filters.put("is_reboot_required", rebootRequired ? 1 : 0);
		}

		PatchesListResponseBean patches = null;
		try {
			// Null filters were left out above, so an empty FilterParams means the catalog's
			// patches are fetched without filtering.
			patches = catalogService.getAllPatchesByCatalogId(pagingParams, id, filterParams);
		} catch (NotFoundException | BlException | IOException | SQLException e) {
			// A multi-catch cannot tell the types apart, so instanceof sends NotFoundException to
			// 404 and every other caught exception to 500.
			if (e instanceof NotFoundException)
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		// Passes the catalog id and the event-side filter map so listeners see the same inputs the
		// client supplied.
		eventPublisher.publishEvent(new PatchCatalogsPatchesRecievedEvent(this, response, uriBuilder, patches, id,
				page, size, filters));

		return patches;
	}

	@ApiOperation(value = "Retrieves the list of all patch containers in a specific catalog.")
	@RequestMapping(value = "/{id}/containers", method = RequestMethod.GET, produces = { "application/json" })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public PatchContainerListReponseBean getAllPatchContainerById(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, "
					+ "all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "Specifies the catalog ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			@ApiParam(value = "Name of the container whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "name", required = false) String name,
			@ApiParam(value = "The Common Vulnerabilities and Exposures Identifier based on which the search must be run.", required = false) @RequestParam(value = "cve_id", required = false) String cve_id,
			@ApiParam(value = "(Applicable for Windows operating system) Type of the patch based on which the search must be run.", required = false) @RequestParam(value = "patch_type", required = false) WindowsPatchType patchType,
			@ApiParam(value = "(Applicable for Windows operating system) The Q number of the patch based on which the search must be run.", required = false) @RequestParam(value = "q_number", required = false) String qNumbers,
			@ApiParam(value = "(Applicable for Windows operating system) The bulletin ID of the patch based on which the search must be run.", required = false) @RequestParam(value = "bulletin_id", required = false) String bulletinId,
			@ApiParam(value = "(Applicable for Windows operating system) The vendor-defined impact definition of the patch based on which the search must be run.", required = false) @RequestParam(value = "obsolete", required = false) Boolean obsolete,
			@ApiParam(value = "(Applicable for Windows operating system) Vendor definition of Impact.", required = false) @RequestParam(value = "vendor_impact", required = false) PatchImpact vendorImpact,
			@ApiParam(value = "(Applicable for Windows operating system) Information assurance vulnerability alert ID.", required = false) @RequestParam(value = "iava_id", required = false) String iava_id,
			@ApiParam(value = "The errata advisory whose details you want to retrieve.", required = false) @RequestParam(value = "errata_advisory", required = false) String errata_advisory,
			@ApiParam(value = "Type of the errata whose details you want to retrieve.", required = false) @RequestParam(value = "errata_type", required = false) String errata_type,
			@ApiParam(value = "The SUSE patch ID whose details you want to retrieve.", required = false) @RequestParam(value = "patch_id", required = false) String patch_id,
			@ApiParam(value = "Type of the SUSE patch whose details you want to retrieve.", required = false) @RequestParam(value = "suse_patch_type", required = false) String suse_patch_type,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Read access check
		restControllerUtils.catalogReadAccessCheck(id);
		// Same paging and two-collection filter pattern as the patches endpoint, with a wider set
		// of filters covering several operating system families.
		PagingParams pagingParams = new PagingParams(size, page);
		FilterParams filterParams = new FilterParams();
		Map<String, Object> filters = new HashMap<String, Object>();

		if (null != name) {
			filterParams.addFilter("name", name);
			filters.put("name", name);
		}
		if (null != cve_id) {
			filterParams.addFilter("cve_id", cve_id);
			filters.put("cve_id", cve_id);
		}
		if (null != patchType) {
			// The service receives patchType.getId() here, and the event map receives the enum
			// itself.
			filterParams.addFilter("patch_type", patchType.getId());
			filters.put("patch_type", patchType);
		}
		if (null != qNumbers) {
			filterParams.addFilter("q_number", qNumbers);
			filters.put("q_number", qNumbers);
		}
		if (null != bulletinId) {
			filterParams.addFilter("bulletin_id", bulletinId);
			filters.put("bulletin_id", bulletinId);
		}
		if (null != obsolete) {
			// The obsolete flag is stored as 1 or 0, for example false becomes 0.
			filterParams.addFilter("obsolete", obsolete ? 1 : 0);
			filters.put("obsolete", obsolete ? 1 : 0);
		}
		if (null != vendorImpact) {
			// The vendor impact enum is stored as its database id in both collections.
			filterParams.addFilter("vendor_impact", vendorImpact.getDBId());
			filters.put("vendor_impact", vendorImpact.getDBId());
		}
		if (null != iava_id) {
			filterParams.addFilter("iava_id", iava_id);
			filters.put("iava_id", iava_id);
		}
		if (null != errata_type) {
			filterParams.addFilter("errata_type", errata_type);
			filters.put("errata_type", errata_type);
		}
		if (null != errata_advisory) {
			filterParams.addFilter("errata_advisory", errata_advisory);
			filters.put("errata_advisory", errata_advisory);
		}
		// The remaining string filters (iava_id, errata type and advisory, patch id, SUSE patch
		// type) are copied unchanged when present.
		if (null != patch_id) {
			filterParams.addFilter("patch_id", patch_id);
			filters.put("patch_id", patch_id);
		}
		if (null != suse_patch_type) {
			filterParams.addFilter("suse_patch_type", suse_patch_type);
			filters.put("suse_patch_type", suse_patch_type);
		}

		PatchContainerListReponseBean patchContainers = null;

		try {
			// The service applies whichever filters were added. With none it returns the catalog's
			// containers unfiltered.
			patchContainers = catalogService.getAllPatchContainersByCatalogId(pagingParams, id, filterParams);
		} catch (NotFoundException | BlException | IOException | SQLException e) {
			// NotFoundException becomes 404. BlException, IOException and SQLException become 500.
			if (e instanceof NotFoundException)
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
		// Published only after a successful fetch, with the raw page and size and the event-side
		// filter map.
		eventPublisher.publishEvent(new PatchCatalogsPatchContainerRecievedEvent(this, response, uriBuilder,
				patchContainers, id, page, size, filters));

		return patchContainers;
	}
	
	/**
	 * Hidden from the generated API documentation but still mapped as a PUT handler. It returns no
	 * body, so success is a plain 200.
	 */
	@ApiIgnore
	@ApiOperation(value = "Updates patch catalog schedules for a specific catalog ID.")
	@RequestMapping(value = "/{id}/schedules", method = RequestMethod.PUT, produces = { "application/json" })
	@ApiResponse(code = 200, message = "Catalog schedules updated successfully")
	public void updateCatalog(
			@ApiParam(value = "Specifies the catalog ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "catalog_schedule_request", value = "Catalog Schedule request body.", required = true) @Valid @RequestBody(required = true) IUpdateScheduleRequest catalogScheduleRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
		// Read access check
		restControllerUtils.catalogReadAccessCheck(id);

		// Validation messages are joined with a trailing space each. For example, errors "a" and
		// "b" produce "a b ".
		StringBuffer buffer = new StringBuffer();
		// Because a BindingResult parameter follows the @Valid body, Spring binds validation
		// errors here instead of throwing. This block turns them into a 400. It runs only after
		// the access check above has returned.
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}
		try {
			// Reached only when the request body passed validation. A BlException from the update
			// becomes a 500.
			catalogService.updateCatalogSchedules(id, catalogScheduleRequest);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	@ApiOperation(value = "Retrieves the details of a specific catalog ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { "application/json" })
	@ApiResponse(code = 200, message = "Catalog retrival is successful")
	@ResponseBody
	public CatalogDetailsResponseBean getCatalogById(
			@ApiParam(value = "The identifier associated with catalog.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {
		// Read access check
		restControllerUtils.catalogReadAccessCheck(id);
		// The details come straight from the service. Only BlException is mapped, to a 500.
		try {
			return catalogService.getCatalogDetails(id);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

	}
	
	@ApiOperation(value = "Updates the specific patch catalog.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = { "application/json" })
	@ApiResponse(code = 200, message = "Catalog update execution request is successful")
	@ResponseBody
	public ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the catalog ID to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "notification_url", value = "Specifies the notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) INotificationUrl notificationUrl,
			HttpServletRequest request) throws ResponseStatusException {
		// Read access check
		restControllerUtils.catalogReadAccessCheck(id);
		try {
			// The request body is optional, so notificationUrl can be null here. The service's
			// ExecuteNowResponseBean is returned as the response.
			return catalogService.updateCatalogNow(id, notificationUrl);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

	}

	@ApiOperation(value = "Retrieves the list of all job runs for a specified catalog ID.")
	@RequestMapping(value = "/{id}/jobruns", method = RequestMethod.GET, produces = { "application/json" })
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IJobRunListResponse getAllJobRunsByCatalogId(
			@ApiParam(value = "Specifies the catalog ID whose runs you want to retrieve across the latest version.", required = true) @PathVariable("id") Integer catalogId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all "
					+ "the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Stays null only if the service throws, and in that case the handler exits with a 500
		// before using it.
		IJobRunListResponse jobRunList = null;
		// Job runs are stored against the catalog's update job, not against the catalog id. The
		// access check supplies that job, whose id drives the lookup.
		CatalogUpdateJob job = restControllerUtils.catalogReadAccessCheck(catalogId);
		try {
			// Runs are paged with the client's size and page. The second JobId argument and the
			// last service argument are passed as null.
			jobRunList = jobRunService.getAllJobRunsByJobId(new PagingParams(size, page),
					new JobId(Integer.valueOf(job.getJobId()), null), null);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		// The event constructor needs the concrete JobRunListResponseBean. The service must
		// therefore return that class, or the cast throws ClassCastException after a successful
		// fetch.
		eventPublisher.publishEvent(new PatchCatalogsJobRunRecievedEvent(this, response, uriBuilder,
				(JobRunListResponseBean) jobRunList, catalogId, page, size));
		return jobRunList;
	}

	@ApiOperation(value = "Retrieves the catalog job run details for the specific catalog ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}", method = RequestMethod.GET, produces = {
			"application/json" })
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IJobRun getAllJobRunsByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the catalog ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer catalogId,
			@ApiParam(value = "Specifies the catalog job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Read access check
		CatalogUpdateJob job = restControllerUtils.catalogReadAccessCheck(catalogId);
		// The run is looked up by the catalog's job id together with the client's run id, not by
		// the catalog id.
		IJobRun catalogJobRun = null;
		try {
			catalogJobRun = catalogService.findJobRun(job.getJobId(), jobRunId);
			return catalogJobRun;
		} catch (NotFoundException e) {
			// A missing run becomes a 404 carrying only the message, without the cause.
			// BlException below keeps its cause and becomes a 500.
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	@ApiOperation(value = "Retrieves the list of all catalog job run event details for the specific catalog ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = RequestMethod.GET, produces = {
			"application/json" })
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the catalog ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer catalogId,
			@ApiParam(value = "Specifies the catalog job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all "
					+ "the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		// Both indices stay null unless a full, positive page request is given, and null indices
		// ask the service for all events unpaged.
		Integer firstIndex = null;
		Integer lastIndex = null;
		// Negative page or size is rejected with a 400 before the access check and before any
		// lookup.
		if ((null != size && size < 0) || (null != page && page < 0)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Page number or Size should not be less than zero");
		}
		// The catalog's update job is needed because runs are tied to its job id rather than to
		// the catalog id.
		CatalogUpdateJob job = restControllerUtils.catalogReadAccessCheck(catalogId);
		// Called with the job id and the requested run id before events are fetched. If it throws,
		// no event query is made.
		RestControllerUtils.verifyJobAndJobRun(job.getJobId(), jobRunId);

		// Filters go both to the service and to the published event. Only the event type is
		// supported.
		Map<String, Object> filters = new HashMap<String, Object>();

		if (restJobRunEventType != null) {
			filters.put("event_type", restJobRunEventType);
		}

		// Converts page and size into index bounds. For example, page 2 with size 10 gives
		// firstIndex 20 and lastIndex 30. Size 0, or a missing page or size, leaves both null.
		if (page != null && size != null && size > 0 && page >= 0) {
			firstIndex = size * page;
			lastIndex = firstIndex + size;
		}

		try {

			// The service takes a list of run ids, so the single requested run is wrapped in a
			// one-element list.
			List<Integer> jobRunIds = new ArrayList<Integer>();
			jobRunIds.add(jobRunId);
			IJobRunEventListRespone jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex,
					jobRunIds, filters);
			// Published inside the try, after a successful fetch. The cast requires the service to
			// return a JobRunEventListResponseBean.
			eventPublisher.publishEvent(
					new PatchCatalogsJobRunEventsRecievedEvent(this, response, uriBuilder, catalogId, jobRunId,
							restJobRunEventType, page, size, (JobRunEventListResponseBean) jobRunEvents));
			return jobRunEvents;
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

}
