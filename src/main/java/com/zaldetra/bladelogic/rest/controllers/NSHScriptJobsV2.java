/*
 * Provides one PATCH endpoint that runs an NSH script job by ID. It forwards the job ID and an
 * optional execution request body to the injected job service and returns the service's response
 * bean as JSON. A BlException from the service is rethrown as a 500 ResponseStatusException
 * carrying the original message and cause.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.service.RestNSHScriptJobService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The controller lives under the v2 route prefix, and its only collaborator arrives through the
 * constructor, so it cannot be built without the job service.
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v2/nshscript-jobs")
@Api(tags = { "nsh-script-jobs" }, value = "NSH Script Jobs", description = "APIs for executing nsh script jobs")
public class NSHScriptJobsV2
{
	// Assigned once by the constructor and afterwards only read, by updateNow.
	private RestNSHScriptJobService nshScriptJobService;

	// Spring calls this constructor with the RestNSHScriptJobService bean when creating the
	// controller.
	@Autowired
	public NSHScriptJobsV2(RestNSHScriptJobService nshScriptJobService)
	{
        this.nshScriptJobService = nshScriptJobService;
	}

    // The body is optional, so executeNowRequest is null when the client sends none and is
    // forwarded to executeNSHScriptJob as null. jobId binds to an Integer, so a non-numeric path
    // segment fails conversion before this method runs.
    @ApiOperation(value = "Executes nsh script job for a specific job ID.", tags = { "nsh-script-jobs" })
    @RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "Execution request is successful")
    public @ResponseBody ExecuteNowResponseBean updateNow(
    		@ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") final Integer jobId,
    		@ApiParam(name = "execute_now_request", value = "Specifies the approval information and notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) final IExecuteNowRequest executeNowRequest,
            HttpServletRequest request)
                    throws ResponseStatusException
    {
        ExecuteNowResponseBean executeNowResponseBean;
        try
        {
        	executeNowResponseBean = nshScriptJobService.executeNSHScriptJob(jobId, executeNowRequest);
        }
        catch (BlException e)
        {
            // Forces the status to 500 for any BlException while keeping its message and cause for
            // the error response.
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        
        return executeNowResponseBean;
    }
}
