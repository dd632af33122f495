/*
 * Exposes deploy jobs over REST under one base path: creating, updating, reading, listing,
 * running, rescheduling, cancelling, aborting and deleting them, and reading their runs, run
 * events and per-server results. Each handler first checks its input with JSON schema, bean
 * validation, page and size ranges, read access or job type via RestControllerUtils. It then hands
 * the work to RestDeployJobService or RestJobRunService. Service exceptions become
 * ResponseStatusException with 403, 404 or 500, and invalid input becomes 400. The run-list,
 * run-event and result reads publish an application event carrying the response, the
 * UriComponentsBuilder and the paging inputs after the data is fetched.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateDeployScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunDetails;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunCancelledResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunCancelledResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.validator.DeployJobTypeConstraint;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.MultiReadHttpServletRequest;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.deployjobs.events.DeployJobResultsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.deployjobs.events.DeployJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.deployjobs.events.DeployJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestDeployJobService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.types.DeployJobSubType;
import com.zaldetra.bladelogic.rest.types.DeployJobType;
import com.zaldetra.bladelogic.rest.types.RestDeployObjectTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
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
@RequestMapping(path = { "//api/v1/deploy-jobs" })
@Api(value = "Deploy Jobs", description = "APIs for retrieving, creating, executing, or deleting software and blpackage deploy jobs")
public class DeployJobs {

	// Records validation messages, service failure messages and, for some failures, full stack
	// traces before they are turned into HTTP errors.
	private Logger log = RestLoggerUtil.getLogger(DeployJobs.class);

	// Delivers the events built by the job-run list, run-event and result reads to the listeners
	// registered in the application context.
	@Autowired
	private ApplicationEventPublisher eventPublisher;

	// Handles run-level work: run details including child runs, cancel and abort.
	@Autowired
	private RestJobRunService jobRunService;
	
	// Handles job-level work: create, update, read, list, execute, delete and schedule changes,
	// and also run lists, run events and results.
	@Autowired
	private RestDeployJobService deployJobService;

	// Supplies jobReadAccessCheck, which loads the job for an ID. Its static verifyJobAndJobRun is
	// called on the class directly rather than through this field.
	@Autowired
	private RestControllerUtils restControllerUtils;

	// Checks the raw body against a JSON schema, then checks the bean validation result, and asks
	// the service to create the job only when both pass. The cast to MultiReadHttpServletRequest
	// requires that a wrapper of that type was installed before this handler runs; otherwise the
	// cast throws ClassCastException. bindingResult holds the errors from @Valid and
	// @DeployJobTypeConstraint on the bound bean.
	@ApiOperation(value = "Creates a deploy job for the specified request.")
	@RequestMapping(value = "", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Job created successfully")
	public IDeployJobResponse createDeployJob(
			@ApiParam(name = "Deploy job request", value = "Specifies the request definition of basic or advanced deploy jobs.", required = true) @Valid @DeployJobTypeConstraint @RequestBody(required = true) IDeployJobRequest deployJobRequest,
			BindingResult bindingResult, HttpServletRequest request, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {
		try {
			// Uses the single-argument overload, whereas updateDeployJob names
			// deploy_job_request_schema.json explicitly.
			SchemaValidationFilter.validate((MultiReadHttpServletRequest) request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}
		// Every validation message is joined with a trailing space into one 400 reason, and each
		// is also logged. For example, two failures "a" and "b" give the reason "a b ".
		StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		try {
			// The service's response is returned as the body with status 200.
			return deployJobService.createJob(deployJobRequest);
		} catch (AccessDeniedException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (com.bladelogic.om.infra.mfw.util.NotFoundException | BlException ex) {
			log.error(ex.getMessage());
			if (ex.getCause() instanceof com.bladelogic.om.infra.mfw.util.NotFoundException) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, ex.getCause().getMessage());
			} else if (ex.getCause() instanceof com.bladelogic.om.infra.mfw.util.AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, ex.getMessage());
			} else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
			}
		} catch (SQLException e) {
			// SQLException is logged with its full stack trace, whereas the other failures in this
			// method log only the message.
			log.error(ExceptionUtils.getStackTrace(e));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	// Runs the same pipeline as createDeployJob: schema check, bean validation, then the service
	// call. Here the schema file is named, and the path ID is passed with the request to
	// updateJob. SQLException is not caught; it is declared and left to Spring's own handling.
	@ApiOperation(value = "Updates a deploy job for the specified request.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Job updated successfully")
	public IDeployJobResponse updateDeployJob(
			@ApiParam(value = "The ID of the job whose details you want to update.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "Deploy job request", value = "Specifies the request definition of basic or advanced deploy jobs.", required = true) @Valid @DeployJobTypeConstraint @RequestBody(required = true) IDeployJobRequest deployJobRequest,
			BindingResult bindingResult, HttpServletRequest request, UriComponentsBuilder uriBuilder)
			throws SQLException {
		try {
			// The same multi-read cast requirement applies as in createDeployJob.
			SchemaValidationFilter.validate("deploy_job_request_schema.json", (MultiReadHttpServletRequest) request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}
		StringBuffer buffer = new StringBuffer();
		// Validation errors are joined into one 400 reason in the same way as in createDeployJob.
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		try {
			return deployJobService.updateJob(id, deployJobRequest);
		} catch (AccessDeniedException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (com.bladelogic.om.infra.mfw.util.NotFoundException | BlException ex) {
			log.error(ex.getMessage());
			if (ex.getCause() instanceof com.bladelogic.om.infra.mfw.util.NotFoundException) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, ex.getCause().getMessage());
			} else if (ex.getCause() instanceof com.bladelogic.om.infra.mfw.util.AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, ex.getMessage());
			} else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
			}
		}
	}

	

	// jobReadAccessCheck resolves the ID first, so access and existence problems surface there
	// before the type test. The instanceof test then gives 404 for a job that exists but is not a
	// DeployJob, and also for a null job, because instanceof is false for null.
	@ApiOperation(value = "Retrieves the deploy job details for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Deploy Job retrival is successful")
	@ResponseBody
	public IDeployJobResponse getDeployJobById(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		Job job = restControllerUtils.jobReadAccessCheck(id);

		if (!(job instanceof DeployJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + id);
		}

		try {
			// Both BlException and SQLException become 500, with the original exception kept as
			// the cause and its stack trace logged.
			return deployJobService.getDeployJobDetails(id);
		} catch (BlException | SQLException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	// Validates page and size, then checks read access. Only for a job whose object type ID is 30
	// does it fetch the run list for the index window and publish a DeployJobRunRecievedEvent; any
	// other job gets 404.
	@ApiOperation(value = "Retrieves the list of all deploy job runs for a specified job ID.")
	@RequestMapping(value = "/{id}/jobruns", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Successful")
	@ResponseBody
	public IDeployJobRunListResponse getAllJobRunsByJobId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// Null bounds mean no window, so the service is asked for all runs.
		Integer firstIndex = null;
		Integer lastIndex = null;

		// A negative page or size is rejected before any lookup. A window is built only when both
		// values are given and size is positive. For example, page 2 with size 10 gives firstIndex
		// 20 and lastIndex 30, while size 0 or a missing value leaves both bounds null.
		if ((size != null && size < 0) || (page != null && page < 0)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");
		} else if (page != null && size != null && size > 0 && page >= 0) {
			firstIndex = (size * page);
			lastIndex = (firstIndex + size);
		}

		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		// The job is accepted by comparing its object type ID with 30, not by the instanceof test
		// used in getDeployJobById.
		if (job.getObjectTypeId() == 30) {
			IDeployJobRunListResponse jobRunList;
			try {
				jobRunList = deployJobService.getAllDeployJobRunsByJobId(firstIndex, lastIndex, jobId);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
			}

			// The cast requires the service to return the concrete DeployJobRunListResponseBean.
			// The event carries the original page and size rather than the computed indices, plus
			// the response and builder for the listeners.
			eventPublisher.publishEvent(new DeployJobRunRecievedEvent(this, response, uriBuilder,(DeployJobRunListResponseBean) jobRunList,jobId, page, size));

			return jobRunList;
		}

		throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);

	}

	// Checks read access and the object type ID, then calls verifyJobAndJobRun with both IDs
	// before looking up the run. The returned details include the run's child job runs.
	@ApiOperation(value = "Retrieves the deploy job run details with all its child job runs for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "successful")
	@ResponseBody
	public IDeployJobRunDetails getJobRunDetailsByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (job.getObjectTypeId() == 30) {
			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

			IDeployJobRunDetails deployJobRunDetails = null;
			try {
				// A BlException becomes 500 with its cause kept; an unchecked exception from the
				// lookup is not translated here.
				deployJobRunDetails = jobRunService.getDeployJobRunDetailsByJobRunIdIncludingChildJobRuns(jobRunId);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
			}
			return deployJobRunDetails;
		}

		throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);
	}

	// Collects the optional filters into a map keyed by the names the service reads, validates
	// paging, and fetches the events of the run. Here verifyJobAndJobRun runs before the object
	// type check, so it is called even for a job that then receives 404.
	@ApiOperation(value = "Retrieves the list of all deploy job run event details with all its child job runs for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,
			@ApiParam(value = "Object type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "type", required = false) RestDeployObjectTypeEnum restObjectType,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		if (job.getObjectTypeId() == 30) {
			Map<String, Object> filters = new HashMap<>();
			// server_id wins over server_name: when both are given, only server_id enters the map.
			// For example, server_id=5 with server_name=web01 filters by 5 alone.
			if (serverId != null) {
				filters.put("server_id", serverId);
			}else if(serverName != null){
				filters.put("server_name", serverName);
			}
			// event_type is stored as the enum value itself, while type is stored as the enum's
			// getObjectType value.
			if (restJobRunEventType != null)
				filters.put("event_type", restJobRunEventType);

			if (restObjectType != null)
				filters.put("type", restObjectType.getObjectType());

			Integer firstIndex = null;
			Integer lastIndex = null;

			// Uses the same paging rule as getAllJobRunsByJobId. Because the rule sits inside the
			// type branch, a negative page on a job of another type yields 404 rather than 400.
			if ((size != null && size < 0) || (page != null && page < 0)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");
			} else if (page != null && size != null && size > 0 && page >= 0) {
				firstIndex = (size * page);
				lastIndex = (firstIndex + size);
			}

			IJobRunEventListRespone jobRunEvents = null;
			try {
				jobRunEvents = deployJobService.getAllDeployJobRunEventsByJobRunId(jobRunId, filters,firstIndex, lastIndex);
			} catch (Exception e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
			}

			// The event is published only for a non-null result; a null result is returned as it
			// is. The cast requires the concrete JobRunEventListResponseBean.
			if (jobRunEvents != null)
				eventPublisher.publishEvent(new DeployJobRunEventsRecievedEvent(this, response, uriBuilder,jobId, jobRunId, serverName,serverId, restJobRunEventType, restObjectType, page, size,(JobRunEventListResponseBean) jobRunEvents));

			return jobRunEvents;
		}

		throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);
	}

	// Deprecated PATCH handler that starts the job at once through executeDeployJobs. The body is
	// optional, so notificationUrl is null when no body is sent.
	@Deprecated
	@ApiOperation(value = "Executes deploy jobs for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Deploy Job execution request is successful")
	@ResponseBody
	public ExecuteNowResponseBean ExecuteNow(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(name = "notification_url", value = "Specifies the notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) INotificationUrl notificationUrl,
			HttpServletRequest request) throws ResponseStatusException {
		try {
			return deployJobService.executeDeployJobs(jobId, notificationUrl);
		} catch (BlException e) {
			// The BlException is wrapped as the cause of a 500 without being logged.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	// Builds a FilterParams from the optional query values and fetches the results for the run. It
	// then publishes a DeployJobResultsRecievedEvent with the same inputs and the list before
	// returning the list.
	@ApiOperation(value = "Retrieves the deploy job results for the specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results", method = RequestMethod.GET, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IDeployJobResultDeviceList getResults(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the type of deploy job on which results should be filtered.", required = false) @RequestParam(value = "job_type", required = false) RestDeployObjectTypeEnum deployJobType,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_error flag is set.", required = false) @RequestParam(value = "has_errors", required = false) Boolean isErrors,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_warning flag is set.", required = false) @RequestParam(value = "has_warnings", required = false) Boolean isWarnings,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_reboot flag is set.", required = false) @RequestParam(value = "has_reboot", required = false) Boolean isReboot,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		// Read access, run verification and the DeployJob type check all happen before any filter
		// reaches the service.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		FilterParams filters = new FilterParams();
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		if (!(job instanceof DeployJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);
		}

		try {
			if (serverName != null) {
				filters.addFilter("device_name", serverName);
			}
			if (deployJobType != null) {
				// The job type filter stores the enum's object type value rather than the enum
				// itself.
				filters.addFilter("object_type_id", deployJobType.getObjectType());
			}
			if (isErrors != null) {
				// Boolean flags are stored as 1 or 0, so has_errors=true adds is_errors=1. An
				// absent flag adds no filter, so results with either state are returned.
				filters.addFilter("is_errors", (isErrors ? 1 : 0));
			}
			if (isWarnings != null) {
				filters.addFilter("is_warnings", (isWarnings ? 1 : 0));
			}
			if (isReboot != null) {
				filters.addFilter("is_reboot", (isReboot ? 1 : 0));
			}
			// page and size go to the service as received, without the negative check used by the
			// run and event lists.
			IDeployJobResultDeviceList list = deployJobService.getResults(jobRunId, filters, page, size);
			eventPublisher
			.publishEvent(new DeployJobResultsRecievedEvent(this, response, uriBuilder,jobId, jobRunId, serverName, deployJobType, isErrors, isWarnings, isReboot, page, size,list));

			return list;

		} catch (BlException | IOException | SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

	}

	// Passes the ID straight to deleteJob and returns its response as the body. A BlException
	// becomes 500 with the cause kept and the stack trace logged.
	@ApiOperation(value = "Deletes a deploy job.")
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Deploy Job deletion is successful")
	@ResponseBody
	public IDeleteResponse deleteDeployJob(
			@ApiParam(value = "Specifies the job ID which you want to delete.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		try {
			IDeleteResponse delete_response = deployJobService.deleteJob(id);
			return delete_response;
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	// Applies bean validation only, with no JSON schema check, and joins the errors into one 400
	// reason as createDeployJob does. On success nothing is returned and @ResponseStatus sets
	// status 200.
	@ApiOperation(value = "Updates schedules for a specific deploy job ID.")
	@RequestMapping(value = "/{id}/schedules", method = RequestMethod.PUT, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Deploy Job schedules updated successfully")
	@ResponseStatus(HttpStatus.OK)
	public void updateSchedules(
			@ApiParam(value = "Specifies the job ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "update_schedule_request", value = "Specifies the new schedule.", required = true) @Valid @RequestBody(required = true) IUpdateDeployScheduleRequest scheduleRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
		StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}
		try {
			// The request is handed to the service unchanged together with the path ID.
			deployJobService.updateSchedules(id, scheduleRequest);
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}

	// Checks read access and the DeployJob type before verifying the job and run pair, then asks
	// the run service to cancel. Status 202 is sent. The response reports true whenever cancel
	// returns without throwing, and exceptions from cancel are not translated here.
	@ApiOperation(value = "Cancels a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/cancel", method = RequestMethod.PATCH, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse cancelJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (!(job instanceof DeployJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);
		}
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		jobRunService.cancel(jobId, jobRunId);

		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}

	// Follows the same steps as cancelJob but calls abort. The response type is shared, so an
	// aborted run is also reported through JobRunCancelledResponseBean with the flag true.
	@ApiOperation(value = "Aborts a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/abort", method = RequestMethod.PATCH, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse abortJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (!(job instanceof DeployJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Deploy Job found with ID: " + jobId);
		}
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		jobRunService.abort(jobId, jobRunId);

		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}

	
	// Turns each optional query parameter into a FilterParams entry, adds object type filters
	// chosen from the type's depot object type, and asks the service for one page. Date strings
	// are passed on as text in the documented 'yyyy-MM-dd HH:mm:ss' form without being parsed
	// here.
	@ApiOperation(value = "Retrieves the details of all deploy jobs , matching any filter criteria.")
	@RequestMapping(value = "", method = RequestMethod.GET, produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IDeployJobList getAllDeployJobs(
			@ApiParam(value = "Filter for type of the deploy job.", required = false) @RequestParam(value = "type", required = false) DeployJobType type,
			@ApiParam(value = "Filter for basic/advanced blpackage deploy job.", required = false) @RequestParam(value = "sub_type", required = false) DeployJobSubType subType,
			@ApiParam(value = "Filter for the deploy job group ID based on which the search must be run.", required = false) @RequestParam(value = "group_id", required = false) Integer groupId,
			@ApiParam(value = "Filter for the deploy job name based on which the search must be run.", required = false) @RequestParam(value = "name", required = false) String deployJobName,
			@ApiParam(value = "Filter for deploy jobs created after this date. Date format, 'yyyy-MM-dd HH:mm:ss'",required = false) @RequestParam(value = "from_date_created", required = false) String from_date_created,
			@ApiParam(value = "Filter for deploy jobs created before this date. Date format, 'yyyy-MM-dd HH:mm:ss'",required = false) @RequestParam(value = "to_date_created", required = false) String to_date_created,
			@ApiParam(value = "Filter for deploy jobs modified after this date. Date format, 'yyyy-MM-dd HH:mm:ss'",required = false) @RequestParam(value = "from_date_modified",required = false) String from_date_modified,
			@ApiParam(value = "Filter for deploy jobs modified before this date. Date format, 'yyyy-MM-dd HH:mm:ss'",required = false) @RequestParam(value = "to_date_modified", required = false) String to_date_modified,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		FilterParams filterParams = new FilterParams();

		if(deployJobName != null){
			filterParams.addFilter("name", deployJobName);
		}
		if(from_date_created != null){
			filterParams.addFilter("from_date_created", from_date_created);
		}
		if(to_date_created != null){
			filterParams.addFilter("to_date_created", to_date_created);
		}
		if(from_date_modified != null){
			filterParams.addFilter("from_date_modified", from_date_modified);
		}
		if(to_date_modified != null){
			filterParams.addFilter("to_date_modified", to_date_modified);
		}
		// group_id is added as a filter whenever it is given. The findById result is not used.
		// Lookup failures of either kind are logged as warnings, so an unknown group does not stop
		// the search.
		if(groupId != null){
			filterParams.addFilter("group_id",groupId);
			try {
				ServiceService.getInstance().getGroupService().findById(groupId);
			} catch (NotFoundException nfe) {
				log.warn(nfe.getMessage());
			} catch (BlException e) {
				if (e.getCause() instanceof com.bladelogic.om.infra.mfw.util.NotFoundException)
					log.warn(e.getMessage());
				else
					log.warn(e.getMessage());
			}
		}

		// The depot object type of type decides which object type IDs are matched. One value maps
		// to a one-element list, and the other maps to a fixed list of sixteen IDs. Any other
		// value adds no object_type_id filter, yet type is still passed to the service.
		if(type != null && type.getDepotObjectType()==28){
			List<Integer> objectTypes=new ArrayList<>();
			objectTypes.add(Integer.valueOf(28));
			filterParams.addFilter("object_type_id", objectTypes);
		}

		// This check is separate from the previous one, and at most one of the two can match a
		// given type.
		if(type != null && type.getDepotObjectType()==95){
			List<Integer> objectTypes=new ArrayList<>();
			objectTypes.add(Integer.valueOf(67));
			objectTypes.add(Integer.valueOf(68));
			objectTypes.add(Integer.valueOf(71));
			objectTypes.add(Integer.valueOf(88));
			objectTypes.add(Integer.valueOf(69));
			objectTypes.add(Integer.valueOf(83));
			objectTypes.add(Integer.valueOf(84));
			objectTypes.add(Integer.valueOf(95));
			objectTypes.add(Integer.valueOf(103));
			objectTypes.add(Integer.valueOf(104));
			objectTypes.add(Integer.valueOf(114));
			objectTypes.add(Integer.valueOf(117));
			objectTypes.add(Integer.valueOf(118));
			objectTypes.add(Integer.valueOf(119));
			objectTypes.add(Integer.valueOf(138));
			objectTypes.add(Integer.valueOf(60102));
			filterParams.addFilter("object_type_id", objectTypes);
		}

		// The sub type narrows the result by its option value, independently of type.
		if(subType != null) {
			filterParams.addFilter("option_value", subType.getTypeOptionValue());
		}

		try {
			// PagingParams takes size first and page second. Both are passed as received,
			// including null when the parameter is absent.
			IDeployJobList deployJobList = deployJobService.getAllDeployJobsDetails(filterParams, new PagingParams(size,page),type);
			return deployJobList;
		} catch (BlException e) {
			// A service failure is logged by message and mapped to 500 without the cause attached.
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}
}
