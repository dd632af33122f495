/*
 * Builds database-cleanup metrics by running named queries against the main database and writing
 * snapshots and staged cleanup rows through the injected DataSource. It also serves REST-facing
 * beans that combine live query results with history and staged rows read through the SQLite
 * service. The static dbType, set in the constructor, picks the SQL Server or oracle query variant
 * in every fetch method. Four scheduled methods write rows: growth totals, cleanup history, delta
 * growth, and daily and weekly staging. The two list fields hold the last snapshot written so an
 * unchanged snapshot is not inserted again. dataCollectorRunDBCleanup must read the staged daily
 * rows before it clears and restages them.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.bladmin.BlAdminException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.ServiceNotAvailableException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.shared.db.BlDatabaseType;
import com.zaldetra.bladelogic.rest.beans.metrics.DeployOps;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsCurrentlyRunningDailyDBCleanupInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBCleanupTotalRecsDeletedInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBCleanupTotalRecsInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBGrowthHistory;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDBWeeklyCleanupInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.MaintenanceBLASOptionsEnum;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsCurrentlyRunningDailyDBCleanupInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBCleanupTotalRecsDeletedInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBCleanupTotalRecsInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBModulesEnum;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDBWeeklyCleanupInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListDBCleanupRecsDeletedInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListDBStatsInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListDBWeeklyCleanupInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListMServerBlasSettings;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsMaintenanceBlasInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsUtils;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageDailyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.entities.MetricsStageWeeklyCleanupEntity;
import com.zaldetra.bladelogic.rest.sqlite.services.IMetricsSQLiteService;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.stereotype.Service;

/**
 * Spring creates this bean only when the DeployOps condition matches, so none of the scheduled
 * methods run otherwise.
 */
@Service
@Conditional({DeployOps.class})
public class RestMetricsDBCleanupService {

	private static final Logger LOGGER = LogManager.getLogger(RestMetricsDBCleanupService.class);	
	// The last staged daily list written to m_dbm_cleanup_his, compared with containsAll to skip
	// an unchanged snapshot; it lives only in memory, so it starts empty and the first run after
	// startup writes whenever data exists.
	List<IMetricsDBCleanupTotalRecsDeletedInfo> lastDBCleanupTotalRecsDeleted = new LinkedList<IMetricsDBCleanupTotalRecsDeletedInfo>();
	// The last totals snapshot written to m_dbm_growth_his, used the same way as
	// lastDBCleanupTotalRecsDeleted; a new list replaces it after each write.
	List<IMetricsDBCleanupTotalRecsInfo> lastDBStats = new LinkedList<IMetricsDBCleanupTotalRecsInfo>();
	// Static and shared by every instance; each fetch method checks only for SQLSERVER, so any
	// other database type gets the oracle-named query.
	private static BlDatabaseType dbType = null; 

	@Autowired
	private Environment env;

	@Autowired
	private DataSource dataSource;
	
	@Autowired
	private AuthenticationManager authenticationManager;
	
	// Supplies growth histories, all staged daily and weekly rows, the last staged record used for
	// duplicate checks, and the call that clears daily staging.
	@Autowired
	private IMetricsSQLiteService mSQLiteSvc;
	
	// The database type is read while Spring constructs the bean, so ServiceManager's database
	// service must already be available at that point; the debug line calls toString on it, so a
	// null type fails here only when debug logging is on.
	public RestMetricsDBCleanupService() {
	        dbType = ServiceManager.getInstance().getDatabaseService().getDatabaseType();
	        if (LOGGER.isDebugEnabled()) {
	        	LOGGER.debug("[RESTMetricsDBCleanupService] dbType is initialized as : " + dbType.toString());
	        }
	}
	
	// Live per-module totals come from the main database on each call, while both history lists
	// come from what the scheduled collectors stored earlier.
	public MetricsListDBStatsInfoBean getTotalRecsDBCleanupREST() throws BlException {
		List<IMetricsDBCleanupTotalRecsInfo> totalRecs = getTotalRecs();
		List<IMetricsDBGrowthHistory> growthHis = mSQLiteSvc.getDBGrowthHistory();
		List<IMetricsDBGrowthHistory> deltaGrowthHis = mSQLiteSvc.getDBMDeltaGrowthHistory();
		return new MetricsListDBStatsInfoBean(totalRecs, growthHis, deltaGrowthHis);
	}
	
