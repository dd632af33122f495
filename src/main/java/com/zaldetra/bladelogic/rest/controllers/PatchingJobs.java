/*
 * Serves a REST resource for patching jobs: creating, reading, updating, deleting, scheduling and
 * executing them, cancelling and aborting their runs, and reading run lists, run events, analysis
 * and remediation results and per-server result lists. Most handlers that take a job ID first call
 * restControllerUtils.jobReadAccessCheck to load the Job, then isPatchingJobFound to reject
 * anything that is not a PatchingJob. They then pass filters and an optional index range to one of
 * the injected services. Checked service exceptions are logged and rethrown as
 * ResponseStatusException with 403, 404 or 500, and malformed input gives 400. After a list result
 * is built, the handler publishes an application event that carries the servlet response, the URI
 * builder, the result and the paging inputs, and then returns the result as the JSON body.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunCancelledResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IPatchingJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunCancelledResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchAnalysisResult;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchRemediationResults;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchResultSummary;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobCreateRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchAnalysisResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchingJobsListResponseBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchJobResultDeviceRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchingJobAnalysisResultRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchingJobRemediationResultRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchingJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchingJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.patchingjobs.events.PatchingJobsEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestPatchingJobResultsService;
import com.zaldetra.bladelogic.rest.service.RestPatchingJobService;
import com.zaldetra.bladelogic.rest.types.PatchTypes;
import com.zaldetra.bladelogic.rest.types.PatchingJobType;
import com.zaldetra.bladelogic.rest.types.RestJobRunEventTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;
import com.zaldetra.bladelogic.rest.types.RestPatchingObjectTypeEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.RestPatchingUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * Spring controller for the patching-jobs resource. CrossOrigin allows cross-origin browser calls
 * to every handler here, and RestController writes each return value directly as the response body
 * instead of resolving a view.
 */
@CrossOrigin
@RestController
@RequestMapping(value = "//api/v1/patching-jobs")

@Api(value = "Patching Jobs", description = "APIs for retrieving, creating, updating, executing "
		+ "or deleting patching jobs")
public class PatchingJobs {

	/**
	 * Debug output of each response is guarded by isDebugEnabled, so a result's toString is only
	 * built when debug logging is on.
	 */
	private Logger log = RestLoggerUtil.getLogger(PatchingJobs.class);
	/**
	 * Receives one event per successful list request, built from the service result plus the
	 * paging and filter inputs. The handlers that publish here cast the service result to its
	 * concrete bean class before publishing.
	 */
	private ApplicationEventPublisher eventPublisher;
	/**
	 * Used for the job-run list, cancel and abort operations.
	 */
	private RestJobRunService jobRunService;
	/**
	 * Main service for this controller: create, update, read, delete, schedule and execute jobs,
	 * plus fetching run details and run events.
	 */
	private RestPatchingJobService patchingJobService;
	/**
	 * Assigned by the constructor but not read by any handler here; run events are fetched through
	 * patchingJobService.
	 */
	private RestJobRunEventService jobRunEventService;
	/**
	 * Supplies analysis and remediation results, result summaries and per-server result lists for
	 * a job run.
	 */
	private RestPatchingJobResultsService patchingJobResultService;
	/**
	 * Supplies jobReadAccessCheck, which returns the Job that the handlers then type-check and
	 * branch on.
	 */
	private RestControllerUtils restControllerUtils;;

	/**
	 * Constructor injection: Spring supplies all six collaborators when it builds the controller,
	 * and each field is set exactly once here.
	 */
	@Autowired
	public PatchingJobs(ApplicationEventPublisher eventPublisher, RestJobRunService jobRunService,
			RestPatchingJobService patchingJobService, RestJobRunEventService jobRunEventService,
			RestPatchingJobResultsService patchingJobResultService, RestControllerUtils restControllerUtils) {
		this.eventPublisher = eventPublisher;
		this.jobRunService = jobRunService;
		this.patchingJobService = patchingJobService;
		this.jobRunEventService = jobRunEventService;
		this.patchingJobResultService = patchingJobResultService;
		this.restControllerUtils = restControllerUtils;
	}
	
