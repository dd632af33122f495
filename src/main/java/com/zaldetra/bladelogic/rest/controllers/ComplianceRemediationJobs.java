/*
 * Serves GET api/v1/compliance-remediation-jobs/{id}, which returns the remediation job response
 * the service builds for that job. The job id must be present and positive; otherwise the handler
 * answers 400 without checking access or calling the service. A valid id goes through the job
 * read-access check and then the service lookup. A SQLException or BlException from the lookup is
 * logged and turned into a 500. Springfox leaves this controller out of the generated API
 * documentation.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.results.IComplianceRemediationJobResponse;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.service.RestComplianceRemediationJobService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.sql.SQLException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.util.UriComponentsBuilder;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@CrossOrigin
@RestController
@RequestMapping(value = "//api/v1/compliance-remediation-jobs")
@Api(value = "Compliance Remediation Jobs", description = "APIs for retrieving, creating, updating, executing or deleting compliance remediation jobs")

/* 
 * Controller class that handles REST API requests at the URI: /api/v1/compliance-remediation-jobs
*/

public class ComplianceRemediationJobs {
	
	/**
	 * Log4j2 logger
	 */
	private Logger log = RestLoggerUtil.getLogger(ComplianceRemediationJobs.class);
	
	/**
	 * Service layer class
	 */
	private RestComplianceRemediationJobService remJobService;
	/**
	 * Supplies the job read-access check that runs before the service lookup.
	 */
	private RestControllerUtils restControllerUtils;

	/**
	 * Spring injects both collaborators through this constructor.
	 */
	@Autowired
	public ComplianceRemediationJobs(RestComplianceRemediationJobService remJobService, RestControllerUtils restControllerUtils) 
	{
		this.remJobService = remJobService;
		this.restControllerUtils = restControllerUtils;		
	}
	
	/**
	 * Gets Compliance Remediation Job details with the provided job ID.
	 * 
	 * @param jobId - ID of the compliance remediation job
	 * @param response
	 * @param uriBuilder
	 * @return Compliance Remediation Jobs - JSON representation of the fetched Compliance Remediation Jobs with the provided ID
	 * @throws ResponseStatusException - Gets thrown with a valid status for all exceptions and details inside json
	 */
	@ApiOperation(value = "Retrieves the compliance remediation job for the specific job ID.")
	@RequestMapping(value = "/{id}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "")
	public @ResponseBody IComplianceRemediationJobResponse getComplianceRemediationJob(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {
		
		IComplianceRemediationJobResponse remediationResponse = null;

        // Null, zero and negative ids are all rejected here; for example, /0 or /-5 goes straight
        // to the 400 branch.
        if (jobId != null && jobId > 0) {
        	// Access is checked for the id before the service is asked for the job.
        	restControllerUtils.jobReadAccessCheck(jobId);
        	log.info("Finding compliance remediation job for " + jobId);
        	try
        	{
        		remediationResponse = this.remJobService.getComplianceRemediationJob(jobId);
        	}
        	catch(SQLException | BlException  ex)
        	{
        		// The full stack trace is logged here because the 500 thrown below carries only
        		// the message, not the exception as its cause.
        		log.error(ExceptionUtils.getStackTrace(ex));
        		log.error(ex.getMessage());
        		throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, ex.getMessage());
        	}     	
        } else {
        	throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid job id passed");
        }
		// This line is reached only after a successful lookup and returns whatever the service
		// produced.
		return remediationResponse;
	}
}
