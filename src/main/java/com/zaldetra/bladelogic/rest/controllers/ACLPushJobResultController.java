/*
 * Serves a GET endpoint that returns the per-device results of one run of an ACL push job,
 * optionally filtered and paged. The handler runs a read-access check that yields the job and
 * passes both ids to a static verification helper. It then rejects jobs of any other type and
 * turns the optional query parameters into a FilterParams set. That set goes to the job run
 * service with the paging values, and service failures are logged and reported as HTTP 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.aclpush.AclPushJob;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@CrossOrigin
@RestController
@RequestMapping("//api/v1/acl-push-jobs/{id}/jobruns/{run_id}/results")
@Api(tags="acl-push-jobs",description="APIs for retrieving acl push jobs results")
public class ACLPushJobResultController {
	
	/**
	 * Logger obtained through the project's logging helper and used only for service failures.
	 */
	private Logger log = RestLoggerUtil.getLogger(ACLPushJobResultController.class);
	
	private RestJobRunService jobRunService;
	private RestControllerUtils restControllerUtils;
	
	/**
	 * Both collaborators are supplied by Spring through constructor injection.
	 */
	@Autowired
	public ACLPushJobResultController(RestJobRunService jobRunService,RestControllerUtils restControllerUtils) {
		this.jobRunService = jobRunService;
		this.restControllerUtils = restControllerUtils;
	}
	
	/**
	 * Page and size are forwarded as given, including null when the client omits them.
	 */
	@ApiOperation(value = "Retrieves the ACL Push job results for the specific job ID and the associated job run ID.")
	@RequestMapping(method = RequestMethod.GET, produces = "application/json")
	@ApiResponse(code=200,message="Results retrieved successfully.")
	public @ResponseBody IJobResultDeviceList getSnapShotServerResults
			(@ApiParam(value="Specifies the job ID whose details you want to retrieve.", required=true) @PathVariable("id") Integer jobId,
			 @ApiParam(value="Specifies the job run ID whose details you want to retrieve.", required=true) @PathVariable("run_id") Integer jobRunId,
			 @ApiParam(value="Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required=false) @RequestParam(value="server_name",required=false) String serverName,
			 @ApiParam(value="Specifies whether to retrieve job run results for which the has_error flag is set.",required=false) @RequestParam(value="has_errors",required=false) Boolean isErrors,
			 @ApiParam(value="Specifies whether to retrieve job run results for which the has_warning flag is set.",required=false) @RequestParam(value="has_warnings",required=false) Boolean isWarnings,
			 @ApiParam(value="Specifies whether to retrieve job run results for which the has_reboot flag is set.",required=false) @RequestParam(value="has_reboot",required=false) Boolean isReboot,
			 @ApiParam(value="Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page." ,required=false) @RequestParam(value="page",required=false) Integer page,
			 @ApiParam(value="The number of items to be displayed on one page.",required=false) @RequestParam(value="size",required=false) Integer size,
			 HttpServletResponse response, UriComponentsBuilder uriBuilder) {
		
		// Starts empty; each query parameter that is supplied below adds one entry.
		FilterParams filters = new FilterParams();
		
		// The access check runs first and supplies the Job object that the type test and the
		// service call both depend on.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		
		//if given job id is of acl push job
		if(!(job instanceof AclPushJob)) {
			// A job of another type gets 400 rather than 404, with the requested id in the
			// message.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No ACL Push Job found with ID: " + jobId);
		}
	
		//server filter
		if(serverName != null && !serverName.trim().isEmpty()) {
			// Null, empty or whitespace-only names add no filter; a name that passes is stored
			// untrimmed.
			filters.addFilter("device_name",serverName);
		}
		
		if(isErrors != null) {
			// Booleans become 1 or 0, e.g. has_errors=true adds is_errors=1; an absent parameter
			// adds no filter, so that flag is not filtered on.
			filters.addFilter("is_errors", isErrors ? 1 : 0);
		}
		
		if(isWarnings != null) {
			filters.addFilter("is_warnings", isWarnings ? 1 : 0);
		}
		
		if(isReboot != null) {
			filters.addFilter("is_reboot", isReboot ? 1 : 0);
		}
		
		IJobResultDeviceList jobResultList;
		
		try {
			// The job already loaded by the access check goes to the service along with the run
			// id, the raw paging values and the filters.
			jobResultList = jobRunService.getResults(jobRunId,page,size,filters,job);
		} catch (BlException | IOException | SQLException e) {
			// Only the message is logged, without the stack trace, and the same message becomes
			// the reason of the 500 response.
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		
		return jobResultList;	
	}
}
