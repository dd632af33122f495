/*
 * Spring REST controller that creates, reads, lists, reschedules, runs and deletes NSH script
 * jobs, and reads, cancels or aborts their runs, run results and run events. Most handlers follow
 * one sequence: a read access check through restControllerUtils that returns the Job, then a check
 * that the job is an NSH script job, then for run endpoints a static check that the run belongs to
 * the job, and finally a call into a service. Service exceptions are logged and turned into
 * ResponseStatusException with a matching HTTP status. The job run, result and event list handlers
 * publish an application event after a successful fetch, handing the servlet response, URI builder
 * and query values to its listeners. The six collaborators are injected once through the
 * constructor and shared by all requests.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.script.NSHScriptJob;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunCancelledResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunCancelledResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobResponse;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events.NSHScriptJobResultRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events.NSHScriptJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.nshscriptjobs.events.NSHScriptJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestNSHScriptJobService;
import com.zaldetra.bladelogic.rest.service.RestServiceServiceWrapper;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.sql.SQLException;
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
import org.springframework.http.MediaType;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

@CrossOrigin
@RestController
@RequestMapping("//api/v1/nshscript-jobs")
@Api(value = "NSH Script Jobs", description = "APIs for retrieving, creating, executing, or deleting nsh script jobs")
public class NSHScriptJobs {

	/**
	 * Logger from the project's logging helper; most catch blocks below log the message, and often
	 * the full stack trace, before rethrowing as an HTTP status.
	 */
	private Logger log = RestLoggerUtil.getLogger(NSHScriptJobs.class);

	/**
	 * Used for job-level work: create, read details, execute, delete, update schedules and list
	 * with filters.
	 */
	private RestNSHScriptJobService nshScriptJobService;
	/**
	 * Used for run-level work: listing runs, run details, run results, cancel and abort.
	 */
	private RestJobRunService jobRunService;
	/**
	 * Publishes the received events after the run, result and event lists are fetched.
	 */
	private ApplicationEventPublisher eventPublisher;
	/**
	 * Used only by the run events endpoint, which reads events for a list of run IDs.
	 */
	public RestJobRunEventService jobRunEventService;
	/**
	 * Supplies jobReadAccessCheck, which returns the Job so its type can be tested before any
	 * service call.
	 */
	private RestControllerUtils restControllerUtils;
	/**
	 * Used only by the job list endpoint, to look up the depot object and group named in the
	 * filters.
	 */
	private RestServiceServiceWrapper restServiceServiceWrapper;

	@Autowired
	public NSHScriptJobs(RestNSHScriptJobService nshScriptJobService, RestJobRunService jobRunService,
			ApplicationEventPublisher eventPublisher, RestJobRunEventService jobRunEventService,
			RestControllerUtils restControllerUtils, RestServiceServiceWrapper restServiceServiceWrapper) {
		this.nshScriptJobService = nshScriptJobService;
		this.jobRunService = jobRunService;
		this.eventPublisher = eventPublisher;
		this.jobRunEventService = jobRunEventService;
		this.restControllerUtils = restControllerUtils;
		this.restServiceServiceWrapper = restServiceServiceWrapper;
	}

	/**
	 * POST on the base path. Checks run in this order: schema validation of the raw request, then
	 * bean validation results, then the service call. A direct AccessDeniedException gives 403. A
	 * BlException wrapping NotFoundException gives 404, one wrapping AccessDeniedException gives
	 * 403, and any other gives 500. A SQLException gives 500.
	 */
	@ApiOperation(value = "Creates nsh script job for a specified request.")
	@RequestMapping(method = RequestMethod.POST, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Job created successfully.") })
	@ResponseBody
	public INSHScriptJobResponse createNSHScriptJob(
			@ApiParam(name = "nshscript_job_create_request", value = "Specifies the details for the new nsh script job.", required = true) @Valid @RequestBody(required = true) INSHScriptJobRequest nshScriptJobRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
		// Schema validation reads the raw HttpServletRequest, separately from the @Valid binding;
		// an IOException from it becomes a 500 carrying the exception message.
		try {
			SchemaValidationFilter.validate(request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}
		// Because a BindingResult parameter follows the @Valid body, Spring records validation
		// errors there instead of throwing; this block turns them into one 400.
		StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				// Messages are joined with a trailing space each, so errors "name is required" and
				// "script is required" give the reason "name is required script is required ".
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		try {
			INSHScriptJobResponse response = nshScriptJobService.createNSHScriptJob(nshScriptJobRequest);
			return response;
		} catch (AccessDeniedException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException ex) {
			log.error(ex.getMessage());
			// For a wrapped NotFoundException the reason is the cause's message, while the
			// AccessDeniedException branch uses the outer BlException's message.
			if (ex.getCause() instanceof NotFoundException)
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, ex.getCause().getMessage());
			else if (ex.getCause() instanceof AccessDeniedException)
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, ex.getMessage());
			else
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
		} catch (SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	/**
	 * GET /{id}. The access check runs outside the try, so whatever it throws reaches the caller
	 * unchanged. BlException or SQLException from the details lookup is logged with its stack
	 * trace and becomes 500.
	 */
	@ApiOperation(value = "Retrieves the nshscript job details for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "NSHScript Job retrival is successful") })
	@ResponseBody
	public INSHScriptJobResponse getNSHScriptJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {
		restControllerUtils.jobReadAccessCheck(id);
		try {
			return nshScriptJobService.getNSHScriptJobDetails(id);
		} catch (BlException | SQLException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	/**
	 * GET /{id}/jobruns, with an optional single-run filter and optional paging.
	 */
	@ApiOperation(value = "Retrieves the list of all job runs for a specified nsh script job ID.")
	@RequestMapping(value = "/{id}/jobruns", method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Job created successfully") })
	@ResponseBody
	public IJobRunListResponse getAllJobRunsByJobId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = false) @RequestParam(value = "job_run_id", required = false) Integer jobRunId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		IJobRunListResponse jobRunList = null;
		// The access check must come first because the returned Job drives the type test; a job of
		// another type gives 404 rather than 403.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}
		// Filters stay null unless job_run_id is given, so without it the service receives null
		// rather than an empty FilterParams.
		FilterParams filterParams = null;
		if (jobRunId != null) {
			filterParams = new FilterParams();
			filterParams.addFilter("job_run_id", jobRunId);
		}

		try {
			// page and size may be null here and are passed to PagingParams as they are, in (size,
			// page) order. JobId is built with a null second argument.
			jobRunList = jobRunService.getAllJobRunsByJobId(new PagingParams(size, page), new JobId(jobId, null),
					filterParams);
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		// Published only after a successful fetch. The cast requires the service to return a
		// JobRunListResponseBean; any other IJobRunListResponse implementation would raise
		// ClassCastException here.
		eventPublisher.publishEvent(new NSHScriptJobRunRecievedEvent(this, response, uriBuilder,
				(JobRunListResponseBean) jobRunList, jobId, jobRunId, page, size));
		return jobRunList;
	}

	@ApiOperation(value = "Retrieves the nsh script job run details for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}", method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Job run retrieved successfully") })
	@ResponseBody
	public IJobRun getJobRunDetailsByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable(value = "run_id") Integer jobRunId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// GET /{id}/jobruns/{run_id}. The access and type checks run first, outside the try.
		IJobRun nshScriptJobRun = null;
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript job found with ID: " + jobId);
		}

		try {
			// The run check and the lookup share one try, so a NotFoundException from either gives
			// 404. Any other BlException gives 500 with the original kept as cause.
			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
			nshScriptJobRun = jobRunService.getJobRunDetailsByJobRunId(jobId, jobRunId);
			return nshScriptJobRun;
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	@ApiOperation(value = "Retrieves the nsh script job results for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results", method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Results retrieved successfully.") })
	@ResponseBody
	public IJobResultDeviceList getResults(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable(value = "run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_error flag is set.", required = false) @RequestParam(value = "has_errors", required = false) Boolean isErrors,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_warning flag is set.", required = false) @RequestParam(value = "has_warnings", required = false) Boolean isWarnings,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_reboot flag is set.", required = false) @RequestParam(value = "has_reboot", required = false) Boolean isReboot,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		// GET /{id}/jobruns/{run_id}/results. The run check runs before the type test and outside
		// the try, so its exceptions propagate unchanged.
		IJobResultDeviceList jobResultList = null;
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		FilterParams filters = new FilterParams();
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// Request names map to different filter keys: server_name becomes device_name, and
		// has_errors, has_warnings and has_reboot become is_errors, is_warnings and is_reboot.
		if (job instanceof NSHScriptJob) {
			if (serverName != null) {
				filters.addFilter("device_name", serverName);
			}
			if (isErrors != null) {
				// Each flag is stored as 1 or 0. has_errors=true adds is_errors=1,
				// has_errors=false adds is_errors=0 to ask for runs without the flag, and an
				// absent value adds no filter at all.
				filters.addFilter("is_errors", isErrors ? 1 : 0);
			}
			if (isWarnings != null) {
				filters.addFilter("is_warnings", isWarnings ? 1 : 0);
			}
			if (isReboot != null) {
				filters.addFilter("is_reboot", isReboot ? 1 : 0);
			}
		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}
		try {
			// The Job itself is passed along with the run ID, raw page and size values, and the
			// filters.
			jobResultList = jobRunService.getResults(jobRunId, page, size, filters, job);

		} catch (BlException | IOException | SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		// Carries every query value, including the nulls, together with the result list for the
		// event's listeners.
		eventPublisher.publishEvent(new NSHScriptJobResultRecievedEvent(this, response, uriBuilder, jobId, jobRunId,
				serverName, isErrors, isWarnings, isReboot, page, size, jobResultList));
		return jobResultList;
	}

	@ApiOperation(value = "Retrieves the list of all nsh script job run event details for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Events retrieved successfully.") })
	@ResponseBody
	public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable(value = "run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// GET /{id}/jobruns/{run_id}/events. The job type is tested here by object type ID instead
		// of instanceof.
		IJobRunEventListRespone jobRunEvents = null;
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// The event service takes a list of run IDs; this endpoint always passes a one-element
		// list.
		List<Integer> jobRunIds = new ArrayList<Integer>();
		jobRunIds.add(jobRunId);
		// 111 is the object type id of NSH script jobs
		if (job.getObjectTypeId() == 111) {

			// A plain map is used here instead of FilterParams. server_id wins over server_name,
			// so when both are given only server_id is stored.
			Map<String, Object> filters = new HashMap<String, Object>();
			if (serverId != null) {
				filters.put("server_id", serverId);
			} else if (serverName != null) {
				filters.put("server_name", serverName);
			}

			if (restJobRunEventType != null) {
				// The enum value is stored as is, not converted to a string.
				filters.put("event_type", restJobRunEventType);
			}

			Integer firstIndex = null;
			Integer lastIndex = null;
			// Either value below zero gives 400 before any lookup, for example page=-1 with no
			// size.
			if ((size != null && size < 0) || (page != null && page < 0)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Page number or Size should not be less than zero");
			}

			// Indices are set only when both values are present and size is positive. page=2,
			// size=25 gives firstIndex 50 and lastIndex 75. A missing value or size=0 leaves both
			// null, which the service receives as is. The int arithmetic wraps for very large page
			// times size.
			if (page != null && size != null && size > 0 && page >= 0) {
				firstIndex = size * page;
				lastIndex = firstIndex + size;
			}

			try {
				// Any exception type from the event service is logged and becomes 500.
				jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex, jobRunIds, filters);
			} catch (Exception e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
			// The event is skipped when the service returns null, but null is still returned as
			// the body. The cast requires a JobRunEventListResponseBean.
			if (jobRunEvents != null) {
				eventPublisher.publishEvent(new NSHScriptJobRunEventsRecievedEvent(this, response, uriBuilder, jobId,
						jobRunId, serverName, serverId, restJobRunEventType, page, size,
						(JobRunEventListResponseBean) jobRunEvents));
			}
			return jobRunEvents;
		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}
	}

	/**
	 * Deprecated PATCH on /{id} that starts the job now. It passes the job ID and the optional,
	 * possibly null notification URL body straight to the service, and a BlException becomes 500
	 * with the original kept as cause.
	 */
	@Deprecated
	@ApiOperation(value = "Executes nsh script job for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Execution request is successful") })
	@ResponseBody
	public ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(name = "notification_url", value = "Specifies the notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) INotificationUrl notificationUrl,
			HttpServletRequest request) throws ResponseStatusException {
		ExecuteNowResponseBean executeNowResponseBean = null;
		try {
			executeNowResponseBean = nshScriptJobService.executeNSHScriptJob(jobId, notificationUrl);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}

		return executeNowResponseBean;
	}

	/**
	 * DELETE /{id}. It passes the ID straight to the service; a BlException is logged with its
	 * stack trace and becomes 500.
	 */
	@ApiOperation(value = "Deletes nsh script job.")
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "Deletion is successful") })
	@ResponseBody
	public IDeleteResponse deleteNSHScriptJob(
			@ApiParam(value = "Specifies the job ID which you want to delete.", required = true) @PathVariable(value = "id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		try {
			IDeleteResponse delete_response = nshScriptJobService.deleteJob(id);
			return delete_response;
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	@ApiOperation(value = "Updates schedules for a specific nshscript job ID.")
	@RequestMapping(value = "/{id}/schedules", method = RequestMethod.PUT, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "NSHScript Job schedules updated successfully") })
	@ResponseStatus(HttpStatus.OK)
	public void updateSchedules(
			@ApiParam(value = "Specifies the job ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "update_schedule_request", value = "Specifies the new schedule.", required = true) @RequestBody(required = true) @Valid IUpdateScheduleRequest scheduleRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {

		StringBuffer buffer = new StringBuffer();
		// Access and type are checked before the binding errors, so a job that is not an NSH
		// script job gives 404 even when the schedule body is also invalid.
		Job job = restControllerUtils.jobReadAccessCheck(id);

		// 111 is the object type id of NSH script jobs
		if (job.getObjectTypeId() == 111) {

			// Builds the 400 reason the same way as job creation: each default message followed by
			// a space.
			if (bindingResult.hasErrors()) {
				for (ObjectError error : bindingResult.getAllErrors()) {
					buffer.append(error.getDefaultMessage() + " ");
					log.error(error.getDefaultMessage());
				}
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
			}

			try {
				nshScriptJobService.updateSchedules(id, scheduleRequest);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + id);

		}
	}

	/**
	 * PATCH /{id}/jobruns/{run_id}/cancel, answered with 202. Access, type and run ownership are
	 * checked in that order before the service call. No exception is caught, so any exception from
	 * these calls propagates as is.
	 */
	@ApiOperation(value = "Cancels a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/cancel", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(value = HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse cancelJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable(value = "run_id") Integer jobRunId) {
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Nsh Script Job found with ID: " + jobId);
		}
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		jobRunService.cancel(jobId, jobRunId);
		// The response always reports true once cancel returns without throwing.
		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}

	/**
	 * PATCH /{id}/jobruns/{run_id}/abort. It follows the same checks, status and response shape as
	 * cancel, but calls abort on the run service.
	 */
	@ApiOperation(value = "Aborts a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/abort", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(value = HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse abortJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable(value = "run_id") Integer jobRunId) {
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSH Script Job found with ID: " + jobId);
		}
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		jobRunService.abort(jobId, jobRunId);
		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}

	/**
	 * GET on the base path. Each given query value becomes one filter, and the raw page and size
	 * values go into PagingParams.
	 */
	@ApiOperation(value = "Retrieves the details of all nshscript-jobs , matching any filter criteria.")
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	@ApiResponses(value = { @ApiResponse(code = 200, message = "") })
	@ResponseBody
	public INSHScriptJobList getAllNshscriptJobs(
			@ApiParam(value = "Filter for the nshscript job name based on which the search must be run.", required = false) @RequestParam(value = "name", required = false) String nshscriptJobName,
			@ApiParam(value = "Filter for the nshscript job group ID based on which the search must be run.", required = false) @RequestParam(value = "group_id", required = false) Integer groupId,
			@ApiParam(value = "Filter for the nshscript ID based on which the search must be run. ", required = false) @RequestParam(value = "nshscript_id", required = false) Integer nshscriptId,
			@ApiParam(value = "Filter for nshscript jobs created after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "from_date_created", required = false) String from_date_created,
			@ApiParam(value = "Filter for nshscript jobs created before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "to_date_created", required = false) String to_date_created,
			@ApiParam(value = "Filter for nshscript jobs modified after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "from_date_modified", required = false) String from_date_modified,
			@ApiParam(value = "Filter for nshscript jobs modified before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "to_date_modified", required = false) String to_date_modified,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		INSHScriptJobList objJobsListResponseBean = null;
		FilterParams filterParams = new FilterParams();

		if (nshscriptJobName != null)
			filterParams.addFilter("name", nshscriptJobName);
		// The nshscript_id filter is added before the lookup and stays in place even if the lookup
		// fails. A failed lookup is only logged as a warning, and the request goes on.
		if (nshscriptId != null) {
			filterParams.addFilter("nshscript_id", nshscriptId);
			try {
				// The returned object is discarded; the call is made only for the exception it may
				// throw.
				this.restServiceServiceWrapper.getDepotObjectService().findLatestById(nshscriptId);
			} catch (NotFoundException nfe) {
				log.warn(nfe.getMessage());
			} catch (BlException e) {
				if (e.getCause() instanceof NotFoundException) {
					log.warn(e.getMessage());
				} else {
					log.warn(e.getMessage());
				}
			}
		}
		// Same pattern for group_id: the filter is added first, and a failed group lookup only
		// logs a warning.
		if (groupId != null) {
			filterParams.addFilter("group_id", groupId);
			try {
				this.restServiceServiceWrapper.getGroupService().findById(groupId);
			} catch (NotFoundException nfe) {
				log.warn(nfe.getMessage());
			} catch (BlException e) {
				if (e.getCause() instanceof NotFoundException) {
					log.warn(e.getMessage());
				} else {
					log.warn(e.getMessage());
				}
			}
		}
		// Date filters are passed on as unparsed strings. The 'yyyy-MM-dd HH:mm:ss' format named
		// in the parameter docs is not checked here.
		if (from_date_created != null) {
			filterParams.addFilter("from_date_created", from_date_created);
		}
		if (to_date_created != null) {
			filterParams.addFilter("to_date_created", to_date_created);
		}
		if (from_date_modified != null) {
			filterParams.addFilter("from_date_modified", from_date_modified);
		}
		if (to_date_modified != null) {
			filterParams.addFilter("to_date_modified", to_date_modified);
		}
		try {
			// A BlException from the list query is the only failure that stops this request,
			// giving 500.
			objJobsListResponseBean = nshScriptJobService.getAllNshscriptJobsDetails(filterParams,
					new PagingParams(size, page));
		} catch (BlException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		return objJobsListResponseBean;
	}

}
