/*
 * Returns per-server results for one run of a snapshot job. The single GET handler first checks
 * read access to the job, then verifies the job and run pair through RestControllerUtils, and then
 * requires the job to be a SnapshotJob. Only after these checks does it turn the optional query
 * parameters into a FilterParams. RestJobRunService receives the run ID, the raw paging values,
 * the filters and the job itself, and any data-access failure is logged and reported as 500.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.snapshot.SnapshotJob;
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

/**
 * The Class SnapShotJobServerResultController.
 *
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/snapshot-jobs/{id}/jobruns/{run_id}/results/servers")
@Api(tags = "snapshot-jobs", description = "APIs for retrieving snapshot jobs results")
public class SnapShotJobServerResultController {

    /** The RestLogger. */
    private Logger log = RestLoggerUtil.getLogger(SnapShotJobServerResultController.class);

    /**
     * Constructor-injected: jobRunService fetches the results and restControllerUtils supplies the
     * instance-level read access check.
     */
    private RestJobRunService jobRunService;
    private RestControllerUtils restControllerUtils;

    @Autowired
    public SnapShotJobServerResultController(RestJobRunService jobRunService, RestControllerUtils restControllerUtils) {
        this.jobRunService = jobRunService;
        this.restControllerUtils = restControllerUtils;
    }

    /**
     * Gets the snap shot server results.
     *
     * @param jobId the job id
     * @param jobRunId the job run id
     * @param serverName the server name
     * @param isErrors the is errors
     * @param isWarnings the is warnings
     * @param isReboot the is reboot
     * @param page the page
     * @param size the size
     * @param response the response
     * @param uriBuilder the uri builder
     * @return the snap shot server results
     **/

    @ApiOperation(value = "Retrieves the Snapshot job results for the specific job ID and the associated job run ID.")
    @RequestMapping(method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = HttpServletResponse.SC_OK, message = "Results retrieved successfully.")
    @ResponseBody
    public IJobResultDeviceList getSnapShotServerResults(
            @ApiParam(value = "Specifies the job ID whose details you want to retrieve.", required = true) @PathVariable("id") Integer jobId,
            @ApiParam(value = "Specifies the job run ID whose details you want to retrieve.", required = true) @PathVariable("run_id") Integer jobRunId,
            @ApiParam(value = "Specifies the server name whose details you want to retrieve. The search is case-insensitive.", required = false) @RequestParam(value = "server_name", required = false) String serverName,
            @ApiParam(value = "Specifies whether to retrieve job run results for which the has_error flag is set.", required = false) @RequestParam(value = "has_errors", required = false) Boolean isErrors,
            @ApiParam(value = "Specifies whether to retrieve job run results for which the has_warning flag is set.", required = false) @RequestParam(value = "has_warnings", required = false) Boolean isWarnings,
            @ApiParam(value = "Specifies whether to retrieve job run results for which the has_reboot flag is set.", required = false) @RequestParam(value = "has_reboot", required = false) Boolean isReboot,
            @ApiParam(value = "Returns the specified page number of the results. The value starts at 0. By default, all the results are displayed on one page.", required = false) @RequestParam(value = "page", required = false) Integer page,
            @ApiParam(value = "The number of items to be displayed on one page.", required = false) @RequestParam(value = "size", required = false) Integer size,
            HttpServletResponse response, UriComponentsBuilder uriBuilder) {

        // Filters start empty and each optional parameter below adds at most one entry, so with
        // none supplied the service receives an empty filter set.
        FilterParams filters = new FilterParams();

        // The access check runs first and returns the job that the type test and the results query
        // both use.
        Job job = restControllerUtils.jobReadAccessCheck(jobId);

        // This static check of the job and run pair runs after the access check and before the job
        // type test.
        RestControllerUtils.verifyJobAndJobRun(jobId, jobRunId);

        // A job that exists but is of another type is reported as 400, not 404.
        if (!(job instanceof SnapshotJob)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "No SnapShot Job found with ID: " + jobId);
        }

        // A blank or whitespace-only name adds no filter, but a usable name is stored untrimmed,
        // so surrounding spaces reach the filter as sent.
        if (serverName != null && !serverName.trim().isEmpty()) {
            filters.addFilter("device_name", serverName);
        }
        // Each flag filter is added only when its parameter is present; true is stored as 1 and
        // false as 0, so has_errors=false asks for results without errors rather than turning the
        // filter off.
        if (isErrors != null) {
            filters.addFilter("is_errors", isErrors ? 1 : 0);
        }

        if (isWarnings != null) {
            filters.addFilter("is_warnings", isWarnings ? 1 : 0);
        }

        if (isReboot != null) {
            filters.addFilter("is_reboot", isReboot ? 1 : 0);
        }

        try {
            // Page and size go to the service exactly as received, without the negative-value
            // checks used by the smart group members route.
            IJobResultDeviceList jobResultList = jobRunService.getResults(jobRunId, page, size, filters, job);
            return jobResultList;
        } catch (BlException | IOException | SQLException e) {
            // Only the message is logged and the rethrown 500 carries no cause, so the stack trace
            // is not kept at this level.
            log.error(e.getMessage());
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
        }

    }

}
