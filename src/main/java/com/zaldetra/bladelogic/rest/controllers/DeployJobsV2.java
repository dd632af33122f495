/*
 * Serves PATCH api/v2/deploy-jobs/{id}, which asks the deploy job service to execute the job with
 * that id and returns its ExecuteNowResponseBean as JSON. The request body with approval and
 * notification settings is optional, so the service may receive null for it. A BlException from
 * the service becomes HTTP 500 with its message and cause, and other exceptions pass through
 * unchanged.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.service.RestDeployJobService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@CrossOrigin
@RestController
@RequestMapping(value = "//api/v2/deploy-jobs")
@Api(value = "Deploy Jobs", description = "APIs for executing deploy jobs", tags = {"deploy-jobs"})
@Validated
public class DeployJobsV2 {
	
	private Logger log = RestLoggerUtil.getLogger(DeployJobsV2.class);
    
	// This is the only collaborator, and all execution work is delegated to it.
	private RestDeployJobService deployJobService;
	
	// Spring injects the service through this constructor.
	@Autowired
	public DeployJobsV2(RestDeployJobService deployJobService) {
		this.deployJobService = deployJobService;
	}
	
	
	
	/**
	 * Executes a deploy job with the provided job ID.
	 * 
	 * @param jobId [Job ID]
	 * @param executeNowRequest approval information and notification URL parameters
	 * @param request
	 * @return ExecuteNowResponseBean - JSON representation of the execution request result
	 * @throws ResponseStatusException - Status code will be included inside the json response
	 */
	@ApiOperation(value = "Executes deploy jobs for a specific job ID.", tags = {"deploy-jobs"})
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
	@ApiResponse(code = 200, message = "Deploy Job execution request is successful")
	public @ResponseBody 
	ExecuteNowResponseBean ExecuteNow(@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
			@ApiParam(name = "execute_now_request", 
			value = "Specifies the approval information and notification URL parameters to be provided as a callback.",
			required = false) @RequestBody(required = false) IExecuteNowRequest executeNowRequest, HttpServletRequest request
  		) throws ResponseStatusException {
		
		// 1. Execute
		try {
			// The job id is passed on as given: this handler does no null, range or access check
			// of its own before delegating.
			return deployJobService.executeDeployJob(jobId, executeNowRequest);
		} catch (BlException e) {
			// Keeping the BlException as the cause preserves its stack trace for whatever handles
			// the ResponseStatusException.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		}
	}
}
