/*
 * Declares the metrics data service: whole-table and per-deployment row reads, per-parameter time
 * series in multi- and single-deployment shapes, cleanup and growth history, and read and delete
 * access to daily and weekly cleanup staging records. Every method except the two staging deletes
 * declares ResponseStatusException, so implementations can carry an HTTP status with a failure.
 */
package com.zaldetra.bladelogic.rest.sqlite.services;

import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBCleanupTotalRecsDeletedInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBGrowthHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBWeeklyCleanupInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListDBCleanupHistory;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageDailyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageWeeklyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsMultiDeploymentDataModelInfo;
import com.zaldetra.bladelogic.rest.sqlite.models.IMetricsSingleDeploymentDataModelInfo;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public interface IMetricsSQLiteService {
    
    public List<IMetricsDataModelInfo> getAllDataREST() 
    throws ResponseStatusException;
    
    public List<IMetricsDataModelInfo> getLast1kRecordsREST() 
    throws ResponseStatusException;
    
    public List<IMetricsDataModelInfo> getMetricsDataByDeployIdREST(int deployId) 
    throws ResponseStatusException;
    
    /**
     * Returns one structure holding a deployment map plus a data list covering all deployments,
     * while getParameterValuesByDeployment returns a flat date/value list for a single deployId.
     */
    public IMetricsMultiDeploymentDataModelInfo getParameterValues(String parameterName, boolean last24hr) 
    throws ResponseStatusException;
    
    public List<IMetricsSingleDeploymentDataModelInfo> getParameterValuesByDeployment(String parameterName, int deployId) 
    throws ResponseStatusException;
    
    public IMetricsListDBCleanupHistory getDBMClenupDeletedHistory() 
    throws ResponseStatusException;
    
    public List<IMetricsDBGrowthHistory> getDBGrowthHistory() 
    throws ResponseStatusException;
    
    public List<IMetricsDBGrowthHistory> getDBMDeltaGrowthHistory() 
    throws ResponseStatusException;
    
    /**
     * Returns the staging entity type directly, unlike the history methods, which return info
     * interfaces.
     */
    public MetricsStageDailyCleanupEntity getLastDailyCleanupRecord() 
    throws ResponseStatusException;
    
    public List<IMetricsDBCleanupTotalRecsDeletedInfo> getAllDailyStaged() 
    throws ResponseStatusException;
    
    /**
     * Declares no ResponseStatusException, unlike the reads around it.
     */
    public void deleteAllDailyCleanupStaging();
    
    public MetricsStageWeeklyCleanupEntity getLastWeeklyCleanupRecord() 
    throws ResponseStatusException;
    
    public List<IMetricsDBWeeklyCleanupInfo> getAllWeeklyStaged() 
    throws ResponseStatusException;
    
    /**
     * Like the daily delete, it declares no status exception and returns nothing.
     */
    public void deleteAllWeeklyCleanupStaging();
    
}