	// Deleted-row records are the staged copy, not a live query, so they only change after a
	// staging run; the count passed in is the size of that staged list, while the currently
	// running list is queried live.
	public MetricsListDBCleanupRecsDeletedInfoBean getTotalRecsDeletedLatestRunDBCleanupREST() throws BlException {		
		List<IMetricsDBCleanupTotalRecsDeletedInfo> totalRecs = getAllStagedDailyCleanupRecs();
		List<IMetricsCurrentlyRunningDailyDBCleanupInfo> currentlyRunning = fetchCurrentyRunningDailyDBCleanup();
		return new MetricsListDBCleanupRecsDeletedInfoBean(totalRecs,currentlyRunning,totalRecs.size());
	}	
	
	// Reads staged weekly rows only; the count passed in is the size of that list.
	public MetricsListDBWeeklyCleanupInfoBean getWeeklyDBCleanupInfoREST() throws BlException {		
		List<IMetricsDBWeeklyCleanupInfo> totalRecs = getAllStagedWeeklyCleanupRecs();
		return new MetricsListDBWeeklyCleanupInfoBean(totalRecs,totalRecs.size());
	}	
	
	// Every request first runs the weekly staging step and can insert rows into
	// m_stage_weekly_cleanup; a staging failure surfaces as BlException and no settings are
	// returned.
	public MetricsListMServerBlasSettings getMaintenanceBLASInfoREST() throws BlException {		
		stageWeeklyCleanupRecs();
		return new MetricsListMServerBlasSettings(getMaintenanceServerBlasSettings());
	}	
	
	/* Helper Methods */
	
