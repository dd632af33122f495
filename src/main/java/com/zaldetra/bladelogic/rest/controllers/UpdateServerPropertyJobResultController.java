/*
 * Serves GET requests for the results of one run of an update server property job and returns the
 * result device list as JSON. The handler first gets the job through restControllerUtils and
 * checks the job and run IDs. It then answers 404 for any job that is not an
 * UpdateServerPropertyJob. The optional query parameters become a FilterParams object, which is
 * passed with the page, size and job to RestJobRunService.getResults. Checked failures from that
 * call are logged and answered with 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.updateserver.UpdateServerPropertyJob;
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

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@CrossOrigin
@RestController
@RequestMapping({ "//api/v1/usp-jobs/{id}/jobruns/{run_id}/results" })
@Api(tags = {
		"update-server-property-jobs" }, description = "APIs for retrieving update server property jobs results")
public class UpdateServerPropertyJobResultController {

	private Logger log = RestLoggerUtil.getLogger(UpdateServerPropertyJobResultController.class);
	private RestJobRunService jobRunService;
	private RestControllerUtils restControllerUtils;

	@Autowired
	public UpdateServerPropertyJobResultController(RestJobRunService jobRunService,
			RestControllerUtils restControllerUtils) {
		this.jobRunService = jobRunService;
		this.restControllerUtils = restControllerUtils;
	}

	// Every query parameter is optional, so a missing one arrives as null. Page and size are
	// forwarded as they are, including null.
	@ApiOperation("Retrieves the USP job results for the specific job ID and the associated job run ID.")
	@RequestMapping(method = RequestMethod.GET,
			produces = { MediaType.APPLICATION_JSON_VALUE })
	@ApiResponse(code = 200, message = "Results retrieved successfully.")
	public @ResponseBody IJobResultDeviceList getSnapShotResults(
			@ApiParam(value = "Specifies the job ID whose details you want to retrieve.",
					required = true) @PathVariable(value = "id") Integer jobId,
			@ApiParam(value = "Specifies the job run ID whose details you want to retrieve.",
					required = true) @PathVariable(value = "run_id") Integer jobRunId,
			@ApiParam(
					value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.",
					required = false) @RequestParam(value = "server_name", required = false) String serverName,
			@ApiParam(
					value = "Specifies whether to retrieve job run results for which the has_error flag is set.",
					required = false) @RequestParam(value = "has_errors", required = false) Boolean isErrors,
			@ApiParam(
					value = "Specifies whether to retrieve job run results for which the has_warning flag is set.",
					required = false) @RequestParam(value = "has_warnings", required = false) Boolean isWarnings,
			@ApiParam(
					value = "Specifies whether to retrieve job run results for which the has_reboot flag is set.",
					required = false) @RequestParam(value = "has_reboot", required = false) Boolean isReboot,
			@ApiParam(
					value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.",
					required = false) @RequestParam(value = "page", required = false) Integer page,
			@ApiParam(value = "The number of items to be displayed on one page.",
					required = false) @RequestParam(value = "size", required = false) Integer size,
			HttpServletResponse response, UriComponentsBuilder uriBuilder) {

		FilterParams filters = new FilterParams();
		// The returned job is used for the type check below and is then passed on to the results
		// service.
		Job job = restControllerUtils.jobReadAccessCheck(jobId);
		RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);
		// instanceof is false for null as well, so a null job also ends here with 404. For
		// example, a valid ID of another job type gives 404 with a message naming that ID.
		if (!(job instanceof UpdateServerPropertyJob))
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Update Server Property (USP) Job found with ID: " + jobId);

		// A blank or all-whitespace name is ignored; any other name is stored untrimmed under the
		// device_name key.
		if (serverName != null && !serverName.trim().isEmpty())
			filters.addFilter("device_name", serverName);
		// Flags are stored as 1 or 0, so has_errors=true becomes is_errors=1. A false value still
		// adds a filter with 0, unlike an absent parameter, which adds none.
		if (isErrors != null)
			filters.addFilter("is_errors", isErrors ? 1 : 0);
		if (isWarnings != null)
			filters.addFilter("is_warnings", isWarnings ? 1 : 0);
		if (isReboot != null)
			filters.addFilter("is_reboot", isReboot ? 1 : 0);

		// Only BlException, IOException and SQLException are caught here. Each becomes a 500 whose
		// reason is the exception message, while any other runtime exception passes through
		// unchanged.
		try {
			IJobResultDeviceList jobResultList = jobRunService.getResults(jobRunId, page, size, filters, job);
			return jobResultList;
		} catch (BlException | IOException | SQLException e) {
			log.error(e.getMessage());
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}
	}

}
