/*
 * Serves a GET endpoint that returns per-device results of one agent installer job run, optionally
 * narrowed by server name and by error, warning and reboot flags, and optionally paged. The job is
 * loaded through a read-access check, and the job and run ids pass through a static verification
 * helper. A job of another type is turned away with HTTP 400. The remaining parameters are then
 * collected into a FilterParams and given to the job run service, and checked service exceptions
 * surface as HTTP 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.bundleinstaller.model.job.agentinstallerjob.AgentInstallerJob;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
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
@RequestMapping("//api/v1/agent-installer-jobs/{id}/jobruns/{run_id}/results")
@Api(tags="agent-installer-jobs",description="APIs for retrieving agent installer jobs results")
public class AgentInstallerJobResultController {
	
	/**
	 * Logger from the project's logging helper, written to only when the service call fails.
	 */
	private Logger log = RestLoggerUtil.getLogger(AgentInstallerJobResultController.class);
	
	private RestJobRunService jobRunService;
	private RestControllerUtils restControllerUtils;
	
	/**
	 * Spring injects the job run service and the controller helper here.
	 */
	@Autowired
	public AgentInstallerJobResultController(RestJobRunService jobRunService,RestControllerUtils restControllerUtils) {
		this.jobRunService = jobRunService;
		this.restControllerUtils = restControllerUtils;
	}
	
	/**
	 * Optional query parameters arrive as null when absent; page and size reach the service
	 * unchanged in that case.
	 */
	@ApiOperation(value = "Retrieves the Agent Installer job results for the specific job ID and the associated job run ID.")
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
		
		// Filled only with entries for parameters the client actually sent.
		FilterParams filters = new FilterParams();
		
		// The job returned by the read-access check is reused for the type test and the service
		// call, so this call must come first.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		
		//if given job id is of agent installer job
		if(!(job instanceof AgentInstallerJob)) {
			// Any job type other than AgentInstallerJob is answered with 400, naming the id the
			// client asked for.
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No Agent Installer Job found with ID: " + jobId);
		}
	
		//server filter
		if(serverName != null && !serverName.trim().isEmpty()) {
			// Whitespace-only input such as "  " is ignored; otherwise the name is added exactly
			// as received.
			filters.addFilter("device_name",serverName);
		}
		
		if(isErrors != null) {
			// Flags are stored as integers, e.g. has_warnings=false adds is_warnings=0; leaving a
			// flag out leaves it unfiltered.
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
			// The service receives the run id, page, size, the filter set and the already-loaded
			// job.
			jobResultList = jobRunService.getResults(jobRunId,page,size,filters,job);
		} catch (BlException | IOException | SQLException e) {
			// The message alone is logged, with no stack trace, and it is reused as the 500
			// reason.
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
		
		return jobResultList;	
	}

}
