/*
 * Serves read-only GET endpoints under the metrics route that return JSON about application
 * servers, jobs, database cleanup and stored metrics, each backed by one of three injected
 * services. Live status and configuration calls go to the metrics service. Cleanup statistics and
 * maintenance-server settings go to the cleanup service. Stored metrics series and cleanup history
 * come from the SQLite service. Each handler logs entry, makes exactly one service call, logs exit
 * and returns the bean as received. Eight handlers wrap BlException as a 500
 * ResponseStatusException, while four declare BlException and let it propagate.
 */
package com.zaldetra.bladelogic.rest.controllers;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.zaldetra.bladelogic.rest.beans.metrics.DeployOps;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListAppServerStatusInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBCleanupHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBCleanupRecsDeletedInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBStatsInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBWeeklyCleanupInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDatabaseServiceInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListInfrastructureInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListJobManagerInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListJobRunsInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListMServerBlasSettingsBean;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsParametersListInfo;
import com.zaldetra.bladelogic.rest.service.RestMetricsDBCleanupService;
import com.zaldetra.bladelogic.rest.service.RestMetricsService;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsMultiDeploymentDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsSingleDeploymentDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.services.IMetricsSQLiteService;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;

import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The controller is registered only when the DeployOps condition matches, so none of these routes
 * exist otherwise. Literal routes such as /all, /last1krecs, /24hours/{param} and
 * /deployment/{deploymentId} win over the /{param} and /{param}/{deploymentId} templates because
 * Spring prefers the pattern with fewer URI variables. For example, GET /deployment/5 reaches
 * getAllMetricsByServerName, not getAllMetricsDataByParamAndId with param "deployment" and ID 5.
 */
@CrossOrigin
@RestController
@RequestMapping("//api/v1/metrics")
@Api(value = "Metrics", description = "APIs for retrieving application servers metrics data")
@Conditional(DeployOps.class)
public class Metrics
{
    /**
     * Per-instance logger passed to RestLoggerUtil.entryLog and exitLog by every handler; the exit
     * log is written only when the handler returns normally, since a thrown exception leaves
     * before it.
     */
    private Logger log = RestLoggerUtil.getLogger(Metrics.class);

    /**
     * Backs the parameter list, waiting jobs, deployments, infrastructure, job manager and
     * database service endpoints; its calls are the ones declared or caught as BlException.
     */
    @Autowired
    private RestMetricsService mRESTSvc;

    /**
     * Backs database statistics, latest-run and weekly cleanup counts, and maintenance-server BLAS
     * settings; every handler using it wraps BlException as a 500.
     */
    @Autowired
    private RestMetricsDBCleanupService mRESTDBSvc;
    
    /**
     * Backs the stored metrics endpoints (per parameter, per deployment, all records, last
     * records) and the cleanup history; only the history handler catches anything from it.
     */
    @Autowired
    private IMetricsSQLiteService mSQLiteSvc;

    /**
     * Returns the bean the metrics service builds. A BlException is not wrapped here, so it
     * reaches Spring's exception handling directly and the exit log is skipped.
     */
    @ApiOperation(value = "Retrieves the list of all parameters available under metrics.")
    @RequestMapping(path = "/listAllParameters", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available parameters for metrics fetched successfully.")
    public @ResponseBody IMetricsParametersListInfo getListAllParameters() throws BlException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsParametersListInfo listAllParameters = mRESTSvc.getListAllParametersREST();
        RestLoggerUtil.exitLog(log);
        return listAllParameters;
    }

    /**
     * Delegates to getJobsWaitingToRunREST and, like getListAllParameters, lets a BlException
     * escape unwrapped.
     */
    @ApiOperation(value = "Retrieves the list of all jobs waiting to run.")
    @RequestMapping(path = "/listAllJobsWaiting", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available jobs waiting to run data fetched successfully.")
    public @ResponseBody IMetricsListJobRunsInfo getListAllWaitingJobs() throws BlException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListJobRunsInfo listAllJobsWaiting = mRESTSvc.getJobsWaitingToRunREST();
        RestLoggerUtil.exitLog(log);
        return listAllJobsWaiting;
    }
    