	/**
	 * POST on the collection. Validation runs in three stages: JSON schema validation of the raw
	 * request, then the bean-validation errors collected in bindingResult, then the service call.
	 * The first failing stage ends the request.
	 */
	@ApiOperation(value = "Creates a patching job for a specified request.")
	@RequestMapping(method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully")

	@ResponseBody
	public IPatchingJobResponse createPatchingJob(
			@ApiParam(name = "patching_job_create_request", value = "Specifies the details for the new patching job.", required = true) @RequestBody(required = true) @Valid IPatchingJobCreateRequest patchingJobRequest, BindingResult bindingResult, HttpServletRequest request)
			throws ResponseStatusException {

		// Schema validation reads the raw servlet request. An IOException is treated as a server
		// fault (500), not a client error.
		try {
			SchemaValidationFilter.validate(request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}

		// Joins every binding error message, each followed by a space. Two errors "a" and "b" give
		// the 400 message "a b ". Each message is also logged.
		StringBuffer buffer = new StringBuffer();
		IPatchingJobResponse response;

		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}

			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		// The service builds the new job and returns the response bean that is sent back
		// unchanged.
		try {
			response = patchingJobService.createPatchingJob(patchingJobRequest);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException ex) {
			log.error(ExceptionUtils.getStackTrace(ex));
			// Maps a wrapped cause: NotFoundException gives 404 with the cause's message,
			// AccessDeniedException gives 403 with the outer message, and any other cause gives
			// 500.
			if (ex.getCause() instanceof NotFoundException)
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, ex.getCause().getMessage());
			else if (ex.getCause() instanceof AccessDeniedException)
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, ex.getMessage());
			else
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
		} catch (SQLException e) {
			// Database errors are logged with their stack trace and returned as 500 with the
			// driver's message.
			log.error(ExceptionUtils.getStackTrace(e));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + response);
		}

		return response;
	}


	/**
	 * PUT on a single job. It returns 200 with an empty body on success. The checks run in order:
	 * schema validation against a named schema file, bean-validation errors, then the presence of
	 * mandatory fields. Only then does the update reach the service.
	 */
	@ApiOperation(value = "Updates a specific patching job.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job updated successfully")
	@ResponseStatus(HttpStatus.OK)
	public void updatePatchingJob(
			@ApiParam(value = "The ID of the job whose details you want to update.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "patching_job_update_request", value = "Patching job update request body.", required = true) @RequestBody(required = true) @Valid IPatchingJobRequest patchingJobRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {

		try {
			// Unlike create, this call names the schema file explicitly, so the body is checked
			// against the request schema for updates.
			SchemaValidationFilter.validate("patching_job_request_schema.json", request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}

		// Collects the binding error messages into one space-separated 400 message, as in create.
		StringBuffer buffer = new StringBuffer();

		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}

			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		// Runs after bean validation, so a request that passes the annotations but lacks name,
		// group or catalog still fails with 400 here.
		validatePatchingJobRequest(patchingJobRequest);
		try {
			// Any exception from the update is mapped to 403 or 500. NotFoundException causes are
			// not separated out here the way they are in create.
			patchingJobService.updatePatchingJob(id, patchingJobRequest);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
		} catch (BlException ex) {
			log.error(ExceptionUtils.getStackTrace(ex));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
		} catch (SQLException e) {
			// The SQL message is logged on its own line before the full stack trace.
			log.error(e.getMessage());
			log.error(ExceptionUtils.getStackTrace(e));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

	/**
	 * Null checks for the three fields every update must carry. A null request passes silently. If
	 * any one of name, group or catalog is null, the request fails with a single 400 message.
	 */
	private void validatePatchingJobRequest(@Valid IPatchingJobRequest patchingJobRequest) {

		if (null != patchingJobRequest) {
			if (patchingJobRequest.getName() == null || patchingJobRequest.getGroup() == null
					|| patchingJobRequest.getCatalog() == null) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Mandatory fields like Name, Group and Catalogs are missing in JSON.");
			}
		}

	}

	/**
	 * GET on a job's runs. Paging is passed through as PagingParams, and no negative-value check
	 * is made here. The handler returns 404 for a non-patching job and 400 when the job's object
	 * type fails RestPatchingUtil.isPatchingJob.
	 */
	@ApiOperation(value = "Retrieves the list of all job runs for a specified patching job ID.")
	@RequestMapping(value = "/{id}/jobruns", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully")

	@ResponseBody
	public IJobRunListResponse getAllJobRunsByJobId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,

			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		// Loads the job for the caller. isPatchingJobFound then turns a missing or non-PatchingJob
		// result into 404 before the object type is read.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		IJobRunListResponse jobRunList;
		// Second gate on the numeric object type. A PatchingJob whose type is not accepted by
		// isPatchingJob gets 400, not 404.
		if (RestPatchingUtil.isPatchingJob(job.getObjectTypeId())) {
			try {
				// PagingParams takes size first and then page. The JobId carries only the numeric
				// ID, and the final filter argument is null, so every run of the job is eligible.
				jobRunList = jobRunService.getAllJobRunsByJobId(new PagingParams(size, page), new JobId(jobId, null),
						null);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

			// The cast assumes the service returns a JobRunListResponseBean. Any other
			// implementation would throw ClassCastException before the event is published.
			eventPublisher.publishEvent(new PatchingJobRunRecievedEvent(this, response, uriBuilder,
					(JobRunListResponseBean) jobRunList, jobId, page, size));
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobRunList);
			}
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"The specified Job ID is not of Windows or Red Hat or Suse or RPMLinux or Debian type patching jobs.");
		}

		return jobRunList;
	}

	/**
	 * GET on one run of a job. It returns the run together with its child runs as an
	 * IPatchingJobRun. The response is a single object, not a list, so no event is published.
	 */
	@ApiOperation(value = "Retrieves the patching job run details with all its child job runs for the "
			+ "specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IPatchingJobRun getAllJobRunsByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		if (RestPatchingUtil.isPatchingJob(job.getObjectTypeId())) {
			// The job/run pair check runs only after the job has passed both patching-job gates,
			// and before any service work.
			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
			IPatchingJobRun patchjobRun = null;
			try {
				// Any BlException here becomes 500, including one caused by a missing run.
				patchjobRun = patchingJobService.getAllPatchingJobRunsByJobRunIdIncludingChildJobRuns(jobRunId);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + patchjobRun);
			}
			return patchjobRun;
		} 
		else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"The specified Job ID is not of Windows or Red Hat or Suse type patching jobs.");
		}
		
	}

	/**
	 * GET on the events of one job run. Optional filters are server, event type and object type,
	 * and paging is optional too. The job/run pair check runs before the isPatchingJob gate, so a
	 * bad pair is reported before a wrong job type.
	 */
	@ApiOperation(value = "Retrieves the list of all patching job run event details with all its child job runs for the "
			+ "specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive. "
					+ "If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve. If both server_name and "
					+ "server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,
			@ApiParam(value = "Object type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "type", required = false) RestPatchingObjectTypeEnum restObjectType,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		if (RestPatchingUtil.isPatchingJob(job.getObjectTypeId())) {
			// Filter keys are added only when their parameter is present. An empty map means no
			// filtering.
			Map<String, Object> filters = new HashMap<>();

			// server_id takes precedence. With server_id=12 and server_name="web1", only
			// server_id=12 is put into the map. With neither, there is no server filter.
			if (serverId != null) {
				filters.put("server_id", serverId);
			} else if (serverName != null) {
				filters.put("server_name", serverName);
			}

			if (restJobRunEventType != null) {
				// The enum value itself is stored, not its integer code, so the service must
				// handle the enum type.
				filters.put("event_type", restJobRunEventType);
			}

			if (restObjectType != null) {
				// A job-level object type is translated to the installable type of the job's platform
				if (restObjectType.getObjectType().intValue() == 45) {
					if (job.getObjectTypeId() == 7009) {
						Integer objectTypeId = 7001;
						filters.put("type", objectTypeId);
					} else if (job.getObjectTypeId() == 7004) {
						Integer objectTypeId = 7003;
						filters.put("type", objectTypeId);
					} else if (job.getObjectTypeId() == 7015) {
						Integer objectTypeId = 7016;
						filters.put("type", objectTypeId);
					} else if (job.getObjectTypeId() == 7011) {
						Integer objectTypeId = 7000;
						filters.put("type", objectTypeId);
					}
				} else {
					// Any other requested object type is passed straight through as its integer
					// code.
					filters.put("type", restObjectType.getObjectType());
				
				}
			}

			Integer firstIndex = null;
			Integer lastIndex = null;

			// A negative page or size is rejected with 400 before the index range is computed.
			if ((size != null && size < 0) || (page != null && page < 0)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Page number or Size should not be less than zero");
			}

			// Builds a half-open index range. page=2 and size=10 give firstIndex 20 and lastIndex
			// 30. If either value is missing, or size is 0, both stay null and the service returns
			// everything.
			if (null != page && null != size && size > 0 && page >= 0) {
				firstIndex = size * page;
				lastIndex = firstIndex + size;
			}
			IJobRunEventListRespone jobRunEvents = null;
			
			try {
				// The filter map, together with the possibly null index pair, is all the service
				// receives for narrowing results.
				jobRunEvents = patchingJobService.getAllPatchingJobRunEventsByJobRunId(jobRunId, filters, firstIndex,
						lastIndex);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

			// The event is skipped for a null result, and null is then returned as the body. For a
			// non-null result, the cast assumes JobRunEventListResponseBean.
			if (jobRunEvents != null) {
				// The event carries the raw request parameters, including a serverName that was
				// dropped from the filters because serverId was set. Listeners therefore see what
				// the caller sent, not the effective filter.
				eventPublisher.publishEvent(new PatchingJobRunEventsRecievedEvent(this, response, uriBuilder, jobId,
						jobRunId, serverName, serverId, restJobRunEventType, restObjectType, page, size,
						(JobRunEventListResponseBean) jobRunEvents));
			}
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobRunEvents);
			}
			return jobRunEvents;
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"The specified Job ID is not of Windows or Red Hat or Suse type patching jobs.");
		}
	}

	/**
	 * GET on remediation results of a run. Paging is validated before the access check, so a
	 * negative page or size gives 400 even for a job the caller cannot see or that does not exist.
	 */
	@ApiOperation(value = "Retrieves the patching job remediation results for the specific "
			+ "job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/remediation", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IPatchRemediationResults getPatchRemediationResultForPatchingJobAndJobRun(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Retrieves all the records that match this error flag status.", required = false) @RequestParam(value = "is_errors", required = false) Boolean isError,
			@ApiParam(value = "Retrieves all the records that match this reboot flag status.", required = false) @RequestParam(value = "is_reboot", required = false) Boolean isReboot,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {
		// Index bounds default to null, meaning no range. They stay null unless both page and size
		// are present and size is positive.
		Integer firstIndex = null;
		Integer lastIndex = null;
		IPatchRemediationResults remediationResults = null;

		if ((size != null && size < 0) || (page != null && page < 0)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Page number or Size should not be less than zero");
		}

		// With page=0 and size=25 the range is 0 to 25. Page values past the end simply produce
		// indexes beyond the available rows.
		if (null != page && null != size && size > 0 && page >= 0) {
			firstIndex = size * page;
			lastIndex = firstIndex + size;
		}
		// The access and type checks run after paging validation but before any filter work.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		Map<String, Object> filters = new HashMap<>();
		// Both device keys are always present, with null values when a parameter is absent, so the
		// service must treat null as "no filter".
		filters.put("device_id", serverId);
		filters.put("device_name", serverName);

		// Tri-state flags become integers: true gives 1, false gives 0, and an absent parameter
		// gives null, which means no filter on that flag.
		filters.put("is_errors", isError != null ? (isError == true ? 1 : 0) : null);
		filters.put("is_reboot", isReboot != null ? (isReboot == true ? 1 : 0) : null);

		
		try {
			// Database, IO and platform failures all collapse to 500 with the exception's message.
			remediationResults = patchingJobResultService.getRemediationResults(jobRunId, firstIndex, lastIndex,
					filters);
		} catch (BlException | SQLException | IOException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		// Published for every successful call. The filter map passed to the event is the same map
		// given to the service, null entries included.
		eventPublisher.publishEvent(new PatchingJobRemediationResultRecievedEvent(this, response, uriBuilder, jobId,
				jobRunId, (PatchRemediationResultListBean) remediationResults, page, size, filters));
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + remediationResults);
		}
		return remediationResults;
	}

	/**
	 * GET on analysis results of a run. Filters are server, patch ID or name, patch status and
	 * patch type. Paging validation runs first, as in the remediation endpoint.
	 */
	@ApiOperation(value = "Retrieves the patching job analysis results for the specific "
			+ "job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/analysis", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IPatchAnalysisResult getAnalysisResultForPatchingJobAndJobRun(
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "The ID of the patch whose analysis results you want to retrieve.", required = false) @RequestParam(value = "patch_id", required = false) Integer patchId,
			@ApiParam(value = "The name of the patch whose analysis results you want to retrieve.", required = false) @RequestParam(value = "patch_name", required = false) String patchName,
			@ApiParam(value = "The patch status based on which the search must be run.", required = false) @RequestParam(value = "patch_status", required = false) RestPatchStatusEnum patchStatus,
			@ApiParam(value = "The patch type based on which the search must be run. <br />"
					+ "The following patch types are available: <br />"
					+ "1. patch - represents 'Hotfix Windows Installable\u2019, \u2018RPM Installable\u2019 and so on. <br />"
					+ "2. container - represents 'Windows Bulletin Installable\u2019, \u2018Red Hat Errata Installable\u2019, "
					+ "\u2018Suse Patches Installable\u2019 and so on. <br /> Note:- Containers are not supported for Centos.", required = false) @RequestParam(value = "patch_type", required = false) PatchTypes patchType,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		Integer firstIndex = null;
		Integer lastIndex = null;
		IPatchAnalysisResult analysisResult = null;

		// A negative page or size fails with 400 here, before the job is loaded.
		if ((size != null && size < 0) || (page != null && page < 0)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Page number or Size should not be less than zero");
		}

		// page=1 and size=50 give the range 50 to 100. A missing page or size, or size 0, leaves
		// both bounds null.
		if (null != page && null != size && size > 0 && page >= 0) {
			firstIndex = size * page;
			lastIndex = firstIndex + size;
		}

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		// Device and patch keys are always put in the map, null when their parameter is absent.
		Map<String, Object> filters = new HashMap<>();
		filters.put("device_id", serverId);
		filters.put("device_name", serverName);

		// The patch ID filter is stored under the key bl_patch_id, while the patch name uses
		// patch_name.
		filters.put("bl_patch_id", patchId);
		filters.put("patch_name", patchName);


		// The status filter is added only when requested and is stored as the enum's integer
		// value.
		if (patchStatus != null) {
			RestPatchStatusEnum actualStatus = patchStatus; 
			// When the job's type is 7004, a request for INSTALLED is translated to
			// INSTALLED_WRT_CATALOG. For every other job type, and every other status, the
			// requested status is used unchanged.
			if (job.getType() == 7004 && patchStatus == RestPatchStatusEnum.INSTALLED) {
				actualStatus = RestPatchStatusEnum.INSTALLED_WRT_CATALOG;
			}

			filters.put("pstatus", actualStatus.getIntegerValue());
		}

		if (patchType != null) {
			// The object type ID depends on both the requested patch type and the job, so the same
			// patch_type value can filter on different IDs for different jobs.
			filters.put("object_type_id", PatchTypes.getObjectTypeByPatchTypeAndPatchingJobType(patchType, job));
		}

		try {
			// The service receives the run ID, the possibly null bounds and the filter map.
			analysisResult = patchingJobResultService.getAnalysisResult(jobRunId, firstIndex, lastIndex, filters);
		} catch (BlException | SQLException | IOException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		// The cast assumes the service returns a PatchAnalysisResultBean. The event reuses the
		// same filter map, including the translated status.
		eventPublisher.publishEvent(new PatchingJobAnalysisResultRecievedEvent(this, response, uriBuilder, jobId,
				jobRunId, (PatchAnalysisResultBean) analysisResult, page, size, filters));
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + analysisResult);
		}
		return analysisResult;
	}

	/**
	 * GET on a single job. It runs the access and PatchingJob checks and then returns the
	 * service's detail bean. Database and platform errors become 500.
	 */
	@ApiOperation(value = "Retrieves the patching job details for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Patching Job retrival is successful")
	@ResponseBody
	public IPatchingJobResponse getPatchingJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		Job job = restControllerUtils.jobReadAccessCheck(id);
		isPatchingJobFound(job, id);

		try {
			return patchingJobService.getPatchingJobDetails(id);
		} catch (BlException | SQLException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

	}

	/**
	 * DELETE on a single job. The ID goes straight to the service, and the service's response bean
	 * is returned. Any BlException becomes 500.
	 */
	@ApiOperation(value = "Delete a patching job.")
	@RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Patching Job deletion is successful")
	@ResponseBody
	public IDeleteResponse deletePatchingJob(
			@ApiParam(value = "Specifies the job ID which you want to delete.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {

		IDeleteResponse delete_response;
		try {
			delete_response = patchingJobService.deleteJob(id);
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + delete_response);
		}

		return delete_response;
	}

	/**
	 * GET on the collection with optional filters and paging. Filters are added only for
	 * parameters that are present, and date parameters are passed as raw strings. Before
	 * returning, the handler publishes a PatchingJobsEvent with the result and the filters.
	 */
	@ApiOperation(value = "Retrieves the details of all patching jobs, matching any filter criteria.")
	@RequestMapping(method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	public @ResponseBody PatchingJobsListResponseBean getAllPatchingJobs(
			@ApiParam(value = "Filter for object type of the patching job.", required = false) @RequestParam(value = "type", required = false) PatchingJobType type,
			@ApiParam(value = "Filter for the patching job name based on which the search must be run.", required = false) @RequestParam(value = "name", required = false) String patchingJobName,
			@ApiParam(value = "Filter for the catalog ID based on which the search must be run. ", required = false) @RequestParam(value = "catalog_id", required = false) Integer catalogId,
			@ApiParam(value = "Filter for patching jobs created after this date.", required = false) @RequestParam(value = "from_date_created", required = false) String from_date_created,
			@ApiParam(value = "Filter for patching jobs created before this date.", required = false) @RequestParam(value = "to_date_created", required = false) String to_date_created,
			@ApiParam(value = "Filter for patching jobs modified after this date.", required = false) @RequestParam(value = "from_date_modified", required = false) String from_date_modified,
			@ApiParam(value = "Filter for patching jobs modified before this date.", required = false) @RequestParam(value = "to_date_modified", required = false) String to_date_modified,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,

			HttpServletResponse response, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {
		FilterParams filterParams = new FilterParams();

		// The name filter is added only when given. An empty FilterParams leaves the job list
		// unfiltered.
		if (patchingJobName != null) {
			filterParams.addFilter("name", patchingJobName);
		}

		if (type != null) {
			// The filter stores the job type's numeric code, and the type enum is also handed to
			// the service separately.
			filterParams.addFilter("object_type_id", type.getPatchJobType());
		}

		// The catalog filter is always applied. The lookup below only logs a warning when the
		// catalog is missing or unreadable, so an unknown catalog ID gives a normal, filtered
		// response instead of an error. The lookup result is discarded.
		if (catalogId != null) {
			filterParams.addFilter("catalog_id", catalogId);
			try {
				GroupFactory.getInstance().findById(catalogId);
			} catch (NotFoundException nfe) {
				log.warn("No catalog found with ID " + catalogId);
			} catch (BlException e) {
				log.warn(e.getMessage());
			}
		}

		// Date bounds are passed through as the caller's strings. This controller does not parse
		// or check their format.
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

		PatchingJobsListResponseBean objJobsListResponseBean;
		try {
			// PagingParams again takes size before page. A BlException gives 500, and only the
			// message is logged, without a stack trace.
			objJobsListResponseBean = patchingJobService.getAllPatchingJobDetails(filterParams,
					new PagingParams(size, page), type);
		} catch (BlException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		// The event carries the same FilterParams that were passed to the service.
		eventPublisher.publishEvent(new PatchingJobsEvent(this, response, uriBuilder, objJobsListResponseBean, page,
				size, filterParams));

		return objJobsListResponseBean;
	}

	
	/**
	 * PUT on a job's schedules. It returns 200 with no body. Bean-validation errors give one
	 * space-joined 400 message, and then the service replaces the schedule.
	 */
	@ApiOperation(value = "Updates schedules for a specific patching job ID.")
	@RequestMapping(value = "/{id}/schedules", method = RequestMethod.PUT, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Patching Job schedules updated successfully")
	@ResponseStatus(HttpStatus.OK)
	public void updateSchedules(
			@ApiParam(value = "Specifies the job ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "update_schedule_request", value = "Specifies the new schedule.", required = true) @RequestBody(required = true) @Valid IUpdateScheduleRequest scheduleRequest,
			BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {

		// Collects binding error messages into the 400 response text, as in create and update.
		StringBuffer buffer = new StringBuffer();

		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}

			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, buffer.toString());
		}

		try {
			// Only BlException is handled here. Other exceptions from the service propagate to
			// Spring unchanged.
			patchingJobService.updateSchedules(id, scheduleRequest);
		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			// The cast to Object lets the instanceof test compile whatever the declared relation
			// between the two exception types. A denial gives 403 with the original exception
			// attached, and anything else gives 500.
			if ((Object) e instanceof AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
			} else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
		}
	}

	/**
	 * GET on the summary of one run's results. It runs the access, PatchingJob and job/run checks
	 * first. A NotFoundException from the service gives 404, and other platform errors give 500.
	 */
	@ApiOperation(value = "Retrieves the patching Job result details with its child job runs for the "
			+ "specific job ID and the associated job run ID.")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IPatchResultSummary getResultSummaryForPatchingJobAndJobRun(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {

		IPatchResultSummary summary = null;
		
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		try {
			summary = patchingJobResultService.getResultSummary(jobRunId);
		} catch (NotFoundException | BlException e) {
			// One multi-catch clause for both types, split by instanceof. A missing summary gives
			// 404 and everything else gives 500. Only the message is logged.
			if (e instanceof NotFoundException) {

				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage());
			}

			else {
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

		}

		return summary;
	}

	/**
	 * PATCH on a job, which asks the service to execute the job now and returns its
	 * ExecuteNowResponseBean. The notification body is optional, so notificationUrl may be null
	 * when it is passed to the service.
	 */
	@Deprecated
	@ApiOperation(value = "Executes patching job for a specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Patching Job execution request is successful")
	@ResponseBody
	public ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the patching job ID to be executed.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "notification_url", value = "Specifies the notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) INotificationUrl notificationUrl,
			HttpServletRequest request) throws ResponseStatusException {

		try {
			return patchingJobService.executePatchingJob(id, notificationUrl);
		} catch (BlException e) {
			log.error(e.getMessage());
			// A denial gives 403. Any other BlException gives 500, and both keep the original
			// exception as the cause.
			if ((Object) e instanceof AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
			} else {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
			}
		}
	}
	
	/**
	 * GET on per-server analysis results for a run. There is no 400 for negative paging here:
	 * page=-1 or size=-5 fails the range condition below, so both bounds stay null and the whole
	 * list is returned.
	 */
	@ApiOperation(value = "Retrieves the patching job analysis results for the specific "
			+ "job ID and the associated job run ID for list of servers")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/analysis/servers", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IJobResultDeviceList getAnalysisJobResultDeviceList(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);

		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		// Non-patching object types get 400. Patching ones are queried with the fixed value 45,
		// which goes both to the service call and to the published event.
		if (RestPatchingUtil.isPatchingJob(job.getObjectTypeId())) {
			Integer firstIndex = null;
			Integer lastIndex = null;
			IJobResultDeviceList jobResultDeviceList = null;

			// page=3 and size=20 give the range 60 to 80. Any missing or non-positive size leaves
			// the range unset.
			if (null != page && null != size && size > 0 && page >= 0) {
				firstIndex = size * page;
				lastIndex = firstIndex + size;
			}

			// Both device keys are always present, null when absent.
			Map<String, Object> filters = new HashMap<>();
			filters.put("device_id", serverId);
			filters.put("device_name", serverName);

			try {
				jobResultDeviceList = patchingJobResultService.getServerResultsForJobRunId(jobRunId, filters, firstIndex, lastIndex, 45);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

			// The event repeats the fixed value 45 so that listeners see the same result kind the
			// service was queried with. The cast assumes a JobResultDeviceListBean.
			eventPublisher.publishEvent(new PatchJobResultDeviceRecievedEvent(this, response, uriBuilder, jobId, jobRunId, (JobResultDeviceListBean) jobResultDeviceList, page, size, filters, 45));
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobResultDeviceList);
			}
			return jobResultDeviceList;
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"The specified Job ID is not of Windows or Red Hat or Suse type patching jobs.");
		}
	}
	/**
	 * Hidden from the generated Swagger documentation by ApiIgnore, but still mapped and callable.
	 * It is the remediation counterpart of the analysis server list and uses the fixed value 7032.
	 */
	@ApiIgnore
	@ApiOperation(value = "Retrieves the patching job remediation phase results for the specific "
			+ "job ID and the associated job run ID for list of servers")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/remediation/servers", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IJobResultDeviceList getRemediationJobResultDeviceList(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);

		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		// Only job object types 7009, 7004 and 7011 are accepted here, a narrower set than
		// isPatchingJob. Object type 7015, for example, gets 400 from this endpoint.
		if (job.getObjectTypeId() == 7009
				|| job.getObjectTypeId() == 7004
				|| job.getObjectTypeId() == 7011) {

			Integer firstIndex = null;
			Integer lastIndex = null;
			IJobResultDeviceList jobResultDeviceList = null;

			// Same range rule as the other server list: both bounds are set only for a non-null
			// page of at least 0 and a positive size. Otherwise both stay null.
			if (null != page && null != size && size > 0 && page >= 0) {
				firstIndex = size * page;
				lastIndex = firstIndex + size;
			}

			Map<String, Object> filters = new HashMap<>();
			filters.put("device_id", serverId);
			filters.put("device_name", serverName);

			// Guards the service call with a PatchingJob check. A non-patching job gives 400 from
			// this branch.
			if (job instanceof PatchingJob) {
				try {
					jobResultDeviceList = patchingJobResultService.getServerResultsForJobRunId(jobRunId, filters, firstIndex, lastIndex, 7032);
				} catch (BlException e) {
					log.error(ExceptionUtils.getStackTrace(e));
					log.error(e.getMessage());
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
				}
			} else {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Job identifier provided is not of type patching job.");
			}
			// Published with 7032, the same value passed to the service. The cast assumes a
			// JobResultDeviceListBean.
			eventPublisher.publishEvent(new PatchJobResultDeviceRecievedEvent(this, response, uriBuilder, jobId, jobRunId, (JobResultDeviceListBean) jobResultDeviceList, page, size, filters, 7032));
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobResultDeviceList);
			}
			return jobResultDeviceList;
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"The specified Job ID is not of Windows or Red Hat or Suse type patching jobs.");
		}
	}
	
	/**
	 * PATCH that cancels a run and returns 202 with a bean whose flag is always true. The cancel
	 * call returns nothing that is checked here, so failures surface only as exceptions from the
	 * service.
	 */
	@ApiOperation(value = "Cancels a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/cancel", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse cancelJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// Runs after the access, PatchingJob and job/run checks, so only a verified pair reaches
		// the service.
		jobRunService.cancel(jobId, jobRunId);
		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}


	/**
	 * PATCH that aborts a run. It follows the same checks and 202 response as cancel, and differs
	 * only in calling abort on the run service.
	 */
	@ApiOperation(value = "Aborts a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/abort", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse abortJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {

		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		isPatchingJobFound(job, jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// The response bean is the same type and shape as for cancel, with its flag set to true.
		jobRunService.abort(jobId, jobRunId);
		return new JobRunCancelledResponseBean(jobId, jobRunId, true);
	}

	/**
	 * Rejects anything that is not a PatchingJob with 404, naming the ID. Because instanceof is
	 * false for null, a null job also ends here with 404 instead of failing later with a
	 * NullPointerException.
	 */
	private void isPatchingJobFound(Job job, Integer jobId) {
		if (!(job instanceof PatchingJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Patching Job found with ID: " + jobId);
		}
	}
}
