/*
 * Serves batch jobs over REST: listing, reading, creating and deleting them, running one
 * immediately, replacing its schedules, and reading, cancelling and aborting its runs and run
 * events. Each handler checks its inputs and hands the work to RestBatchJobService or
 * RestJobRunService. It turns service exceptions into ResponseStatusException so Spring answers
 * with a matching HTTP status. Most run-related handlers follow one order: a read-access check
 * that returns the Job, then a batch-type test (object type id 200, or instanceof BatchJob), then
 * verifyJobAndJobRun, and only then the service call. The controller keeps no per-request state,
 * only the injected collaborators and a logger.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IBatchJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunCancelledResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunCancelledResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobResponse;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.MultiReadHttpServletRequest;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestBatchJobService;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestServiceServiceWrapper;
import com.zaldetra.bladelogic.rest.types.BatchJobServerGroupsTypeEnum;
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

/**
 * <p>
 * Rest Controller to create, Update and retreive Batch Job details.
 * 
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/batch-jobs")
@Api(value = "Batch-Jobs", description = "API for retriving,creating,Updating batch jobs")

public class BatchJobs {
	/**
	 * Shared logger. Handlers log a service failure at error level before converting it into an
	 * HTTP status, and log responses only at debug level.
	 */
	private Logger log = RestLoggerUtil.getLogger(BatchJobs.class);
	/**
	 * The constructor assigns these collaborators once, and no handler reassigns them, so
	 * concurrent requests share only these references. jobRunService lists, cancels and aborts
	 * runs, and batchJobService serves the batch-specific reads and writes.
	 */
	private RestJobRunService jobRunService;
	public RestBatchJobService batchJobService;
	public RestJobRunEventService jobRunEventService;
	public RestServiceServiceWrapper serviceServiceWrapper;
	private RestControllerUtils restControllerUtils;

	/**
	 * Spring constructor injection supplies all five collaborators. Nothing here checks them for
	 * null.
	 */
	@Autowired
	public BatchJobs(RestJobRunService jobRunService,
			RestBatchJobService batchJobService,
			RestJobRunEventService jobRunEventService,
			RestServiceServiceWrapper serviceServiceWrapper,
			RestControllerUtils restControllerUtils) {
		this.jobRunService = jobRunService;
		this.batchJobService = batchJobService;
		this.jobRunEventService = jobRunEventService;
		this.serviceServiceWrapper = serviceServiceWrapper;
		this.restControllerUtils = restControllerUtils;
	}

	/**
	 * Lists runs of one job. jobReadAccessCheck runs first and supplies the Job whose type decides
	 * the outcome. Only a batch job reaches the service. The page and size query values are passed
	 * unchanged, nulls included, into PagingParams. The job is identified by a JobId built from
	 * the id with a null second part.
	 */
	@ApiOperation(value = "Retrieves the list of all batch jobs for a specified job id.")
	@RequestMapping(value = "/{id}/jobruns", method = { RequestMethod.GET }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiResponse(code = 200, message = "Successful")
	public IJobRunListResponse getAllJobRunsByJobId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {

		// Checking access on the job
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		// 200 is the object type id of batch jobs
		if (job
				.getObjectTypeId() == 200) {
			IJobRunListResponse jobRunList;

			// A BlException from the run lookup becomes a 500 carrying the service's message. The
			// stack trace is logged first because the thrown status exception is built without the
			// original cause.
			try {
				jobRunList = jobRunService
						.getAllJobRunsByJobId(new PagingParams(size, page),
								new JobId(jobId, null), null);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(
						HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

			// The guard stops the response's string form from being built when debug logging is
			// off. The same pattern is used after every service call below.
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobRunList);
			}
			return jobRunList;

		} else {
			// A job that exists but is not a batch job gives 400 here. The events, cancel, abort
			// and schedules handlers answer the same case with 404.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Please specify job id of only batch jobs");
		}

	}

	/**
	 * Fetches one batch run with its child runs. The job id is used only for the access, type and
	 * job-to-run checks. The service lookup itself uses the run id alone, so verifyJobAndJobRun
	 * must stay ahead of it to keep a run of another job from being returned.
	 */
	@ApiOperation(value = "Retrive Specific Batch Job Run with all its child job runs")
	@RequestMapping(value = "/{id}/jobruns/{run_id}", method = { RequestMethod.GET }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully")
	@ResponseBody
	public IBatchJobRun getAllJobRunsByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {

		// Checking access on the job
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (job
				.getObjectTypeId() == 200) {
			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
			IBatchJobRun batchjobRun = null;
			// A NotFoundException becomes a 404 that keeps the exception as its cause. Any other
			// BlException becomes a 500 with the service message.
			try {

				batchjobRun = batchJobService
						.getAllBatchJobRunsByJobRunIdIncludingChildJobRuns(
								jobRunId);
			} catch (NotFoundException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,
						"Specified job_run_id not found" + jobRunId, e);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(
						HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + batchjobRun);
			}
			return batchjobRun;
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Please specify job id of only batch jobs");
		}

	}

	/**
	 * Starts an immediate execution. The body is optional. Without one, both the notifications and
	 * the approval passed to executeBatchJob are null. The controller makes no access or type
	 * check before the call. A BlException becomes a 500 that keeps the original cause.
	 */
	@ApiOperation(value = "Executes batch job for a specific job ID.")
	@RequestMapping(value = "/{id}", method = { RequestMethod.PATCH }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@ApiResponse(code = 200, message = "Execution request is successful")
	public ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(name = "execute_now_request", value = "Specifies the approval infromation and notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) IExecuteNowRequest executeNowRequest,
			HttpServletRequest request) throws ResponseStatusException {
		try {
			return batchJobService.executeBatchJob(jobId,
					executeNowRequest == null ? null : executeNowRequest.getNotifications(),
					executeNowRequest == null ? null : executeNowRequest.getApproval());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage(), e);
		}

	}

	/**
	 * Lists events of one batch run. The steps run in this order: read-access check, then
	 * job-to-run verification, then the batch-type test. This means a run mismatch is reported
	 * before a non-batch job id is. Filters, paging bounds and the run id then go to the batch
	 * service.
	 */
	@ApiOperation(value = "Retrieves the list of all batch job run event details for the specific job ID and the associated job run ID.")
	@ResponseBody
	@RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = {
			RequestMethod.GET }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Events retrieved successfully.")
	public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {

		// Checking access on the job
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		// Job run check.
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

		List<Integer> jobRunIds = new ArrayList<Integer>();
		jobRunIds.add(jobRunId);

		if (job
				.getObjectTypeId() == 200) {
			// Filter keys are server_id, server_name and event_type, and each is added only when
			// given. A server id replaces any name: server_id=5 with server_name=web puts only
			// server_id=5 in the map. A name that is empty or only whitespace is skipped, but a
			// non-blank name is stored untrimmed.
			Map<String, Object> filters = new HashMap<String, Object>();
			if (serverId != null) {
				filters.put("server_id", serverId);
			} else {
				if (!(serverName == null) && !serverName.trim().isEmpty()) {
					filters.put("server_name", serverName);
				}
			}
			if (restJobRunEventType != null) {
				filters.put("event_type", restJobRunEventType);
			}
			Integer firstIndex = null;
			Integer lastIndex = null;
			// Negative values are rejected with 400 before any index is computed. A range is set
			// only when both values are present and size is above zero. For page=2 and size=10,
			// firstIndex is 20 and lastIndex is 30. For size=0, or a missing page or size, both
			// stay null.
			if ((size != null && size < 0) || (page != null && page < 0)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Page number or Size should not be less than zero");
			}
			if ((page != null) && size != null && size > 0 && page >= 0) {
				firstIndex = size * page;
				lastIndex = firstIndex + size;
			}

			// The service receives the run id, the filter map and the two bounds, which may be
			// null. Its BlException becomes a 500.
			IJobRunEventListRespone jobRunEvents = null;
			try {
				jobRunEvents = batchJobService
						.getAllBatchJobRunEventsByJobRunId(jobRunId, filters,
								firstIndex, lastIndex);

			} catch (BlException e) {

				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(
						HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobRunEvents);
			}
			return jobRunEvents;

		} else {
			// A non-batch job id is reported as not found rather than as a bad request.
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Batch Job found with ID: " + jobId);
		}

	}

	/**
	 * Deletes a job by id. The controller passes the id directly to deleteJob, with no local
	 * access or type call. A BlException becomes a 500 with the service message, and the result is
	 * returned as the service built it.
	 */
	@ApiOperation(value = "Deletes batch job.")
	@RequestMapping(value = "/{id}", method = { RequestMethod.DELETE }, produces = {
			MediaType.APPLICATION_JSON_VALUE })
	@ResponseBody
	@ApiResponse(code = 200, message = "Deletion is successful")
	public IDeleteResponse deleteBatchJob(
			@ApiParam(value = "Specifies the job ID which you want to delete.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {
		IDeleteResponse delete_response = null;
		try {

			delete_response = batchJobService.deleteJob(id);

		} catch (BlException e) {
			log.error(ExceptionUtils.getStackTrace(e));
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage());
		}
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + delete_response);
		}
		return delete_response;
	}

	/**
	 * Cancels a run. The batch test here is instanceof BatchJob, not the object type id. After the
	 * job-to-run check, cancel is called. The reply is 202 with a bean carrying both ids and true
	 * once cancel returns. Anything cancel throws is not caught here.
	 */
	@ApiOperation(value = "Cancels a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/cancel", method = {
			RequestMethod.PATCH }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse cancelJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {

		// Checking access on the job
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (job instanceof BatchJob) {

			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

			jobRunService.cancel(jobId, jobRunId);
			return new JobRunCancelledResponseBean(jobId, jobRunId, true);

		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Batch Job found with ID: " + jobId);
		}

	}

	/**
	 * Same sequence as cancelJob, but calls abort instead of cancel. It answers 202 with the same
	 * bean type flagged true.
	 */
	@ApiOperation(value = "Aborts a specific instance of a job run for the running job")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/abort", method = {
			RequestMethod.PATCH }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.ACCEPTED)
	public IJobRunCancelledResponse abortJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId) {

		// Checking access on the job
		Job job = restControllerUtils.jobReadAccessCheck(jobId);

		if (job instanceof BatchJob) {

			RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

			jobRunService.abort(jobId, jobRunId);
			return new JobRunCancelledResponseBean(jobId, jobRunId, true);

		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Batch Job found with ID: " + jobId);
		}

	}

	/**
	 * Lists batch jobs. Each query value that is present becomes one filter entry, and absent ones
	 * add nothing. The date values are passed on as raw strings without parsing here. Page and
	 * size go into PagingParams unchanged.
	 */
	@ApiOperation(value = "Retrieves the details of all batch jobs, matching any filter criteria.")
	@ResponseBody
	@RequestMapping(method = { RequestMethod.GET }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	public IBatchJobList getAllBatchJobs(
			@ApiParam(value = "Filter for the batch job name based on which the search must be run.", required = false) @RequestParam(value = "name", required = false) String batchJobName,
			@ApiParam(value = "Filter for the batch job group ID based on which the search must be run.", required = false) @RequestParam(value = "group_id", required = false) Integer groupId,
			@ApiParam(value = "Filter for batch jobs created after this date.", required = false) @RequestParam(value = "from_date_created", required = false) String from_date_created,
			@ApiParam(value = "Filter for batch jobs created before this date.", required = false) @RequestParam(value = "to_date_created", required = false) String to_date_created,
			@ApiParam(value = "Filter for batch jobs modified after this date.", required = false) @RequestParam(value = "from_date_modified", required = false) String from_date_modified,
			@ApiParam(value = "Filter for batch jobs modified before this date.", required = false) @RequestParam(value = "to_date_modified", required = false) String to_date_modified,
			@ApiParam(value = "Filter for batch job targets type.", required = false) @RequestParam(value = "job_targets_type", required = false) BatchJobServerGroupsTypeEnum job_targets_type,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder)
			throws ResponseStatusException {

		// Filter names are the query parameter names, except the target type, which is stored
		// under option_value.
		FilterParams filterParams = new FilterParams();
		if (batchJobName != null) {
			filterParams.addFilter("name", batchJobName);
		}
		if (groupId != null) {
			filterParams.addFilter("group_id", groupId);
			// Existence check for the group_id. If no group exists with the
			// group_id passed, then the list of batch jobs retrived still has
			// to be returned ,but with the log specifying that no group exists
			// with the id , passed in the filter.
			try {
				// The lookup's result is discarded. Only its exceptions matter, and every
				// BlException is downgraded to a warning whatever its cause. So a missing or
				// failing group lookup never stops the listing, and the group_id filter stays in
				// place.
				ServiceService.getInstance().getGroupService().findById(groupId);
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
		// The enum's option value, not its name, is sent as the filter value.
		if (job_targets_type != null) {
			filterParams.addFilter("option_value",
					job_targets_type.getOptionValue());
		}

		// A listing failure becomes a 500 with only the message logged, not the stack trace.
		IBatchJobList objJobsListResponseBean;
		try {
			objJobsListResponseBean = batchJobService.getAllBatchJobDetails(
					filterParams, new PagingParams(size, page));
		} catch (BlException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage());
		}
		if (log.isDebugEnabled()) {
			log.debug("[Response] " + objJobsListResponseBean);
		}
		return objJobsListResponseBean;
	}

	/**
	 * Replaces a batch job's schedules. The order is read-access check, then batch-type test, then
	 * bean-validation errors, then the service call. As a result, an invalid body sent for a
	 * non-batch job gets 404, not 400. On success the handler returns nothing and answers 200 with
	 * an empty body.
	 */
	@ApiOperation(value = "Updates schedules for a specific batch job ID.")
	@RequestMapping(value = "/{id}/schedules", method = {
			RequestMethod.PUT }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.OK)
	@ApiResponse(code = 200, message = "Batch Job schedules updated successfully")
	public void updateSchedules(
			@ApiParam(value = "Specifies the job ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "update_schedule_request", value = "Specifies the new schedule.", required = true) @RequestBody(required = true) @Valid IUpdateScheduleRequest scheduleRequest,
			BindingResult bindingResult, HttpServletRequest request)
			throws ResponseStatusException {
		// Collects validation messages for the 400 reason.
		StringBuffer buffer = new StringBuffer();
		Job job = restControllerUtils.jobReadAccessCheck(id);
		if (log.isDebugEnabled()) {
			log.debug("" + job.getName() + job.getJobId());
		}

		// The batch-type test only logs on success. Any other type ends here with 404 before the
		// body's validation results are looked at.
		if (job
				.getObjectTypeId() == 200) {
			if (log.isDebugEnabled()) {
				log.debug("" + job.getObjectTypeId());
			}
		} else {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Batch Job found with ID: " + id);
		}

		// specify all the errors in the response string if the validation
		// fails.
		if (bindingResult.hasErrors()) {
			// Each violation's default message is appended with a trailing space and also logged,
			// in the order the binding reports them. All of them go back together in one 400.
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					buffer.toString());
		}
		try {
			// A BlException from the schedule update becomes a 500 with the service message.
			batchJobService.updateSchedules(id, scheduleRequest);
		} catch (BlException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(
					HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

	}

	/**
	 * Returns one job's details. The access check's returned Job is ignored, and there is no
	 * batch-type test here. Any job the caller can read is passed to getBatchJobDetails. A
	 * BlException or SQLException becomes a 500.
	 */
	@ApiOperation(value = "Retrieves the batch job details for a specific job ID.")
	@ResponseBody
	@RequestMapping(value = "/{id}", method = { RequestMethod.GET }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Batch Job retrival is successful")
	public IBatchJobResponse getBatchJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
			HttpServletRequest request) throws ResponseStatusException {
		// Checking access on the job
		restControllerUtils.jobReadAccessCheck(id);
		try {
			return batchJobService.getBatchJobDetails(id);
		} catch (BlException | SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage());
		}

	}

	/**
	 * Creates a batch job. Schema validation of the raw request runs before the bean-validation
	 * results are checked, so a schema failure takes precedence. Validation messages are then
	 * joined into a 400. Finally the service's exceptions are mapped to 403, 404 or 500.
	 */
	@ApiOperation(value = "Creates batch job for a specified request.")
	@ResponseBody
	@RequestMapping(method = { RequestMethod.POST }, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Job created successfully.")
	public IBatchJobResponse createBatchJob(
			@ApiParam(name = "batch_job_create_request", value = "Specifies the details for the new batch job.", required = true) @RequestBody(required = true) @Valid IBatchJobRequest batchJobRequest,
			BindingResult bindingResult, HttpServletRequest request)
			throws ResponseStatusException {
		// Performing Schema validation
		try {
			// The cast succeeds only when the incoming request object is a
			// MultiReadHttpServletRequest. An IOException while reading it becomes a 500.
			SchemaValidationFilter
					.validate((MultiReadHttpServletRequest) request);
		} catch (IOException e1) {

			log.error(ExceptionUtils.getStackTrace(e1));

			throw new ResponseStatusException(
					HttpStatus.INTERNAL_SERVER_ERROR, e1.getMessage());
		}

		StringBuffer buffer = new StringBuffer();

		// specify all the errors in the response string if the validation
		// fails.
		if (bindingResult.hasErrors()) {
			// As in updateSchedules, every default message is joined with a trailing space into
			// one 400 reason and logged separately.
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage()
						+ " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					buffer.toString());
		}
		IBatchJobResponse response;
		try {
			// The mapping works as follows. A direct AccessDeniedException gives 403. A
			// BlException caused by NotFoundException gives 404, using the cause's message. A
			// BlException caused by AccessDeniedException gives 403, using the wrapper's message.
			// Any other BlException, and any SQLException, gives 500.
			response = batchJobService.createBatchJob(batchJobRequest);
		} catch (AccessDeniedException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.FORBIDDEN,
					e.getMessage());
		} catch (BlException ex) {
			log.error(ex.getMessage());
			if (ex.getCause() instanceof NotFoundException) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,
						ex.getCause().getMessage());
			} else if (ex.getCause() instanceof AccessDeniedException) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN,
						ex.getMessage());
			} else {
				throw new ResponseStatusException(
						HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
			}
		} catch (SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
					e.getMessage());
		}
		return response;
	}

}
