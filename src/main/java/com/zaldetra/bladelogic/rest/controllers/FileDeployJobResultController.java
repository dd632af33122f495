/*
 * Serves a GET listing of the per-server results of one run of a file deploy job, with the job id
 * and run id taken from the path. The job-run service and the controller utilities are injected
 * through the constructor. The handler checks read access on the job and verifies the job and run
 * ids together. It rejects any job that is not a FileDeployJob with 400. It then turns the
 * optional query flags into FilterParams and hands them, with the job, to RestJobRunService.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.script.FileDeployJob;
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
@RequestMapping("//api/v1/file-deploy-jobs/{id}/jobruns/{run_id}/results")
@Api(tags = "file-deploy-jobs", description = "APIs for retrieving the file deploy job" )
public class FileDeployJobResultController {
	
    private Logger log = RestLoggerUtil.getLogger(FileDeployJobResultController.class);
	private RestJobRunService jobRunService;
	/**
	 * The instance is needed because jobReadAccessCheck is called on it, while verifyJobAndJobRun
	 * is called statically on the class.
	 */
	private RestControllerUtils restControllerUtils;
	
	@Autowired	
	public FileDeployJobResultController(RestJobRunService jobRunService, RestControllerUtils restControllerUtils) {
		this.jobRunService = jobRunService;
		this.restControllerUtils = restControllerUtils;
	}

    @ApiOperation(value = "Retrieves the File Deploy job run results for the specific job ID and the associated job run ID.")
    @RequestMapping(method = RequestMethod.GET, produces = {MediaType.APPLICATION_JSON_VALUE})
    @io.swagger.annotations.ApiResponse(code = 200, message = "")
    public @ResponseBody
    IJobResultDeviceList getResults(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true)
			@PathVariable("id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true)
			@PathVariable("run_id") Integer jobRunId, 
			@ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required=false)
			@RequestParam(value="server_name", required=false) String serverName,
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_error flag is set.", required=false)
			@RequestParam(value="has_errors", required=false) Boolean isErrors, 
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_warning flag is set.", required=false)
			@RequestParam(value="has_warnings", required=false) Boolean isWarnings, 
			@ApiParam(value = "Specifies whether to retrieve job run results for which the has_reboot flag is set.", required=false)
			@RequestParam(value="has_reboot", required=false) Boolean isReboot, 
			@ApiParam(value="Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required=false)
			@RequestParam(value="page",required=false) Integer page, 
			@ApiParam(value="The number of items to be displayed on one page.", required=false)
			@RequestParam(value="size",required=false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder)  {
		// The returned Job is used twice: for the type check below and as an argument to the
		// service. The access check, the job-run verification and the type check all run outside
		// the try block, so whatever they throw is not converted to 500.
		Job job =restControllerUtils.jobReadAccessCheck(jobId);
		FilterParams filters = new FilterParams();
		
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		
		// A null job also fails instanceof, so it too gets the 400 "No File-Deploy Job found"
		// response.
		if(!(job instanceof FileDeployJob)) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,"No File-Deploy Job found with ID: "+jobId);
		}		
        
		try {
			// A server name that is empty or only whitespace, such as "  ", adds no filter.
			// Otherwise the untrimmed value is used.
			if (serverName != null && !serverName.trim().isEmpty()) {
				filters.addFilter("device_name", serverName);
			}
			if (isErrors != null) {
				// Each flag becomes 1 or 0, and an absent flag adds no filter. So has_errors=false
				// filters on is_errors=0, while omitting it returns rows with either value.
				filters.addFilter("is_errors", isErrors ? 1 : 0);
			}
			if (isWarnings != null) {
				filters.addFilter("is_warnings", isWarnings ? 1 : 0);
			}
			if (isReboot != null) {
				filters.addFilter("is_reboot", isReboot ? 1 : 0);
			}
    	
			// Page and size are passed as given, null included, along with the filters and the
			// resolved job.
			IJobResultDeviceList details = jobRunService.getResults(jobRunId, page, size, filters, job);
			return details;

		} catch (BlException | IOException | SQLException e) { 
            // Checked failures from the service are logged by message only and returned as 500.
            log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
    }
}
