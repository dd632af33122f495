/*
 * Runs a patching job on demand through a PATCH request to the v2 patching-jobs path. The job ID
 * comes from the path, and an optional request body carries approval and callback details. The
 * work is handed to RestPatchingJobService, and its result is returned as JSON. A BlException is
 * sorted into 403 or 500 by its direct cause. Of the injected services, the handler here uses only
 * the patching job service and the logger.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.service.RestJobRunEventService;
import com.zaldetra.bladelogic.rest.service.RestJobRunService;
import com.zaldetra.bladelogic.rest.service.RestPatchingJobResultsService;
import com.zaldetra.bladelogic.rest.service.RestPatchingJobService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.http.HttpStatus;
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
@RequestMapping("//api/v2/patching-jobs")
@Api(value = "Patching Jobs", description = "APIs for executing patching jobs", tags = "patching-jobs")
public class PatchingJobsV2 {

	private Logger log = RestLoggerUtil.getLogger(PatchingJobsV2.class);
	private ApplicationEventPublisher eventPublisher;
	private RestJobRunService jobRunService;
	private RestPatchingJobService patchingJobService;
	private RestJobRunEventService jobRunEventService;
	private RestPatchingJobResultsService patchingJobResultService;

	/**
	 * Spring injects all five collaborators through this constructor; the handler shown reads only
	 * patchingJobService.
	 */
	@Autowired
	public PatchingJobsV2(ApplicationEventPublisher eventPublisher, RestJobRunService jobRunService,
			RestPatchingJobService patchingJobService, RestJobRunEventService jobRunEventService,
			RestPatchingJobResultsService patchingJobResultService) {
		this.eventPublisher = eventPublisher;
		this.jobRunService = jobRunService;
		this.patchingJobService = patchingJobService;
		this.jobRunEventService = jobRunEventService;
		this.patchingJobResultService = patchingJobResultService;

	}

	/**
	 * PATCH is used as the run-now verb, so the call starts a job run rather than editing the job
	 * definition.
	 */
	@ApiOperation(value = "Executes patching job for a specific job ID.", tags = "patching-jobs")
	@ApiResponse(code = 200, message = "Patching Job execution request is successful")
	@RequestMapping(value = "/{id}", method = RequestMethod.PATCH, produces = "application/json")
	public @ResponseBody ExecuteNowResponseBean updateNow(
			@ApiParam(value = "Specifies the patching job ID to be executed.", required = true) @PathVariable("id") Integer id,
			@ApiParam(name = "execute_now_request", value = "Specifies the approval information and notification URL parameters to be provided as a callback.", required = false) @RequestBody(required = false) IExecuteNowRequest executeNowRequest,
			HttpServletRequest request) throws ResponseStatusException {
		try {
			return this.patchingJobService.executePatchingJob(id, executeNowRequest);
		} catch (BlException e) {
			// The full stack trace and then the message are logged as two separate error entries.
			this.log.error(ExceptionUtils.getStackTrace(e));
			this.log.error(e.getMessage());
			// Only the direct cause is checked, so an AccessDeniedException nested one level
			// deeper still falls through to the 500 branch.
			if (e.getCause() instanceof AccessDeniedException) {
				// An access failure becomes 403, and the original exception stays attached as the
				// cause.
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
			} else {
				// Any other service failure becomes 500 with the service message, and the
				// exception is not chained to the response exception.
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
			}

		}
	}
}
