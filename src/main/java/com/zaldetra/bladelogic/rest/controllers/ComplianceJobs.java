/*
 * Exposes compliance jobs over REST: it lists and reads them, creates, updates and deletes them,
 * changes schedules, starts a run now, browses runs, run events and per-server and per-rule
 * results, and creates remediation jobs synchronously or asynchronously. Most read endpoints first
 * resolve the job through jobReadAccessCheck and reject anything that is not a ComplianceJob. They
 * then delegate to the compliance, job-run or event service. Exceptions from those calls
 * (BlException, NotFoundException, AccessDeniedException, IOException, SQLException) are turned
 * into ResponseStatusException with a chosen HTTP status. The asynchronous remediation endpoint
 * and its status endpoint share state through cacheManager: the first stores a placeholder under a
 * fresh UUID and hands the work off, and the second reads whatever value sits under that UUID.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.Session;
import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.zaldetra.bladelogic.rest.auth.SchemaValidationFilter;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.JobRunEventListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobCreateRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IComplianceRemediationJobReponse;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobAsyncRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobsListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.IComplianceJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.IComplianceJobRuleResultList;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.MultiReadHttpServletRequest;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.controllers.compliancejobs.events.ComplianceJobRunEventsRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.compliancejobs.events.ComplianceJobRunRecievedEvent;
import com.zaldetra.bladelogic.rest.controllers.util.RestCacheManager;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestComplianceJobService;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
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
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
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
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Handlers sit under the base mapping below. The list and create endpoints use the base path
 * itself, and the rest append a job ID, a run ID or the remediation segments. Errors reach the
 * client as thrown ResponseStatusException, so the status and reason the client sees are decided
 * in each handler's checks and catch blocks.
 */
@CrossOrigin
@RestController
@RequestMapping(value = "//api/v1/compliance-jobs")
@Api(value = "Compliance-Jobs", description = "API for retrieving, creating, updating compliance jobs")
public class ComplianceJobs {

    /**
     * Used for error stack traces, exception messages and binding error messages. When debug is
     * enabled it also logs the string form of whole response objects.
     */
    private Logger log = RestLoggerUtil.getLogger(ComplianceJobs.class);

    /**
     * Service behind the job-run list endpoint and the single job-run endpoint.
     */
    private RestJobRunService jobRunService;

    /**
     * Publishes the run-list and run-event events after a successful lookup. The events carry the
     * servlet response, the URI builder, the job and run IDs and the request's paging values.
     */
    private ApplicationEventPublisher eventPublisher;

    /**
     * Loads run events for a list of run IDs, index bounds and a filter map. Only the run-events
     * endpoint uses it.
     */
    public RestJobRunEventService jobRunEventService;

    /**
     * Backs most operations: job create, read, update and delete, schedules, immediate execution,
     * result lists, and both remediation variants.
     */
    private RestComplianceJobService complianceJobService;
    
    /**
     * Its jobReadAccessCheck turns a job ID into the Job object that the read endpoints inspect
     * before fetching any data.
     */
    private RestControllerUtils restControllerUtils;
    
    /**
     * Shared by remediateAsync and getRemediateAsyncStatusById, keyed by the UUID returned to the
     * client. The status endpoint may find the placeholder, a result object, or a
     * ResponseStatusException under a key.
     */
    private RestCacheManager cacheManager;

    /**
     * Constructor injection sets every collaborator once, and no field is reassigned anywhere else
     * in this class.
     */
    @Autowired
    public ComplianceJobs(RestJobRunService jobRunService, ApplicationEventPublisher eventPublisher,
            RestJobRunEventService jobRunEventService, RestComplianceJobService complianceJobService, RestCacheManager cacheManager
            , RestControllerUtils restControllerUtils) {
        this.jobRunService = jobRunService;
        this.eventPublisher = eventPublisher;
        this.jobRunEventService = jobRunEventService;
        this.complianceJobService = complianceJobService;
        this.cacheManager = cacheManager;
        this.restControllerUtils = restControllerUtils;
    }