	private List<IMetricsDBCleanupTotalRecsInfo> getTotalRecs() throws BlException {
		// The ResultSet is kept outside the try so the finally block can release it on both
		// success and failure.
		ResultSet rs = null;
		List<IMetricsDBCleanupTotalRecsInfo> totalRecs = new ArrayList<IMetricsDBCleanupTotalRecsInfo>();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		try {
			String sqlQuery = "";
			// The version string is fetched for every database type but is used only in the SQL
			// Server branch.
			String databaseVersion = DBServiceImpl.getDatabaseVersion();

			if (dbType == BlDatabaseType.SQLSERVER) {

				// SQL Server versions matching isOlderDBVersion get the backward-compatible query;
				// all other SQL Server versions get the standard one.
				if (isOlderDBVersion(databaseVersion)) {
					sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_db_cleanup_sql_bkcompatible", params);
				}else {				
					sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_db_cleanup_sql", params);
				}
			}
			else {
				sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_db_cleanup_oracle", params);
			}			
			// The same empty params map is given to getQuery and to the execution call, so these
			// queries take no bound values.
			rs = DBServiceImpl.executeSqlStringNoUpdate(sqlQuery, params);
			
			while (rs.next()) {
				// Each row becomes one bean built straight from the cursor, so rows keep the order
				// the query returns them in.
				totalRecs.add(new MetricsDBCleanupTotalRecsInfoBean(rs));				
			}

		} catch (SQLException | IOException e) {
			// SQLException and IOException are both wrapped in BlException, so callers handle a
			// single exception type.
			throw new BlException("Exception while executing query", e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return totalRecs;
}
	
	// This is a plain substring test, so any version string containing either fragment counts:
	// "10.50.4000" gives true, "12.0.2000" gives false; a null version throws
	// NullPointerException.
	private Boolean isOlderDBVersion(String databaseVersion) {

		if (databaseVersion.contains("10.5") || databaseVersion.contains("10.0")) {
			return true;
		}
		return false;
	}
	
// Reads the daily cleanup records of the latest run in query order; the staging methods compare
// only the last element of this list with the last staged record.
private List<IMetricsDBCleanupTotalRecsDeletedInfo> fetchDailyDBCleanupRecords() throws BlException {
		
		ResultSet rs = null;
		List<IMetricsDBCleanupTotalRecsDeletedInfo> totalRecs = new ArrayList<IMetricsDBCleanupTotalRecsDeletedInfo>();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		String sqlQuery = "";
		try {
			if (dbType == BlDatabaseType.SQLSERVER) {
				sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_deleted_latest_run_daily_db_cleanup_sql", params);
			} else {
				sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_deleted_latest_run_daily_db_cleanup_oracle", params);
			}
			
			rs = DBServiceImpl.executeSqlStringNoUpdate(sqlQuery, params);
			
			while (rs.next()) {
				totalRecs.add(new MetricsDBCleanupTotalRecsDeletedInfoBean(rs));				
			}

		} catch (SQLException | IOException e) {
			throw new BlException("Exception while executing query", e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return totalRecs;
}

// Same query-and-map pattern as the other fetch methods, using the currently-running daily cleanup
// query for the detected database type.
private List<IMetricsCurrentlyRunningDailyDBCleanupInfo> fetchCurrentyRunningDailyDBCleanup() throws BlException {
			
	ResultSet rs = null;
	List<IMetricsCurrentlyRunningDailyDBCleanupInfo> totalRecs = new ArrayList<IMetricsCurrentlyRunningDailyDBCleanupInfo>();
	SPrimitiveHashMap params = new SPrimitiveHashMap();
	String sqlQuery = "";
	try {
		if (dbType == BlDatabaseType.SQLSERVER) {
			sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_currently_running_daily_db_cleanup_sql", params);
		} else {
			sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_currently_running_daily_db_cleanup_oracle", params);
		}
		
		rs = DBServiceImpl.executeSqlStringNoUpdate(sqlQuery, params);
		
		while (rs.next()) {
			totalRecs.add(new MetricsCurrentlyRunningDailyDBCleanupInfoBean(rs));				
		}

	} catch (SQLException | IOException e) {
		throw new BlException("Exception while executing query", e);
	} finally {
		DBServiceImpl.cleanupResources(rs);
	}
	return totalRecs;
}

// Same pattern for weekly cleanup records; as with the daily fetch, staging compares only the
// final element.
private List<IMetricsDBWeeklyCleanupInfo> fetchWeeklyDBCleanupRecords() throws BlException {
	
	ResultSet rs = null;
	List<IMetricsDBWeeklyCleanupInfo> totalRecs = new ArrayList<IMetricsDBWeeklyCleanupInfo>();
	SPrimitiveHashMap params = new SPrimitiveHashMap();
	String sqlQuery = "";
	try {
		if (dbType == BlDatabaseType.SQLSERVER) {
			sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_deleted_weekly_db_cleanup_sql", params);
		} else {
			sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_total_recs_deleted_weekly_db_cleanup_oracle", params);
		}
		
		rs = DBServiceImpl.executeSqlStringNoUpdate(sqlQuery, params);
		
		while (rs.next()) {
			totalRecs.add(new MetricsDBWeeklyCleanupInfoBean(rs));				
		}

	} catch (SQLException | IOException e) {
		throw new BlException("Exception while executing query", e);
	} finally {
		DBServiceImpl.cleanupResources(rs);
	}
	return totalRecs;
}

// The rate comes from an expression on the scheduleCalculator bean. The statement is prepared
// before the DeployOps check, so with collection off a connection is still opened and closed but
// nothing is written.
@Scheduled(fixedRateString = "#{@scheduleCalculator.get12hoursInterval()}")
private void dataCollectorDBStatistics() throws BlRemoteException, BlException {
			
		Connection connection = null;
		PreparedStatement dbcleanup = null;

		try {
		connection = dataSource.getConnection();
		dbcleanup = connection.prepareStatement(
				"INSERT INTO m_dbm_growth_his (time,audit_result,audit_trail,compliance_result,deploy,job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
		dbcleanup.clearParameters();
		if(DeployOps.startMetricsDataCollection()) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = new Date();
			String strDate = sdf.format(now);
			LOGGER.debug("[RESTMetricsService] collecting metrics data for DB Cleanup :: " + strDate);
			List<IMetricsDBCleanupTotalRecsInfo> latestdata = getTotalRecs();
			// A row is written only when a snapshot exists: if both lists are non-empty, it is
			// written only when latest has an element missing from last; for example last [A,B]
			// and latest [A,B] skips, latest [A,C] writes. Because containsAll checks one
			// direction, a latest list that is a subset of last is also skipped.
			if (!lastDBStats.isEmpty() && !latestdata.isEmpty() ) {
				
				if(!lastDBStats.containsAll(latestdata)) {											
					// Parameter 1 is the time column, so each module's getId must be a parameter
					// index from 2 to 12 that matches the column order in the INSERT.
					dbcleanup.setString(1, strDate);
					for(MetricsDBModulesEnum s :MetricsDBModulesEnum.values()) {
						// getTotalNumRows returns 0 for a module missing from the query result, so
						// every column is still bound.
						dbcleanup.setInt(s.getId(),getTotalNumRows(latestdata,s.getName()));
					}
					lastDBStats = latestdata;
					dbcleanup.execute();
				}
				else {
					if (dbcleanup != null)
						dbcleanup.close();
				}
					
			}
			else if(!latestdata.isEmpty()) {
				// This is the first-write path, taken when no snapshot has been remembered yet and
				// the query returned data; an empty result writes nothing.
				dbcleanup.setString(1, strDate);
				for(MetricsDBModulesEnum s :MetricsDBModulesEnum.values()) {
						dbcleanup.setInt(s.getId(),getTotalNumRows(latestdata,s.getName()));
				}
				lastDBStats = latestdata;
				dbcleanup.execute();
				}			
			}		
		}
		catch (SQLException e) {
			// Only SQLException is wrapped here; close errors in the finally block are ignored, so
			// they never hide this exception.
			throw new BlException("[RESTDBCleanupMetricsService] Failed to collect data service: ", e);
			
		}		
		finally {
			try {
				if (dbcleanup != null)
					dbcleanup.close();
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}
	}

// Runs on the staging interval and is also called directly at the end of dataCollectorRunDBCleanup
// after daily staging has been cleared.
@Scheduled(fixedRateString = "#{@scheduleCalculator.getDailCleanupStageInterval()}")
private void stageDailyCleanupRecs() throws BlRemoteException, BlException {
			
		Connection connection = null;
		try {
		connection = dataSource.getConnection();
		
		PreparedStatement dbcleanupstage = connection.prepareStatement(
				"INSERT INTO m_stage_daily_cleanup (run_id,module_id,module_name,start_time,end_time,status,rows_deleted) VALUES (?,?,?,?,?,?,?)");
		dbcleanupstage.clearParameters();	
		
		List<IMetricsDBCleanupTotalRecsDeletedInfo> dcrecs = fetchDailyDBCleanupRecords();

		// A null last record means nothing is staged yet, so every fetched row is inserted with no
		// duplicate check.
		MetricsStageDailyCleanupEntity laststagedrec = mSQLiteSvc.getLastDailyCleanupRecord();
				
		if(laststagedrec == null) {
			
			// Every record is bound to the same statement and added as one batch entry; the seven
			// parameters follow the column order of the INSERT.
			dcrecs.forEach(x -> { 
				try {
					dbcleanupstage.setInt(1, x.getRunId());
					dbcleanupstage.setInt(2, x.getModuleId());
					dbcleanupstage.setString(3, x.getModuleName());
					dbcleanupstage.setString(4, x.getStartTime());
					dbcleanupstage.setString(5, x.getEndTime());
					dbcleanupstage.setString(6, x.getStatus());
					dbcleanupstage.setInt(7, x.getTotalDeletedRows());
					dbcleanupstage.addBatch();
				} catch (Exception e) {
					
				}
			});
			
			// With an empty fetched list, this runs an empty batch and inserts nothing.
			dbcleanupstage.executeBatch();
		}
		else if(dcrecs.size() > 0) {
			
			// Only the last fetched record is compared with the last staged record, so the list
			// order returned by the daily query decides what counts as already staged.
			IMetricsDBCleanupTotalRecsDeletedInfo current_val = dcrecs.get(dcrecs.size()-1);
			
			// The match uses case-insensitive module name, start time and end time; if all three
			// are equal nothing is inserted, otherwise every fetched record is batched, not only
			// the new ones.
			if(current_val.getModuleName().toLowerCase().equalsIgnoreCase(laststagedrec.getModule_name()) && current_val.getStartTime().equalsIgnoreCase(laststagedrec.getStart_time()) && current_val.getEndTime().equalsIgnoreCase(laststagedrec.getEnd_time())) {
				
				LOGGER.debug("[RESTDBCleanupMetricsService] ignoring staging as found the last value already staged.");
			}
			else {
				LOGGER.debug("[RESTDBCleanupMetricsService] adding dbcleanup stage metrics to update metrics.db using batch execution.");
				
				dcrecs.forEach(x -> { 
					try {
						dbcleanupstage.setInt(1, x.getRunId());
						dbcleanupstage.setInt(2, x.getModuleId());
						dbcleanupstage.setString(3, x.getModuleName());
						dbcleanupstage.setString(4, x.getStartTime());
						dbcleanupstage.setString(5, x.getEndTime());
						dbcleanupstage.setString(6, x.getStatus());
						dbcleanupstage.setInt(7, x.getTotalDeletedRows());
						dbcleanupstage.addBatch();
					} catch (Exception e) {
					}
				});
				
				dbcleanupstage.executeBatch();
				LOGGER.debug("[RESTDBCleanupMetricsService] added dbcleanup stage metrics using batch execution to metrics.db");
			}											
		}
		}
		catch (SQLException e) {
			throw new BlException("[RESTDBCleanupMetricsService] Failed to collect data service: ", e);
			
		}		
		finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}
	}


// Uses the same interval expression as daily staging and is also triggered on every
// maintenance-settings request.
@Scheduled(fixedRateString = "#{@scheduleCalculator.getDailCleanupStageInterval()}")
private void stageWeeklyCleanupRecs() throws BlRemoteException, BlException {
			
		Connection connection = null;
		try {
		connection = dataSource.getConnection();
		
		PreparedStatement dbweeklycleanupstage = connection.prepareStatement(
				"INSERT INTO m_stage_weekly_cleanup (task_type_id, module_name, started_at, ended_at, current_action, deleted_rows)VALUES (?,?,?,?,?,?)");
		dbweeklycleanupstage.clearParameters();	
		
		List<IMetricsDBWeeklyCleanupInfo> dcrecs = fetchWeeklyDBCleanupRecords();

		MetricsStageWeeklyCleanupEntity laststagedrec = mSQLiteSvc.getLastWeeklyCleanupRecord();
				
		// A null last weekly record inserts every fetched row; the module id is written into the
		// task_type_id column.
		if(laststagedrec == null) {
			
			dcrecs.forEach(x -> { 
				try {
					dbweeklycleanupstage.setInt(1, x.getModuleId());
					dbweeklycleanupstage.setString(2, x.getModuleName());
					dbweeklycleanupstage.setString(3, x.getStartTime());
					dbweeklycleanupstage.setString(4, x.getEndTime());
					dbweeklycleanupstage.setString(5, x.getCurrentAction());
					dbweeklycleanupstage.setInt(6, x.getDeletedRows());
					dbweeklycleanupstage.addBatch();
				} catch (Exception e) {
					
				}
			});
			
			dbweeklycleanupstage.executeBatch();
		}
		else if(dcrecs.size() > 0){
			
			// With a non-null last record and an empty fetch, neither branch runs, so nothing is
			// written.
			IMetricsDBWeeklyCleanupInfo current_val = dcrecs.get(dcrecs.size()-1);
			
			// Same three-field, case-insensitive check as daily staging, but against the
			// started_at and ended_at fields of the weekly entity.
			if(current_val.getModuleName().toLowerCase().equalsIgnoreCase(laststagedrec.getModule_name()) && current_val.getStartTime().equalsIgnoreCase(laststagedrec.getStarted_at()) && current_val.getEndTime().equalsIgnoreCase(laststagedrec.getEnded_at())) {
				
				LOGGER.debug("[RESTDBCleanupMetricsService] ignoring staging as found the last value already staged.");
			}
			else {
						
				dcrecs.forEach(x -> { 
					try {
						dbweeklycleanupstage.setInt(1, x.getModuleId());
						dbweeklycleanupstage.setString(2, x.getModuleName());
						dbweeklycleanupstage.setString(3, x.getStartTime());
						dbweeklycleanupstage.setString(4, x.getEndTime());
						dbweeklycleanupstage.setString(5, x.getCurrentAction());
						dbweeklycleanupstage.setInt(6, x.getDeletedRows());
						dbweeklycleanupstage.addBatch();
					} catch (Exception e) {
					}
				});
				
				dbweeklycleanupstage.executeBatch();
			}											
		}
		}
		catch (SQLException e) {
			throw new BlException("[RESTDBCleanupMetricsService] Failed to collect data service: ", e);
			
		}		
		finally {
			try {
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}
	}

// Returns staged rows only, so results lag the live daily cleanup query until the next staging
// run.
private List<IMetricsDBCleanupTotalRecsDeletedInfo> getAllStagedDailyCleanupRecs() throws BlException {
	return mSQLiteSvc.getAllDailyStaged();
}

private List<IMetricsDBWeeklyCleanupInfo> getAllStagedWeeklyCleanupRecs() throws BlException {
	return mSQLiteSvc.getAllWeeklyStaged();
}

/**
 * Records the deleted rows per module from the staged daily cleanup data,
 * then clears the staging table and stages the latest records again.
 * @throws BlException 
 * @throws BlRemoteException 
 */
@Scheduled(fixedRateString = "#{@scheduleCalculator.get12hoursInterval()}")
private void dataCollectorRunDBCleanup() throws BlRemoteException, BlException {
			
		Connection connection = null;
		PreparedStatement dbcleanup = null;
		try {
		connection = dataSource.getConnection();
		dbcleanup = connection.prepareStatement(
				"INSERT INTO m_dbm_cleanup_his (time,audit_result,audit_trail,compliance_result,deploy,job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
		dbcleanup.clearParameters();
		if(DeployOps.startMetricsDataCollection()) {
				
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date now = new Date();
			String strDate = sdf.format(now);
			LOGGER.debug("[RESTMetricsService] collecting metrics data for DB Cleanup :: " + strDate);

			// The source is the staged daily rows, not a live query, so this relies on
			// stageDailyCleanupRecs having run since the last flush.
			List<IMetricsDBCleanupTotalRecsDeletedInfo> latestdata = mSQLiteSvc.getAllDailyStaged();
			
			if (!lastDBCleanupTotalRecsDeleted.isEmpty() && !latestdata.isEmpty() ) {
				
				if(!lastDBCleanupTotalRecsDeleted.containsAll(latestdata)) {											
					dbcleanup.setString(1, strDate);
					for(MetricsDBModulesEnum s :MetricsDBModulesEnum.values()) {
						// getDeletedRows sums all staged records for the module, so two runs
						// deleting 100 and 50 rows give 150 in that column.
						dbcleanup.setInt(s.getId(),getDeletedRows(latestdata,s));
					}
					lastDBCleanupTotalRecsDeleted = latestdata;
					dbcleanup.execute();
				}
				else {
					if (dbcleanup != null)
						dbcleanup.close();
				}
					
			}
			else if(!latestdata.isEmpty()) {
				dbcleanup.setString(1, strDate);
				for(MetricsDBModulesEnum s :MetricsDBModulesEnum.values()) {
					dbcleanup.setInt(s.getId(),getDeletedRows(latestdata,s));
				}
				lastDBCleanupTotalRecsDeleted = latestdata;
				dbcleanup.execute();
				}			
			}
			
			//flush all the records from staging db and fetch the new records further stage to metrics db
			mSQLiteSvc.deleteAllDailyCleanupStaging();
			// The clear and the restage run even when DeployOps collection is off, since they sit
			// outside the flag check; the restage opens its own connection while this method's
			// connection is still open, and its BlException propagates from here.
			stageDailyCleanupRecs();
		}
		catch (SQLException e) {
			throw new BlException("[RESTDBCleanupMetricsService] Failed to collect data service: ", e);
			
		}		
		finally {
			try {
				if (dbcleanup != null)
					dbcleanup.close();
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
			}
		}
	}

// Reads each option from the "Maintenance" section in the order the bean constructor expects; each
// conditional yields value itself in every case, so a null from the configuration service passes
// through as null. If the catch below runs, the method returns null.
private MetricsMaintenanceBlasInfoBean getMaintenanceServerBlasSettings() {
	
	MetricsMaintenanceBlasInfoBean blass = null;
	//[Maintenance] AUTOCLEANUP* EnableAutoCleanup EnableOpsDashboard OpsDataCollectionInterval OpsDataRetentionPeriod
	
		try {				
			String value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPAUDITTRAILRETENTION.getName());
			String autocleanupaudittrailretention = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPDAILYSTARTTIME.getName());
			String autocleanupdailystarttime = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPDAILYWINDOWINHOURS.getName());
			String autocleanupdailywindowinhours = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPDAYSOFTHEWEEKTORUN.getName());
			String autocleanupdaysoftheweektorun = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPENABLEUPDATEGLOBALINDEX.getName());
			String autocleanupenableupdateglobalindex = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPENABLEWEEKLYTASK.getName());
			String autocleanupenableweeklytask = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPJOBRUNEVENTRETENTION.getName());
			String autocleanupjobruneventretention = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPJOBSCHEDULERETENTION.getName());
			String autocleanupjobscheduleretention = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPJOBSCOUNTTHRESHOLD.getName());
			String autocleanupjobscountthreshold = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPJOBSCOUNTWINDOWINHOURS.getName());
			String autocleanupjobscountwindowinhours = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPMAXDURATIONPERCLEANUPCALLINMINUTES.getName());
			String autocleanupmaxdurationpercleanupcallinminutes = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPRUNINTERVALINMINUTES.getName());
			String autocleanuprunintervalinminutes = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPSTATUSREPORTFREQUENCY.getName());
			String autocleanupstatusreportfrequency = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPSTATUSREPORTRECIPIENTS.getName());
			String autocleanupstatusreportrecipients = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPWEEKLYTASKCLEANUPDATABASEDURATION.getName());
			String autocleanupweeklytaskcleanupdatabaseduration = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPWEEKLYTASKDAYSOFTHEWEEK.getName());
			String autocleanupweeklytaskdaysoftheweek = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPWEEKLYTASKEXECRETENTIONPOLICYDURATION.getName());
			String autocleanupweeklytaskexecretentionpolicyduration = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPWEEKLYTASKHARDDELETESHAREDOBJECTSDURATION.getName());
			String autocleanupweeklytaskharddeletesharedobjectsduration = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.AUTOCLEANUPWEEKLYTASKSTARTTIME.getName());
			String autocleanupweeklytaskstarttime = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.ENABLEAUTOCLEANUP.getName());
			String enableautocleanup = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.ENABLEOPSDASHBOARD.getName());
			String enableopsdashboard = ((value != "")?value:"");
			
			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.OPSDATACOLLECTIONINTERVAL.getName());
			String opsdatacollectioninterval = ((value != "")?value:"");

			value = getBlasValueByOption(MaintenanceBLASOptionsEnum.OPSDATARETENTIONPERIOD.getName());
			String opsdataretentionperiod = ((value != "")?value:"");
			
			blass = new MetricsMaintenanceBlasInfoBean(
			
			autocleanupaudittrailretention,
			autocleanupdailystarttime,
			autocleanupdailywindowinhours,
			autocleanupdaysoftheweektorun,
			autocleanupenableupdateglobalindex,
			autocleanupenableweeklytask,
			autocleanupjobruneventretention,
			autocleanupjobscheduleretention,
			autocleanupjobscountthreshold,
			autocleanupjobscountwindowinhours,
			autocleanupmaxdurationpercleanupcallinminutes,
			autocleanuprunintervalinminutes,
			autocleanupstatusreportfrequency,
			autocleanupstatusreportrecipients,
			autocleanupweeklytaskcleanupdatabaseduration,
			autocleanupweeklytaskdaysoftheweek,
			autocleanupweeklytaskexecretentionpolicyduration,
			autocleanupweeklytaskharddeletesharedobjectsduration,
			autocleanupweeklytaskstarttime,
			enableautocleanup,
			enableopsdashboard,
			opsdatacollectioninterval,
			opsdataretentionperiod
			);
		} catch (ServiceNotAvailableException | BlAdminException e) {
			// The error is logged and not rethrown, so callers must handle a null settings bean.
			LOGGER.error("Failed to retrieve BLAS value of Maintenance Server. ERROR : "+e.getMessage());
		}		
	
	return blass;
	
}