    /**
     * Passes false as the second argument of getParameterValues, the only difference from the
     * /24hours handler, which passes true. The path segment is passed as received, so how an
     * unknown parameter name is answered depends on the SQLite service.
     */
    @ApiOperation(value = "Retrieves metrics of all deployments of the parameter specified")
    @RequestMapping(path = "/{param}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available data fetched for the specified parameter.")
    public @ResponseBody IMetricsMultiDeploymentDataModelInfo getAllMetricsDataByParam(@ApiParam(value = "Specifies the parameter name.", required = true) @PathVariable("param") String param) throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsMultiDeploymentDataModelInfo listMetricsDataModel = mSQLiteSvc.getParameterValues(param, false);
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }
    
    /**
     * Same lookup as getAllMetricsDataByParam, with the flag set to true. A request for
     * /24hours/foo lands here with param "foo" rather than on /{param}/{deploymentId}, because
     * this route has one variable against two.
     */
    @ApiOperation(value = "Retrieves metrics of all deployments of the parameter specified of last 24 Hours")
    @RequestMapping(path = "/24hours/{param}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available 24 hours data fetched of the specific server.")
    public @ResponseBody IMetricsMultiDeploymentDataModelInfo getAllMetricsDataByParam24Hours(@ApiParam(value = "Specifies the parameter name.", required = true) @PathVariable("param") String param) throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsMultiDeploymentDataModelInfo listMetricsDataModel = mSQLiteSvc.getParameterValues(param, true);
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }
    
    /**
     * Because deploymentId binds to an int, a non-numeric second segment fails conversion before
     * this method runs. A numeric one is handed with the parameter name to
     * getParameterValuesByDeployment, and the list is returned as received.
     */
    @ApiOperation(value = "Retrieves metrics of the parameter & deployment specified")
    @RequestMapping(path = "/{param}/{deploymentId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available data fetched of the specific deployment by ID.")
    public @ResponseBody List<IMetricsSingleDeploymentDataModelInfo> getAllMetricsDataByParamAndId(@ApiParam(value = "Parameter name", required = true) @PathVariable("param") String param, @ApiParam(value = "Deployment ID", required = true) @PathVariable("deploymentId") int id) throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        List<IMetricsSingleDeploymentDataModelInfo> listMetricsDataModel = mSQLiteSvc.getParameterValuesByDeployment(param, id);
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }    
    
    /**
     * Returns the SQLite service's full record list with no paging or filtering applied in this
     * handler; BlException is declared and propagates unwrapped.
     */
    @ApiOperation(value = "Retrieves all metrics of all Application Server.")
    @RequestMapping(path = "/all", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available metrics data fetched successfully.")
    public @ResponseBody List<IMetricsDataModelInfo> getAllMetrics() throws BlException
    {
        RestLoggerUtil.entryLog(log);
        List<IMetricsDataModelInfo> listMetricsDataModel=mSQLiteSvc.getAllDataREST();
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }
    
    /**
     * The record limit is applied inside getLast1kRecordsREST, not here; this handler takes no
     * parameters and lets BlException propagate.
     */
    @ApiOperation(value = "Retrieves last 1000 metrics records of all deployments")
    @RequestMapping(path = "/last1krecs", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available last 1k records fetched successfully.")
    public @ResponseBody List<IMetricsDataModelInfo> getLast1kRecs() throws BlException
    {
        RestLoggerUtil.entryLog(log);
        List<IMetricsDataModelInfo> listMetricsDataModel=mSQLiteSvc.getLast1kRecordsREST();
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }
    
    /**
     * The lookup key is the int deployment ID from the path, not a server name. A non-integer
     * segment fails conversion before getMetricsDataByDeployIdREST is called.
     */
    @ApiOperation(value = "Retrieves all metrics of the deployment by name")
    @RequestMapping(path = "/deployment/{deploymentId}", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available data fetched of a specific deployment by ID.")
    public @ResponseBody List<IMetricsDataModelInfo> getAllMetricsByServerName(@ApiParam(value = "Metrics of a specific server", required = true) @PathVariable("deploymentId") int deploymentId) throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        List<IMetricsDataModelInfo> listMetricsDataModel =  mSQLiteSvc.getMetricsDataByDeployIdREST(deploymentId);
        RestLoggerUtil.exitLog(log);
        return listMetricsDataModel;
    }
    
    /**
     * Catches BlException from the metrics service and rethrows it as a ResponseStatusException
     * with status 500. The original message and cause are kept, so the error response and logs
     * still carry the service's reason.
     */
    @ApiOperation(value = "Retrieves all deployments of the system configured.")
    @RequestMapping(path = "/listalldeployments", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available deployments details fetched successfully.")
    public @ResponseBody IMetricsListAppServerStatusInfo getAllDeployments() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListAppServerStatusInfo deployment_list;
        try
        {
            deployment_list = mRESTSvc.getAllDeploymentsREST();
        }
        catch (BlException e)
        {
            // The status is fixed at 500 for every BlException here, whatever its cause.
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return deployment_list;
    }
    
    /**
     * Same wrap-to-500 pattern as getAllDeployments, applied to getInfrastructureDetailsREST.
     */
    @ApiOperation(value = "Retrieves Infrastructure Details of all deployments of the system configured.")
    @RequestMapping(path = "/listInfraDetails", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available configured deployments infrastructure details fetched successfully.")
    public @ResponseBody IMetricsListInfrastructureInfo getInfrastructureDetails() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListInfrastructureInfo infra_details_lst;
        try
        {
            infra_details_lst = mRESTSvc.getInfrastructureDetailsREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return infra_details_lst;
    }
    
    /**
     * Same wrap-to-500 pattern, applied to the job manager service details call.
     */
    @ApiOperation(value = "Retrieves Job Manager Details of all deployments of the system configured.")
    @RequestMapping(path = "/listJobManagerServiceDetails", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available configured deployments job manager service details fetched successfully.")
    public @ResponseBody IMetricsListJobManagerInfo getJobManagerServiceDetails() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListJobManagerInfo job_manager_details_lst;
        try
        {
            job_manager_details_lst = mRESTSvc.getJobManagerServiceDetailsREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return job_manager_details_lst;
    }
    
    /**
     * Same wrap-to-500 pattern, applied to getDatabaseServiceREST.
     */
    @ApiOperation(value = "Retrieves Database Service Details of all deployments of the system configured.")
    @RequestMapping(path = "/listDBServiceDetails", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "All available configured deployments database service service details fetched successfully.")
    public @ResponseBody IMetricsListDatabaseServiceInfo getDBServiceDetails() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListDatabaseServiceInfo db_svc_details_lst;
        try
        {
            db_svc_details_lst = mRESTSvc.getDatabaseServiceREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return db_svc_details_lst;
    }
    
    /**
     * The statistics bean comes from the cleanup service's getTotalRecsDBCleanupREST, not from the
     * SQLite store; a BlException becomes a 500.
     */
    @ApiOperation(value = "Retrieves All Database statstics avaliable.")
    @RequestMapping(path = "/db/statistics", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "List out database statistics to analyze database state.")
    public @ResponseBody IMetricsListDBStatsInfo getDBStats() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListDBStatsInfo db_cleanup_info_lst;
        try
        {
            db_cleanup_info_lst = mRESTDBSvc.getTotalRecsDBCleanupREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return db_cleanup_info_lst;
    }
    
    /**
     * Returns the deleted-record counts the cleanup service reports for its latest run; a
     * BlException becomes a 500.
     */
    @ApiOperation(value = "Retrieves number of records deleted in latest dbm cleanup run of DB cleanup.")
    @RequestMapping(path = "/dbcleanup/dailycleanupinfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "Total number of records deleted in the latest dbm run of DB Cleanup.")
    public @ResponseBody IMetricsListDBCleanupRecsDeletedInfo getDBCleanupTotalRecsDeleted() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListDBCleanupRecsDeletedInfo db_cleanup_info_lst;
        try
        {
            db_cleanup_info_lst = mRESTDBSvc.getTotalRecsDeletedLatestRunDBCleanupREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return db_cleanup_info_lst;
    }
    
    /**
     * Unlike the other cleanup endpoints, history is read from the SQLite service, so the caught
     * type is ResponseStatusException rather than BlException.
     */
    @ApiOperation(value = "Retrieves history of DBMCleanup records deleted in dbm cleanup run of DB cleanup.")
    @RequestMapping(path = "/dbcleanup/history", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "Total number of records deleted in the latest dbm run of DB Cleanup.")
    public @ResponseBody IMetricsListDBCleanupHistory getDBCleanupHistory() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListDBCleanupHistory db_cleanup_info_lst;
        try
        {
            db_cleanup_info_lst = mSQLiteSvc.getDBMClenupDeletedHistory();
        }
        catch (ResponseStatusException e)
        {
            // Any status the SQLite service put on its exception is replaced by 500 here, while
            // its message and cause are kept.
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return db_cleanup_info_lst;
    }
    
    /**
     * Calls getWeeklyDBCleanupInfoREST on the cleanup service and wraps its BlException as a 500,
     * the same as the daily endpoint.
     */
    @ApiOperation(value = "Retrieves history of DBMCleanup records deleted in dbm cleanup run of DB cleanup.")
    @RequestMapping(path = "/dbcleanup/weeklycleanupinfo", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "Total number of records deleted in the latest dbm run of DB Cleanup.")
    public @ResponseBody IMetricsListDBWeeklyCleanupInfo getDBWeeklyCleanup() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListDBWeeklyCleanupInfo db_cleanup_info_lst;
        try
        {
            db_cleanup_info_lst = mRESTDBSvc.getWeeklyDBCleanupInfoREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return db_cleanup_info_lst;
    }
    
    /**
     * Reads the maintenance server's BLAS settings through the cleanup service. Although mounted
     * under /dbcleanup, this handler only returns configuration and changes nothing.
     */
    @ApiOperation(value = "Retrieves Maintenance server BLAS configurations.")
    @RequestMapping(path = "/dbcleanup/configs", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    @ApiResponse(code = 200, message = "List out all BLAS setttings of maintenance server.")
    public @ResponseBody IMetricsListMServerBlasSettingsBean getMaintenanceBLASSettings() throws ResponseStatusException
    {
        RestLoggerUtil.entryLog(log);
        IMetricsListMServerBlasSettingsBean msvr_blas_settings;
        try
        {
            msvr_blas_settings = mRESTDBSvc.getMaintenanceBLASInfoREST();
        }
        catch (BlException e)
        {
            throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
        }
        RestLoggerUtil.exitLog(log);
        return msvr_blas_settings;
    }
}