    @ApiOperation(value = "Retrieves the list of all job runs for a specified compliance job ID.")
    @RequestMapping(value = "/{id}/jobruns", method = RequestMethod.GET, produces = "application/json")
    @ApiResponse(code = 200, message = "Successful")
    @ResponseBody
    public IJobRunListResponse getAllJobRunsByJobId(
            @ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
        IJobRunListResponse  jobRunList;
        // The access check must come first, because the type test below inspects the Job it
        // returns.
        Job job = restControllerUtils.jobReadAccessCheck(jobId);
        // A job of another type answers 404, not 400, so the endpoint treats it as if no
        // compliance job had this ID. A null result would also fail instanceof and land here.
        if(! (job instanceof ComplianceJob)) {
        	throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+jobId);
        }
        try {
            // PagingParams takes size before page, and either may be null when the client omits
            // it. The JobId carries only the numeric ID, with null in its second slot, and the
            // call's third argument is null too.
            jobRunList = jobRunService.getAllJobRunsByJobId(new PagingParams(size, page),
                    new JobId(jobId, null), null);
        } catch (BlException e) {
            // Logs both the full stack trace and the message, then answers 500 with the exception
            // message as the reason.
            log.error(ExceptionUtils.getStackTrace(e));
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
        }
        // The cast assumes the service returned a JobRunListResponseBean. Any other
        // IJobRunListResponse would throw ClassCastException here after the data was already
        // fetched. The event is published only on success, before the list is returned.
        eventPublisher.publishEvent(new ComplianceJobRunRecievedEvent(this, response, uriBuilder,
                (JobRunListResponseBean) jobRunList, jobId, page, size));
        // The isDebugEnabled guard avoids building the string form of the whole list when debug
        // logging is off.
        if (log.isDebugEnabled()) {
            log.debug("[Response] " + jobRunList);
        }
        return jobRunList;
    }

    @ApiOperation(value = "Retrieves the compliance job run details for the specific job ID and the associated job run ID.")
    @RequestMapping(value = "/{id}/jobruns/{run_id}", method = RequestMethod.GET, produces = "application/json")
    @ApiResponse(code = 200, message = "Job run retrieved successfully")
    @ResponseBody
    public IJobRun getJobRunDetailsByJobIdAndJobRunId(
            @ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
            @ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
        IJobRun complianceJobRun = null;
        // Same access and type gate as the run list, so a job of another type gets 404 before its
        // run is looked at.
        Job job = restControllerUtils.jobReadAccessCheck(jobId);
        if(! (job instanceof ComplianceJob)) {
        	throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+jobId);
        }
        try {
            // The job and run pair is checked before the run details are read. Because both calls
            // sit inside the try, NotFoundException and BlException from either are translated by
            // the catches below.
            RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
            complianceJobRun = jobRunService.getJobRunDetailsByJobRunId(jobId, jobRunId);
            return complianceJobRun;
        } catch (NotFoundException e) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage());
        } catch (BlException e) {
        	throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(),e);
        }
    }

    @ApiOperation(value = "Retrieves the list of all compliance job run event details for the specific job ID and the associated job run ID.")
    @RequestMapping(value = "/{id}/jobruns/{run_id}/events", method = RequestMethod.GET, produces = "application/json")
    @ApiResponse(code = 200, message = "Events retrieved successfully.")
    @ResponseBody
    public IJobRunEventListRespone getAllJobRunEventByJobIdAndJobRunId(
            @ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
            @ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
            @ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
            @ApiParam(value = "Specifies the server ID whose details you want to retrieve. If both server_name and server_id are given then server_id will get preference.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
            @ApiParam(value = "Type of the event whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "event_type", required = false) RestJobRunEventTypeEnum restJobRunEventType,

            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) throws ResponseStatusException {
    	// No instanceof test follows the access check here. Instead the job type is tested through
    	// getObjectTypeId below, and any other type falls through to the 404 at the end of the
    	// method.
    	Job job = restControllerUtils.jobReadAccessCheck(jobId);
        RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
        // The event service takes a list of run IDs, so the single run ID from the path is wrapped
        // in a one-element list.
        List<Integer> jobRunIds = new ArrayList<Integer>();
        jobRunIds.add(jobRunId);
        // 5106 is the object type id of compliance jobs
        if (job.getObjectTypeId() == 5106) {
        	
        	// server_id takes precedence over server_name. With server_id=7 and server_name=web01
        	// both given, only server_id=7 goes into the map. event_type is added on its own
        	// whenever present.
        	Map<String, Object> filters = new HashMap<String, Object>();
            if (serverId != null) {
                filters.put("server_id", serverId);
            } else if (serverName != null) {
                filters.put("server_name", serverName);
            }
            if (restJobRunEventType != null) {
                filters.put("event_type", restJobRunEventType);
            }
    
            Integer firstIndex = null;
            Integer lastIndex = null;
    
            // A negative page or size is rejected with 400 before any query runs. For example,
            // page=-1 fails here even when size is absent.
            if ((size != null && size < 0) || (page != null && page < 0)) {
                throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                        "Page number or Size should not be less than zero");
            }
            // Bounds are set only when page and size are both present and size is positive;
            // otherwise both stay null and are passed on as null. Example: page=2, size=10 gives
            // firstIndex=20 and lastIndex=30, while size=0 or a missing page leaves both null. The
            // lastIndex assignment sits inside this block, so firstIndex is set whenever it is
            // added to. The int arithmetic is unchecked, so very large values wrap around.
            if ((page != null && size != null && size > 0 && page >= 0)) {
                firstIndex = size * page;
            
            lastIndex = firstIndex + size;
            }
            IJobRunEventListRespone jobRunEvents=null;
            // Every exception from the event service becomes a 500 carrying its message. That
            // includes a ResponseStatusException, which loses its own status here.
            try {
                jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex, jobRunIds, filters,
                        true);
            } catch (Exception e) {
                log.error(ExceptionUtils.getStackTrace(e));
                log.error(e.getMessage());
                throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
            }
            
            // The event is published only for a non-null result, and the cast expects a
            // JobRunEventListResponseBean. A null result skips the event but is still returned to
            // the client.
            if (null!=jobRunEvents)
            {
            eventPublisher.publishEvent(new ComplianceJobRunEventsRecievedEvent(this, response, uriBuilder, jobId, jobRunId,
                    serverName, serverId, restJobRunEventType, page, size, (JobRunEventListResponseBean) jobRunEvents));
            }
            if (log.isDebugEnabled()) {
                log.debug("[Response] " + jobRunEvents);
            }
            return jobRunEvents;
        }
        // Reached only when the job's object type ID differs from the compliance value tested
        // above.
        throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+jobId);
    }

    /**
     * This method is responsible for updating schedules for a specified job Id.
     * 
     * @param id				{@link Integer}
     * @param scheduleRequest	{@link IUpdateScheduleRequest}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
    @ApiOperation(value = "Updates schedules for a specific compliance job ID.")
    @RequestMapping(value = "/{id}/schedules", method = RequestMethod.PUT, produces = "application/json")
    @ApiResponse(code = 200, message = "Compliance Job schedules updated successfully")
    @ResponseStatus(HttpStatus.OK)
    public void updateSchedules(
            @ApiParam(value = "Specifies the job ID for which the schedule needs to be updated.", required = true) @PathVariable("id") Integer id,
            @ApiParam(name = "update_schedule_request", value = "Specifies the new schedule.", required = true) @Valid @RequestBody(required = true) IUpdateScheduleRequest scheduleRequest, BindingResult bindingResult,
            HttpServletRequest request) throws ResponseStatusException {
    	// Every binding error message is collected, each followed by a space, and each is also
    	// logged. Two errors "A" and "B" give the reason "A B ". The request is rejected with 400
    	// before the service is called.
    	StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,buffer.toString());
		}
		try {
            // A BlException from the service becomes 500. On success the method returns nothing,
            // and the ResponseStatus annotation gives 200 with an empty body.
            complianceJobService.updateSchedules(id, scheduleRequest);
        } catch(BlException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
        }
    }

    /**
     * This method is responsible for deleting a compliance job for a specified job Id.
     * 
     * @param id				{@link Integer}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
    @ApiOperation(value = "Delete a compliance job.")
    @RequestMapping(value = "/{id}", method = RequestMethod.DELETE, produces = "application/json")
    @ApiResponse(code = 200, message = "Compliance Job deletion is successful")
    @ResponseBody
    public IDeleteResponse deleteComplianceJob(
            @ApiParam(value = "Specifies the job ID which you want to delete.", required = true) @PathVariable("id") Integer id,
            HttpServletRequest request) throws ResponseStatusException {
        // Delegates straight to the service and returns its response object, logging it at debug
        // level. Any BlException becomes 500 with its message after the stack trace is logged.
        IDeleteResponse delete_response;
		try {
            delete_response = complianceJobService.deleteJob(id);
            
        } catch(BlException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
        }
		if (log.isDebugEnabled()) {
	        log.debug("[Response] " + delete_response); 
	    }
		return delete_response;
    }
    
    /**
     * This method is responsible for executing compliance job.
     * 
     * @param jobId				{@link Integer}
     * @param executeNowRequest	{@link IExecuteNowRequest}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
	@ApiOperation(value = "Executes compliance job for a specific job ID.", tags = { "compliance-jobs" })
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = "application/json")
	@ApiResponse(code = 200, message = "Execution request is successful")
	@ResponseBody
	public ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(name = "execute_now_request", value = "Specifies the approval infromation and notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) IExecuteNowRequest executeNowRequest, HttpServletRequest request) throws ResponseStatusException {
		// The request body is optional. When it is absent, the ternaries pass null notifications
		// and null approval instead of dereferencing a null request. The service's
		// ExecuteNowResponseBean is returned as is, and a BlException becomes 500 with the
		// original as its cause.
		try {
			return complianceJobService.executeComplianceJob(jobId,
					executeNowRequest == null ? null : executeNowRequest.getNotifications(),
					executeNowRequest == null ? null : executeNowRequest.getApproval());
		} catch (BlException e) {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(), e);
        }
	}

    /**
     * This method is responsible for retriving a compliance job.
     * 
     * @param id				{@link Integer}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
    @ApiOperation(value = "Retrieves the compliance job details for a specific job ID.")
    @RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = "application/json")
    @ApiResponse(code = 200, message = "Compliance Job retrival is successful")
    @ResponseBody
    public IComplianceJobResponse getComplianceJob(
            @ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer id,
            HttpServletRequest request) throws ResponseStatusException {
    	// Access and type are checked first, so a job of another type answers 404 even if the
    	// details query could have read it.
    	Job job = restControllerUtils.jobReadAccessCheck(id);
    	if(! (job instanceof ComplianceJob)) {
    		throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+id);
    	}
    	// Both BlException and SQLException map to 500, and only the message is logged, not the
    	// stack trace.
    	try {  
            return complianceJobService.getComplianceJobDetailsByID(id);
        } catch(BlException | SQLException e) {
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
        }
    }

    /**
     * This method is responsible for creating compliance job on the received
     * request.
     * 
     * @param complianceJobRequest	{@link IComplianceJobCreateRequest}
     * @param bindingResult		{@link BindingResult}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
    @ApiOperation(value = "Creates compliance job for a specified request.")
    @RequestMapping(method = RequestMethod.POST, produces = "application/json")
    @ApiResponse(code = 200, message = "Job created successfully.")
    @ResponseBody
    public IComplianceJobResponse createComplianceJob(
            @ApiParam(name = "compliance_job_create_request", value = "Specifies the details for the new compliance job.", required = true) @Valid @RequestBody(required = true) IComplianceJobCreateRequest complianceJobRequest,
            BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
    	// Schema validation of the request runs before binding errors are examined. The request
    	// must be a MultiReadHttpServletRequest, or the cast throws ClassCastException. An
    	// IOException while validating becomes 500 with its message.
    	try {
			SchemaValidationFilter.validate((MultiReadHttpServletRequest)request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
		}
    	// Binding errors are joined the same way as in updateSchedules, so all of them end up in
    	// one 400 reason, separated by spaces.
    	StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,buffer.toString());
		}
        try {
            IComplianceJobResponse response = complianceJobService.createComplianceJob(complianceJobRequest);
            return response;
        } catch (NotFoundException e) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage());
        } catch(AccessDeniedException e) {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
        } catch (BlException e) {
            // For any other BlException the stack trace is logged, then its cause decides the
            // status. A NotFoundException cause gives 404 with the cause's message, and an
            // AccessDeniedException cause gives 403 with the outer message. A wrapped
            // ResponseStatusException is rethrown with its own status, and anything else gives
            // 500. Example: a BlException wrapping ResponseStatusException(BAD_REQUEST, "x")
            // reaches the client as 400 "x".
            log.error(ExceptionUtils.getStackTrace(e));
            if(e.getCause() instanceof NotFoundException) {
            	throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getCause().getMessage());
            }else if(e.getCause() instanceof AccessDeniedException) {
            	throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
            }else if(e.getCause() instanceof ResponseStatusException){
            	 throw (ResponseStatusException)e.getCause();
            }else {
		         throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
	        }
        }
    }
    
    /**
     * This method is responsible for updating a compliance job on the received
     * request.
     * 
     * @param jobId				{@link Integer}
     * @param complianceJobRequest	{@link IComplianceJobRequest}
     * @param bindingResult		{@link BindingResult}
     * @param request			{@link HttpServletRequest}
     * @throws ResponseStatusException if the request fails.
     */
    @ApiOperation(value = "Updates compliance job for a specified request.")
    @RequestMapping(value = "/{id}", method = RequestMethod.PUT, produces = "application/json")
    @ApiResponse(code = 200, message = "Job updated successfully.")
    @ResponseStatus(HttpStatus.OK)
    public void updateComplianceJob(
            @ApiParam(value = "The ID of the job whose details you want to update.", required = true) @PathVariable("id") Integer jobId,
            @ApiParam(name = "compliance_job_update_request", value = "Patching job update request body.", required = true) @Valid @RequestBody(required = true) IComplianceJobRequest complianceJobRequest,
            BindingResult bindingResult, HttpServletRequest request) throws ResponseStatusException {
    	// Same order as creation: schema check first, then binding errors, then the service call,
    	// with the same cast requirement and the same IOException handling.
    	try {
			SchemaValidationFilter.validate((MultiReadHttpServletRequest)request);
		} catch (IOException e1) {
			log.error(ExceptionUtils.getStackTrace(e1));
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
		}
    	StringBuffer buffer = new StringBuffer();
		if (bindingResult.hasErrors()) {
			for (ObjectError error : bindingResult.getAllErrors()) {
				buffer.append(error.getDefaultMessage() + " ");
				log.error(error.getDefaultMessage());
			}
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,buffer.toString());
		}
        // Each of the three catches logs the stack trace and keeps the exception as the cause.
        // Unlike creation, the cause of a general BlException is not inspected, so a wrapped
        // NotFoundException still yields 500.
        try {        	
            complianceJobService.updateComplianceJob(jobId, complianceJobRequest);
        } catch (NotFoundException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage(), e);
        } catch(AccessDeniedException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage(), e);
        } catch (BlException e) {
            log.error(ExceptionUtils.getStackTrace(e));
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage(), e);
        }
    }
    
    /**
     * This method is responsible for retrieving a job run device list of the ones that ran during a particular compliance job run.
     * 
     * @param jobId				{@link Integer}
     * @param jobRunId			{@link Integer}
     * @param serverName		{@link String}
     * @param serverId			{@link Integer}
     * @param page				{@link Integer}
     * @param size				{@link Integer}
     * 
     * @throws ResponseStatusException if the request fails.
     */
	@ApiOperation(value = "Retrieves the compliance job results for the specific job ID and the associated job run ID for list of servers")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/servers", method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IComplianceJobResultDeviceList getCompliancesJobResultDeviceList(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {
		// The access check and the instanceof test come before verifyJobAndJobRun, so a job of
		// another type answers 404 without its run being checked.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		IComplianceJobResultDeviceList jobResultDeviceList = null;
        if(! (job instanceof ComplianceJob)) {
        	throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+jobId);
        }
        // After the instanceof test the object type ID is also compared. A ComplianceJob whose
        // type ID differs skips the block and gets the 400 at the end of the method.
        RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// 5106 is the object type id of compliance jobs
		if (job.getObjectTypeId() == 5106) {
				// Unlike the events endpoint, server ID and server name are both added when both
				// are given, under the keys device_id and device_name. An absent parameter adds no
				// filter. Only the run ID, not the job ID, goes to the service.
				FilterParams filterParams = new FilterParams();
				if (null != serverId)
					filterParams.addFilter("device_id", serverId);
				if (null != serverName)
					filterParams.addFilter("device_name", serverName);

				// Raw size and page values go to PagingParams in that order, either possibly null.
				// No negative check is made in this method.
				PagingParams pagingParams = new PagingParams(size, page);
				try {
					jobResultDeviceList = complianceJobService.getServerResultsForJobRunId(jobRunId, filterParams,
							pagingParams);
				} catch (BlException e) {
					// The stack trace and the message are logged, then a 500 carries the message.
					log.error(ExceptionUtils.getStackTrace(e));
					log.error(e.getMessage());
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
				}
				if (log.isDebugEnabled()) {
					log.debug("[Response] " + jobResultDeviceList);
				}
				return (jobResultDeviceList);
		}
		// Reached only for a ComplianceJob whose object type ID is not the compliance value, and
		// the answer is 400. A job that is not a ComplianceJob already got 404 above.
		throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
				"The specified Job ID is not of type compliance jobs.");
	}
	
    /**
     * This method is responsible for retrieving a job run rule list of the ones that ran during a particular compliance job run.
     * 
     * @param jobId				{@link Integer}
     * @param jobRunId			{@link Integer}
     * @param serverName		{@link String}
     * @param ruleId			{@link Integer}
     * @param ruleName			{@link String}
     * @param serverId			{@link Integer}
     * @param page				{@link Integer}
     * @param size				{@link Integer}
     * 
     * @throws ResponseStatusException if the request fails.
     */
	@ApiOperation(value = "Retrieves the compliance job rule results for the specific job ID and the associated job run ID for list of servers")
	@RequestMapping(value = "/{id}/jobruns/{run_id}/results/rules", method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code = 200, message = "")
	@ResponseBody
	public IComplianceJobRuleResultList getCompliancesJobRuleResultList(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
			@ApiParam(value = "Specifies the server ID whose details you want to retrieve.", required = false) @RequestParam(value = "server_id", required = false) Integer serverId,
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(value = "Specifies the rule ID whose details you want to retrieve.", required = false) @RequestParam(value = "rule_id", required = false) Integer ruleId,
			@ApiParam(value = "Specifies the rule name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "rule_name", required = false) String ruleName,
			@ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {
		// Same gating as the server results: access check, instanceof test with 404, run check,
		// then the type ID with 400 at the end.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		IComplianceJobRuleResultList jobRunRuleResultList = null;
        if(! (job instanceof ComplianceJob)) {
        	throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job found with ID: "+jobId);
        }
        RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// 5106 is the object type id of compliance jobs
		if (job.getObjectTypeId() == 5106) {
			// Up to four independent filters, each added only when its parameter is present. Given
			// rule_id=12 and nothing else, the filter holds just compliance_rule_id=12. Server ID
			// and server name can both be present, as in the server results.
			FilterParams filterParams = new FilterParams();
			if (null != serverId)
				filterParams.addFilter("device_id", serverId);
			if (null != serverName)
				filterParams.addFilter("device_name", serverName);
			if (null != ruleId)
				filterParams.addFilter("compliance_rule_id", ruleId);
			if (null != ruleName)
				filterParams.addFilter("rule_name", ruleName);
			PagingParams pagingParams = new PagingParams(size, page);
			// Rule results are fetched by run ID alone, with the same size-then-page PagingParams
			// convention. A BlException becomes 500.
			try {
				jobRunRuleResultList = complianceJobService.getRuleResultsForJobRunId(jobRunId, filterParams,
						pagingParams);
			} catch (BlException e) {
				log.error(ExceptionUtils.getStackTrace(e));
				log.error(e.getMessage());
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}
			if (log.isDebugEnabled()) {
				log.debug("[Response] " + jobRunRuleResultList);
			}
			return (jobRunRuleResultList);
		}
		throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
				"The specified Job ID is not of type compliance jobs.");
	}
    
    /**
     * This method is responsible for creating a compliance remediation job for a particular compliance job run.
     * 
     * @param complianceJobRemediationRequest				{@link IRemediateComplianceJobRequest}
     * @param bindingResult				{@link BindingResult}
     * @param request				{@link HttpServletRequest}
     * 
     * @throws ResponseStatusException if the request fails.
     */
	@ApiOperation(value = "Creates compliance remediation job")
	@RequestMapping(value = "/remediate", method = RequestMethod.POST, produces = "application/json")
	@ApiResponse(code = 200, message = "Compliance Remediation job created successfully")
    @ResponseStatus(HttpStatus.OK)
	@ResponseBody
	public IComplianceRemediationJobReponse remediate(
			@ApiParam(name = "remediation_request", value = "Specifies the compliance remediation request.", required = true) @Valid @RequestBody(required = true)IRemediateComplianceJobRequest complianceJobRemediationRequest,
			BindingResult bindingResult,HttpServletRequest request
			) throws ResponseStatusException {
    		// Steps run in a fixed order: schema validation, binding errors, the run lookup, the
    		// access and type checks, service-side request validation, and only then remediation
    		// job creation.
    		try {
    			SchemaValidationFilter.validate((MultiReadHttpServletRequest)request);
    		} catch (IOException e1) {
    			log.error(ExceptionUtils.getStackTrace(e1));
    			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
    		}
    		StringBuffer buffer = new StringBuffer();
    		if (bindingResult.hasErrors()) {
    			for (ObjectError error : bindingResult.getAllErrors()) {
    				buffer.append(error.getDefaultMessage() + " ");
    				log.error(error.getDefaultMessage());
    			}
    			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,buffer.toString());
    		}
	    	try { 
	    		// The run is found through the platform's job run service singleton rather than an
	    		// injected field. A null result yields 400. That ResponseStatusException is not
	    		// one of the types caught below, so it leaves the method with its own status.
	    		JobRun jobRun =ServiceService.getInstance().getJobRunService().findById(complianceJobRemediationRequest.getJobRunId());
	    		if(jobRun==null) {
	    			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Provide the correct associated job run ID.");
	    		}
	        	// Access is checked on the job that owns the run, found through the run's job key,
	        	// so the caller needs read access to that job.
	        	Job job = RestControllerUtils.jobReadAccessCheck(jobRun.getJobKey()); 
	        	// A run of another kind of job gives 404, naming the run ID rather than a job ID.
	        	// The ComplianceJob cast in the creation call below relies on this test.
	        	if(! (job instanceof ComplianceJob)) {
	        		throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job Run found with ID: "+jobRun.getJobRunId());
	        	}
	        	// The service validates the request only after the job type is known and before
	        	// anything is created. Its exceptions go through the same catches as creation.
	        	complianceJobService.validateIRemediateComplianceJobRequest(complianceJobRemediationRequest);
	        	IComplianceRemediationJobReponse response=complianceJobService.createRemediationJob(complianceJobRemediationRequest, (ComplianceJob)job);
	            return response;
        	}catch(AccessDeniedException e) {
                throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
            } catch (NotFoundException e) {
                throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage());
            } catch (BlException e) {
            	// Same cause-based mapping as in createComplianceJob, plus one branch: any other
            	// non-null cause gives 500 with the cause's message. Only a BlException with no
            	// cause reports its own message.
            	log.error(ExceptionUtils.getStackTrace(e));
            	if(e.getCause() instanceof NotFoundException) {
            		throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getCause().getMessage());
            	}else if(e.getCause() instanceof AccessDeniedException) {
            		throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
            	}else if(e.getCause() instanceof ResponseStatusException){
            		 throw (ResponseStatusException)e.getCause();
            	}else if(null!=e.getCause()) {
            		throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getCause().getMessage());
            	}else{
		            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
            	}
            }
    }
    
    /**
     * This method is responsible for creating asynchronous remediation job.
     * 
     * @param complianceJobRemediationRequest				{@link IRemediateComplianceJobAsyncRequest}
     * @param bindingResult				{@link BindingResult}
     * @param request				{@link HttpServletRequest}
     * 
     * @throws ResponseStatusException if the request fails.
     */
	@ApiOperation(value = "Creates asynchronous compliance remediation job")
	@RequestMapping(value = "/remediate-async", method = RequestMethod.POST, produces = "application/json")
	@ApiResponse(code = 200, message = "Compliance Remediation job created asynchronous is successfull.")
    @ResponseStatus(HttpStatus.OK)
	@ResponseBody
	public String remediateAsync(
			@ApiParam(name = "remediation_request", value = "Specifies the asynchronous compliance remediation request.", required = true) @Valid @RequestBody(required = true)IRemediateComplianceJobAsyncRequest complianceJobRemediationRequest,
			BindingResult bindingResult,HttpServletRequest request
			) throws ResponseStatusException {
    		// Same validation, run lookup, access check and type test as the synchronous
    		// remediate, and a null run likewise gives 400.
    		try {
    			SchemaValidationFilter.validate((MultiReadHttpServletRequest)request);
    		} catch (IOException e1) {
    			log.error(ExceptionUtils.getStackTrace(e1));
    			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e1.getMessage());
    		}
    		StringBuffer buffer = new StringBuffer();
    		if (bindingResult.hasErrors()) {
    			for (ObjectError error : bindingResult.getAllErrors()) {
    				buffer.append(error.getDefaultMessage() + " ");
    				log.error(error.getDefaultMessage());
    			}
    			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,buffer.toString());
    		}
	    	try { 
	    		JobRun jobRun =ServiceService.getInstance().getJobRunService().findById(complianceJobRemediationRequest.getJobRunId());
	    		if(jobRun==null) {
	    			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"Provide the correct associated job run ID.");
	    		}
	        	Job job = RestControllerUtils.jobReadAccessCheck(jobRun.getJobKey());  	
	        	if(! (job instanceof ComplianceJob)) {
	        		throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Compliance Job Run found with ID: "+jobRun.getJobRunId());
	        	}
	        	complianceJobService.validateIRemediateComplianceJobRequest(complianceJobRemediationRequest);
	        	// The random UUID is the handle the client polls with. The placeholder JSON is
	        	// cached before the work is handed off, so a status request made right after this
	        	// response finds an entry instead of a 404.
	        	String uniqueOperationId = UUID.randomUUID().toString();
	        	cacheManager.put(uniqueOperationId,"{ \"message\" : \"Job in progress\" }");
	        	// The caller's current session is read here, on the request thread, and passed in
	        	// explicitly. The operation ID passed with it is the cache key that the status
	        	// endpoint reads.
	        	Session sessionObj = ServiceManager.getInstance().getSessionService().getCurrentSession();
	        	complianceJobService.createRemediationJobAsync(complianceJobRemediationRequest,(ComplianceJob)job,uniqueOperationId,sessionObj);
	            // The body is a hand-built JSON string holding only the operation ID. It is
	            // returned once the hand-off call completes, and exceptions thrown before that
	            // point still map to HTTP errors below.
	            return "{ \"id\" : \"" + uniqueOperationId + "\" }";
        	}catch(AccessDeniedException e) {
                throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
            } catch (NotFoundException e) {
                throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage());
            } catch (BlException e) {
            	// Unlike the synchronous version, a cause of any other type is not consulted, and
            	// the 500 carries the outer message.
            	log.error(ExceptionUtils.getStackTrace(e));
            	if(e.getCause() instanceof NotFoundException) {
            		throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getCause().getMessage());
            	}else if(e.getCause() instanceof AccessDeniedException) {
            		throw new ResponseStatusException(HttpStatus.FORBIDDEN,e.getMessage());
            	}else if(e.getCause() instanceof ResponseStatusException){
            		 throw (ResponseStatusException)e.getCause();
            	}else {
		            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
            	}
            }
    }
	
    /**
     * This method is responsible for returning the cached result of an asynchronous remediation job.
     * 
     * @param cacheKey
     *            {@link String}
     * @param response
     *            {@link HttpServletResponse}
     * @param uriBuilder
     *            {@link UriComponentsBuilder}
     * 
     * @throws ResponseStatusException
     *             if the request fails.
     */
	@ApiOperation(value = "Returns job response of created remediation job.")
	@RequestMapping(value = "/remediate-async/{cacheKey}", method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code = 200, message = "Returns job response or exception response of created asynchronous compliance remediation job.")
	@ResponseBody
	public Object getRemediateAsyncStatusById(			
			@ApiParam(value = "Returns job response or exception response of created asynchronous compliance remediation job.", required = true) @PathVariable("cacheKey") String cacheKey,
			HttpServletResponse response, UriComponentsBuilder uriBuilder
			) throws ResponseStatusException {    	
    	// The path value is the UUID returned by remediate-async, and there are three outcomes. No
    	// entry gives 404. A stored ResponseStatusException is rethrown, so the client sees that
    	// failure's own status and reason. Anything else, including the placeholder string cached
    	// at submission, is returned as the body unchanged.
    	Object objectToReturn=cacheManager.get(cacheKey);
    	if(null==objectToReturn){
    		throw new ResponseStatusException(HttpStatus.NOT_FOUND,"Job associated passed id does not exist.");
    	}else if(objectToReturn instanceof ResponseStatusException){
    		 throw (ResponseStatusException)objectToReturn;
    	}else {
			return objectToReturn;
    	}
    }

    @ApiOperation(value = "Retrieves the details of all compliance jobs, matching any filter criteria.")
    @RequestMapping(method = RequestMethod.GET, produces = "application/json")
    @ApiResponse(code = 200, message = "")
    @ResponseBody
    public ComplianceJobsListResponseBean getAllComplianceJobs(
            @ApiParam(value = "Filter for the compliance job group ID based on which the search must be run.", required = false) @RequestParam(value = "group_id", required = false) Integer groupId,
            @ApiParam(value = "Filter for the compliance job name based on which the search must be run.", required = false) @RequestParam(value = "name", required = false) String complianceJobName,
            @ApiParam(value = "Filter for compliance jobs created after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "from_date_created", required = false) String fromDateCreated,
            @ApiParam(value = "Filter for compliance jobs created before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "to_date_created", required = false) String toDateCreated,
            @ApiParam(value = "Filter for compliance jobs modified after this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "from_date_modified", required = false) String fromDateModified,
            @ApiParam(value = "Filter for compliance jobs modified before this date. Date format, 'yyyy-MM-dd HH:mm:ss'", required = false) @RequestParam(value = "to_date_modified", required = false) String toDateModified,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) {
        // Each string filter is added only when it has non-whitespace content, so name="  " is
        // ignored just like a missing name. group_id is added whenever present, even when zero.
        // Date strings are passed on unparsed, and their format is not checked here.
        FilterParams filterParams = new FilterParams();
        if (StringUtils.isNotBlank(complianceJobName)) {
            filterParams.addFilter("name", complianceJobName);
        }
        if (StringUtils.isNotBlank(fromDateCreated)) {
            filterParams.addFilter("from_date_created", fromDateCreated);
        }
        if (StringUtils.isNotBlank(toDateCreated)) {
            filterParams.addFilter("to_date_created", toDateCreated);
        }
        if (StringUtils.isNotBlank(fromDateModified)) {
            filterParams.addFilter("from_date_modified", fromDateModified);
        }
        if (StringUtils.isNotBlank(toDateModified)) {
            filterParams.addFilter("to_date_modified", toDateModified);
        }
        if (groupId != null) {
            filterParams.addFilter("group_id", groupId);
        }
        // Paging goes to PagingParams as size then page. A BlException gives 500 with its message,
        // logged without a stack trace.
        try {
           return complianceJobService.getAllComplianceJobDetails( filterParams, new PagingParams(
                    size, page));
        } catch (BlException e) {
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,e.getMessage());
        }
    }
 }