// Any lookup failure is logged as a warning and turned into the initial empty string, so one
// missing option does not stop the others from loading.
private String getBlasValueByOption(String option) throws BlAdminException {
	String val = "";	
	try {
		val = ServiceManager.getInstance().getConfigurationService().getConfigOption("Maintenance", option);
	} catch (ServiceNotAvailableException | BlAdminException e) {
		LOGGER.warn("Failed to retrieve BLAS value of Maintenance Server. WARN : "+e.getMessage());
	}
	return val;
}

// Case-insensitive sum over every record for the module; a module with no records gives 0.
private int getDeletedRows(List<IMetricsDBCleanupTotalRecsDeletedInfo> latestdata,
		MetricsDBModulesEnum s) {
	
	Iterator<IMetricsDBCleanupTotalRecsDeletedInfo> itr = latestdata.iterator();
	int count = 0;
	while(itr.hasNext()) {
		IMetricsDBCleanupTotalRecsDeletedInfo m =  itr.next();
		if(m.getModuleName().equalsIgnoreCase(s.getName())) {
			count += m.getTotalDeletedRows();		
		}
		}
	return count;
}

// Returns the first case-insensitive match only, so a later duplicate module entry is ignored; an
// unknown name gives 0.
private int getTotalNumRows(List<IMetricsDBCleanupTotalRecsInfo> latestdata,
		String mname) {
	
	Iterator<IMetricsDBCleanupTotalRecsInfo> itr = latestdata.iterator();
	while(itr.hasNext()) {
		IMetricsDBCleanupTotalRecsInfo m =  itr.next();
		if(m.getModuleName().equalsIgnoreCase(mname)) {
	
			return m.getTotalNumRows();		
			}
	}
	return 0;
}

@Scheduled(fixedRateString = "#{@scheduleCalculator.get12hoursInterval()}")
private void collectDBModuleDeltaGrowth() {
	// Stores, per module, the absolute difference between the current total rows
	// and the rows deleted by today's completed daily cleanup runs in m_dbm_delta_growth_his
	
	try {
		
		List<IMetricsDBCleanupTotalRecsInfo> totalRecs = getTotalRecs();
		List<IMetricsDBCleanupTotalRecsDeletedInfo> dailyCleanupData = fetchDailyDBCleanupRecords();
		
		HashMap<String, Integer> delta = new HashMap<String, Integer>();
		// Every module name starts at 0, so the later lookups by module name find a value for each
		// seeded module.
		MetricsDBModulesEnum.getAllParams().stream().forEach(e -> delta.put(e, 0));
		//check for the latest's day's data
		dailyCleanupData.stream().forEach(e -> {
			// Only completed runs that deleted at least one row count; the status match ignores
			// case.
			if(e.getStatus().equalsIgnoreCase("completed") && e.getTotalDeletedRows() > 0) {
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date d = null;
				Date d1 = null;
				// The current time is formatted and then parsed back with the same pattern, so
				// both dates are compared on their parsed year, month and day fields.
				String today = MetricsUtils.getToday("yyyy-MM-dd HH:mm:ss");
				try {
					d = sdf1.parse(e.getEndTime());
					d1 = sdf1.parse(today);
						// An end time on the same calendar day as now counts at any hour, while
						// one from the previous day is skipped.
						if(d1.getYear() == d.getYear() && d1.getMonth() == d.getMonth() && d1.getDate() == d.getDate()) {
							// A module name that was not seeded makes delta.get return null, and
							// unboxing it throws; the catch below logs it and skips the record, as
							// it does for a parse failure.
							delta.put(e.getModuleName(), delta.get(e.getModuleName()) + e.getTotalDeletedRows()); 
					
						}
						else {
							LOGGER.debug("Skip the record, because of differnt date.");
						}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
			} 
		});

		// get the difference
		for (Map.Entry<String, Integer> m : delta.entrySet()) {
			// This gives the absolute difference: 1000 total rows and 300 deleted gives 700, while
			// 200 total rows and 500 deleted gives 300.
			int val1 = getTotalNumRows(totalRecs, m.getKey());
			int val2 = m.getValue();
			int res = 0;
			if (val1 > val2)
				res = val1 - val2;
			else
				res = val2 - val1;

			m.setValue(res);
		}
		
		// The map holds every seeded module, so it is non-empty whenever getAllParams returns at
		// least one name.
		if(delta.size() > 0) {
			Connection connection = null;
			PreparedStatement dbmgrowth = null;		
			try {
				connection = dataSource.getConnection();
				dbmgrowth = connection.prepareStatement("INSERT INTO m_dbm_delta_growth_his (time,audit_result,audit_trail,compliance_result,deploy,job_run_event,job_schedule,old_ver_component,old_ver_job,patch_result,shared_data,snapshot_result) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
				dbmgrowth.clearParameters();
				// The connection and statement are opened before the flag is checked, so with
				// collection off they are only opened and closed.
				if (DeployOps.startMetricsDataCollection()) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date now = new Date();
					String strDate = sdf.format(now);
					LOGGER.debug("[RESTMetricsDBCleanupService] collecting delta metrics for DB Cleanup module :: "+ strDate);
					dbmgrowth.setString(1, strDate);
					for (MetricsDBModulesEnum s : MetricsDBModulesEnum.values()) {
						// If an enum name is missing from the map, unboxing null throws
						// NullPointerException, which is not caught in this method.
						dbmgrowth.setInt(s.getId(), delta.get(s.getName()));
					}
					dbmgrowth.execute();
				}
			} catch (SQLException e) {
				// This BlException is caught by the outer handler below and logged, so the
				// scheduler sees no failure.
				throw new BlException("[RESTDBCleanupMetricsService] Failed to collect data service: ", e);

			} finally {
				try {
					if (dbmgrowth != null)
						dbmgrowth.close();
					if (connection != null)
						connection.close();
				} catch (SQLException e) {
				}
			}
		}
		
		// This debug line is logged even when collection is disabled and nothing was inserted.
		LOGGER.debug("collecting data for collectDBModuleDeltaGrowth");
		
	} catch (BlException e1) {
		LOGGER.error("Failed to capture the delta data growth for DB modules. ERROR : "+e1.getMessage());
	}

}

}
