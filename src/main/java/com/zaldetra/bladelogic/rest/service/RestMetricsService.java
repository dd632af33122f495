/*
 * Serves metrics about the application server deployments, read from the platform's profiler, job
 * manager and database services, and stores periodic snapshots of them in a local SQL data source.
 * Each public REST method gets the deployment list from listAllDeployments, queries the remote
 * services of the servers, turns their status report text into beans through one shared
 * MetricsDataManipulator, and wraps the resulting list with its count. The scheduled dataCollector
 * repeats the same lookups after opening a session with obtainSession, adds one row per live
 * deployment to each of nine insert batches, and executes the batches once all deployments are
 * read. serverProfileType turns a server's numeric profile code into a name, and
 * getJobsWaitingToRun runs a named query for jobs that are waiting to run. Spring registers the
 * bean only when the DeployOps condition matches.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.profile.ServerProfileType;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ProfilerService;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.ServiceNotAvailableException;
import com.bladelogic.om.infra.app.service.appserver.AppServerService;
import com.bladelogic.om.infra.app.service.appserver.AppServerStatusInfo;
import com.bladelogic.om.infra.app.service.appserver.ApplicationServer;
import com.bladelogic.om.infra.app.service.db.RemoteDatabaseService;
import com.bladelogic.om.infra.app.service.directory.DirectoryService;
import com.bladelogic.om.infra.app.service.job.RemoteJobManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.bladelogic.om.infra.shared.status.StatusElement;
import com.bladelogic.om.infra.shared.util.BlMDC;
import com.zaldetra.bladelogic.rest.beans.metrics.DeployOps;
import com.zaldetra.bladelogic.rest.beans.metrics.IAppServerStatusInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsConnectionInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsDatabaseServiceInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsInfrastructureInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobManagerInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsJobRunsInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.IMetricsListJobRunsInfo;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsAppServerStatusInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDataManipulator;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsDatabaseServiceInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsJobManagerInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsJobRunsInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListAppServerStatusInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListDatabaseServiceInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListInfrastructureInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListJobManagerInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsListJobRunsInfoBean;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsParametersEnum;
import com.zaldetra.bladelogic.rest.beans.metrics.MetricsParametersListInfoBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Conditional;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * 
 * This Class provides implementation metrics related functionality.
 * 
 */
@Service
@Conditional(DeployOps.class)
public class RestMetricsService {

	private static final Logger logger = LogManager.getLogger(RestMetricsService.class);

	@Autowired
	private Environment env;

	/**
	 * Pool that supplies the connection for the metrics snapshot inserts in dataCollector; the
	 * remote status reads never use it.
	 */
	@Autowired
	private DataSource dataSource;

	@Autowired
	private AuthenticationManager authenticationManager;

	/**
	 * One parser instance shared by every method here; it turns the text of remote status reports
	 * into job manager, infrastructure and connection pool beans.
	 */
	MetricsDataManipulator metricsDataManipulator = new MetricsDataManipulator();

	/**
	 * This API provides all metrics paramaeters.
	 * 
	 * @return MetricsParametersListInfoBean
	 * 
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public MetricsParametersListInfoBean getListAllParametersREST() throws BlRemoteException, BlException {
		// The count passed to the bean is the size of the same list, so the two can never differ.
		List<String> allParams = MetricsParametersEnum.getAllParams();
		return new MetricsParametersListInfoBean(allParams, allParams.size());
	}

	/**
	 * This API provides all waiting jobs.
	 * 
	 * @return MetricsListJobRunsInfoBean
	 * 
	 * @throws BlException
	 */
	public MetricsListJobRunsInfoBean getJobsWaitingToRunREST() throws BlException {
		// The count is the size of the list, so an empty query result gives a bean with zero
		// records.
		List<IMetricsJobRunsInfo> jobwaitinglst = getJobsWaitingToRun();
		return new MetricsListJobRunsInfoBean(jobwaitinglst.size(), jobwaitinglst);
	}

	/**
	 * This API provides details of all Job Manager service.
	 *
	 * @return MetricsListJobManagerInfoBean
	 *
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public MetricsListJobManagerInfoBean getJobManagerServiceDetailsREST() throws BlRemoteException, BlException {
		// Collects one bean per live deployment; dead deployments are skipped, so the total can be
		// smaller than the deployment count.
		List<IMetricsJobManagerInfo> listMetricsJobManagerInfoBean = new ArrayList<IMetricsJobManagerInfo>();
		int totalSize = 0;
		String serviceName = "bladelogic.service.JobManagerService";
		List<AppServerStatusInfo> deploymentsList = listAllDeployments();

		for (final AppServerStatusInfo appServerStatusInfo : deploymentsList) {
			// Only live servers are asked for a status report; a dead server would not answer the
			// remote call.
			if (appServerStatusInfo.isAlive()) {
				try {
					Set<String> svcList = appServerStatusInfo.getAvailableServices();
					IMetricsJobManagerInfo metricsJobManagerInfoBean;
					// The remote lookup is only tried when the server advertises the job manager
					// service, so servers without it are not queried at all.
					if (svcList.contains(serviceName)) {
						// The status info gives only a name, so the ApplicationServer is fetched
						// by that name to address the remote lookup.
						ApplicationServer appServer = ServiceManager.getInstance().getAppServerService().findByName(appServerStatusInfo.getName());
						RemoteJobManager remoteService = (RemoteJobManager) getDirectoryService().getRemoteService((appServer), serviceName);
						StatusElement statusElement = remoteService.getStatusReport();
						String jobMgrDetails = statusElement.toString();
						metricsJobManagerInfoBean = metricsDataManipulator.parseJobManagerDetails(appServerStatusInfo.getDisplayName(), jobMgrDetails);
					} else {
						// A server that lacks the job manager service still gets an entry, with
						// all seven counters set to 0, so it appears in the result under its
						// display name.
						metricsJobManagerInfoBean = new MetricsJobManagerInfoBean(appServerStatusInfo.getDisplayName(), 0, 0, 0, 0, 0, 0, 0);
					}
					listMetricsJobManagerInfoBean.add(metricsJobManagerInfoBean);
				} catch (NotBoundException e) {
					// A failure on any one server ends the whole call; beans already built for
					// earlier servers are discarded.
					throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
				} catch (java.rmi.RemoteException e) {
					throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
				}

			}
		}
		// Size of the collected list, i.e. the number of live servers, not the number of
		// deployments.
		totalSize = listMetricsJobManagerInfoBean.size();

		return new MetricsListJobManagerInfoBean(totalSize, listMetricsJobManagerInfoBean);
	}

	/**
	 * Periodically collects job manager, infrastructure and database pool
	 * metrics of all live deployments and stores them in the metrics data source.
	 * 
	 * @throws Exception
	 */
	@Scheduled(fixedRateString = "#{@scheduleCalculator.getOpsDataCollectionInterval()}")
	private void dataCollector() throws Exception {
		// The outer catches below cover the session setup and the deployment reads as well as the
		// database work inside.
		try {
			// Collection runs only while DeployOps allows it; otherwise this scheduled tick does
			// nothing.
			if (DeployOps.startMetricsDataCollection()) {
				// The timestamp is formatted once per run, so every deployment row written in one
				// run carries the same time string, for example "2000-01-01 10:15:00" for all
				// three rows of a three-server run.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date now = new Date();
				String strDate = sdf.format(now);

				logger.debug("[RESTMetricsService] collecting metrics data of instance :: " + strDate);
				logger.debug("[RESTMetricsService] Obtaining session... ");
				// The session must exist before the remote service and profiler calls below,
				// because this method runs on a scheduler thread and not in a user request.
				obtainSession();

				// Reassigned before each remote lookup so that the BlException message names the
				// service whose lookup failed.
				String serviceName = "";
				List<AppServerStatusInfo> deploymentsList = listAllDeployments();
				// Read once per run, before the loop, so every deployment row gets the same
				// waiting-job figure.
				IMetricsListJobRunsInfo metricsJobRunsInfo = getJobsWaitingToRunREST();

				Connection connection = null;
				PreparedStatement preparedStatement = null;
				PreparedStatement psWits = null;
				PreparedStatement psLwWits = null;
				PreparedStatement psJobsWatitingToRun = null;
				PreparedStatement psJvmMem = null;
				PreparedStatement psGeneralDbConns = null;
				PreparedStatement psJobDbConns = null;
				PreparedStatement psClientDbConns = null;
				PreparedStatement psNoOfJobsRunning = null;

				try {
					logger.debug("[RESTMetricsService] Getting connection from Datasource");
					// A single connection serves all nine statements; it is released in the
					// finally block.
					connection = dataSource.getConnection();
					logger.debug("[RESTMetricsService] Connection acquired from Datasource");

					// Each statement is prepared once and reused for every deployment through
					// addBatch, so the whole run is sent as nine batch executions rather than one
					// insert per value.
					preparedStatement = connection.prepareStatement("INSERT INTO metrics (time, server_name, deploy_profile_type, deploy_profile_id) VALUES (?,?,?,?)");
					preparedStatement.clearParameters();

					psWits = connection.prepareStatement("INSERT INTO m_wits (total_wits, idle_wits, used_wits) VALUES (?,?,?)");
					psWits.clearParameters();

					psLwWits = connection.prepareStatement("INSERT INTO m_lw_wits (total_lw_wits, idle_lw_wits, used_lw_wits) VALUES (?,?,?)");
					psLwWits.clearParameters();

					psJobsWatitingToRun = connection.prepareStatement("INSERT INTO m_jobs_waiting (no_of_jobs_waiting) VALUES (?)");
					psJobsWatitingToRun.clearParameters();

					psNoOfJobsRunning = connection.prepareStatement("INSERT INTO m_jobs_running (no_of_jobs_running) VALUES (?)");
					psNoOfJobsRunning.clearParameters();

					psClientDbConns = connection
							.prepareStatement("INSERT INTO m_client_db_conns (total_client_db_conns, idle_client_db_conns, used_client_db_conns) VALUES (?,?,?)");
					psClientDbConns.clearParameters();

					psJobDbConns = connection
							.prepareStatement("INSERT INTO m_job_db_conns (total_job_db_conns, idle_job_db_conns, used_job_db_conns) VALUES (?,?,?)");
					psJobDbConns.clearParameters();

					psGeneralDbConns = connection.prepareStatement(
							"INSERT INTO m_general_db_conns (total_general_db_conns, idle_general_db_conns, used_general_db_conns) VALUES (?,?,?)");
					psGeneralDbConns.clearParameters();

					psJvmMem = connection.prepareStatement("INSERT INTO m_jvm_mem (total_jvm_mem,idle_jvm_mem,used_jvm_mem) VALUES (?,?,?)");
					psJvmMem.clearParameters();

					logger.debug("[RESTMetricsService] Inserting data into Metrics DB as per deployments");

					// Each live deployment adds exactly one row to every one of the nine batches,
					// in the same order, so the n-th row of each batch belongs to the same server;
					// a dead deployment adds none.
					for (final AppServerStatusInfo appServerStatusInfo : deploymentsList) {
						if (appServerStatusInfo.isAlive()) {
							try {

								// Resolved first; if the server id is not found, the
								// NotFoundException passes to the outer handler before any row for
								// this server is added.
								String serverProfileType = serverProfileType(appServerStatusInfo.getAppServerUID());
								ApplicationServer appServer = ServiceManager.getInstance().getAppServerService().findByName(appServerStatusInfo.getName());

								Set<String> svcList = appServerStatusInfo.getAvailableServices();
								IMetricsJobManagerInfo metricsJobManagerInfoBean;
								// Same choice as in getJobManagerServiceDetailsREST: servers
								// without the job manager service get a bean of zero counters
								// instead of a remote call.
								if (svcList.contains("bladelogic.service.JobManagerService")) {
									serviceName = "bladelogic.service.JobManagerService";
									RemoteJobManager remoteService = (RemoteJobManager) getDirectoryService().getRemoteService((appServer), serviceName);
									StatusElement jobMgrStatusElement = remoteService.getStatusReport();
									String jobMgrDetails = jobMgrStatusElement.toString();
									metricsJobManagerInfoBean = metricsDataManipulator.parseJobManagerDetails(appServerStatusInfo.getDisplayName(), jobMgrDetails);
								} else {
									metricsJobManagerInfoBean = new MetricsJobManagerInfoBean(appServerStatusInfo.getDisplayName(), 0, 0, 0, 0, 0, 0, 0);
								}

								ProfilerService profilerService = ServiceService.getInstance().getProfilerService();
								// JVM memory figures come from the profiler report for this
								// server's id and feed the m_jm_mem batch below.
								StatusElement infraStatusElement = profilerService.getAppServerRuntimeDetails(appServerStatusInfo.getAppServerUID());
								String infraDetails = infraStatusElement.toString();

								IMetricsInfrastructureInfo metricsInfrastructureInfoBean = metricsDataManipulator.parseInfrastructureDetails(infraDetails);

								// Unlike the job manager service, the database service is looked
								// up on every live server without checking its advertised services
								// first.
								serviceName = "bladelogic.service.DatabaseService";
								RemoteDatabaseService dbremoteService = (RemoteDatabaseService) getDirectoryService().getRemoteService((appServer), serviceName);
								StatusElement dbstatusElement = dbremoteService.getStatusReport();
								String dbStatusReportStr = dbstatusElement.toString();

								IMetricsConnectionInfo clientConPoolBean = null;
								IMetricsConnectionInfo jobConPoolBean = null;
								IMetricsConnectionInfo generalConPoolBean = null;

								// Each pool's section runs from its heading up to the next
								// "Minimum idle connections" after that heading; a pool whose
								// heading is missing keeps its null bean, which
								// setConnectionCounts later writes as zeros.
								if (dbStatusReportStr != null) {
									int clientIndex = dbStatusReportStr.indexOf("Client-Connection-Pool connection pool");
									if (clientIndex != -1) {
										int endClientIndex = dbStatusReportStr.indexOf("Minimum idle connections", clientIndex);
										clientConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(clientIndex, endClientIndex));
									}

									int jobIndex = dbStatusReportStr.indexOf("Job-Connection-Pool connection pool");

									if (jobIndex != -1) {
										int endJobIndex = dbStatusReportStr.indexOf("Minimum idle connections", jobIndex);
										jobConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(jobIndex, endJobIndex));
									}

									int generalIndex = dbStatusReportStr.indexOf("General-Connection-Pool connection pool");

									if (generalIndex != -1) {
										int endGeneralIndex = dbStatusReportStr.indexOf("Minimum idle connections", generalIndex);
										generalConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(generalIndex, endGeneralIndex));
									}
								}

								if (logger.isDebugEnabled()) {
									logger.debug("[RESTMetricsService] inserting data in local data source in batch: " + appServerStatusInfo.getHostName() + ":"
											+ serverProfileType);
								}

								// The four parameters follow the column list of the metrics
								// insert: time, display name, profile type name, then the server
								// id.
								preparedStatement.setString(1, strDate);
								preparedStatement.setString(2, appServerStatusInfo.getDisplayName());
								preparedStatement.setString(3, serverProfileType);
								// The server id arrives as an Object and is cast to Integer for
								// the int column, the same cast serverProfileType relies on.
								preparedStatement.setInt(4, (Integer) appServerStatusInfo.getAppServerUID());
								preparedStatement.addBatch();

								psWits.setInt(1, metricsJobManagerInfoBean.getTotalWITs());
								psWits.setInt(2, metricsJobManagerInfoBean.getIdleWITs());
								psWits.setInt(3, metricsJobManagerInfoBean.getUsedWITs());

								psLwWits.setInt(1, metricsJobManagerInfoBean.getTotalLWWITs());
								psLwWits.setInt(2, metricsJobManagerInfoBean.getIdleLWWITs());
								psLwWits.setInt(3, metricsJobManagerInfoBean.getUsedLWWITs());

								psNoOfJobsRunning.setInt(1, metricsJobManagerInfoBean.getNoOfJobsRunning());

								// Every row in this batch repeats the single figure read before
								// the loop; for three live servers with five waiting jobs, all
								// three rows hold 5.
								psJobsWatitingToRun.setInt(1, metricsJobRunsInfo.getTotalRecords());

								// Called for every live server, so the three connection pool
								// batches keep one row per server even when a pool section is
								// missing from the report.
								setConnectionCounts(psClientDbConns, clientConPoolBean);
								setConnectionCounts(psJobDbConns, jobConPoolBean);
								setConnectionCounts(psGeneralDbConns, generalConPoolBean);

								// Memory values are set as long, in megabytes as the bean getters
								// report them.
								psJvmMem.setLong(1, metricsInfrastructureInfoBean.getTotalJVMemInMB());
								psJvmMem.setLong(2, metricsInfrastructureInfoBean.getFreeJVMemInMB());
								psJvmMem.setLong(3, metricsInfrastructureInfoBean.getUsedJVMemInMB());

								// Rows are added only after all values for this server are set, so
								// an exception while reading this server leaves all these batches
								// without a partial row for it.
								psWits.addBatch();
								psLwWits.addBatch();
								psNoOfJobsRunning.addBatch();
								psJobsWatitingToRun.addBatch();
								psClientDbConns.addBatch();
								psJobDbConns.addBatch();
								psGeneralDbConns.addBatch();
								psJvmMem.addBatch();
							} catch (NotBoundException e) {
								throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
							} catch (java.rmi.RemoteException e) {
								throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
							}
						}
					}

					// Inserting data batch wise into Local DB
					preparedStatement.executeBatch();
					// Executed only after every deployment was read; any exception in the loop
					// skips all inserts of this run.
					psWits.executeBatch();
					psLwWits.executeBatch();
					psNoOfJobsRunning.executeBatch();
					psJobsWatitingToRun.executeBatch();
					psClientDbConns.executeBatch();
					psJobDbConns.executeBatch();
					psGeneralDbConns.executeBatch();
					psJvmMem.executeBatch();

				} catch (SQLException e) {
					// SQL and platform failures both become an HTTP 500 status exception, which
					// the outer catch then logs and rethrows.
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
				} catch (BlException e) {
					throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
				} finally {
					logger.debug("[RESTMetricsService] Closing all connections.");

					// Each statement and then the connection are closed when set; the null checks
					// cover a failure partway through preparation.
					if (preparedStatement != null) {
						preparedStatement.close();
					}
					if (psWits != null) {
						psWits.close();
					}
					if (psLwWits != null) {
						psLwWits.close();
					}
					if (psNoOfJobsRunning != null) {
						psNoOfJobsRunning.close();
					}
					if (psJobsWatitingToRun != null) {
						psJobsWatitingToRun.close();
					}
					if (psClientDbConns != null) {
						psClientDbConns.close();
					}
					if (psJobDbConns != null) {
						psJobDbConns.close();
					}
					if (psGeneralDbConns != null) {
						psGeneralDbConns.close();
					}
					if (psJvmMem != null) {
						psJvmMem.close();
					}
					if (connection != null) {
						connection.close();
					}
					logger.debug("[RESTMetricsService] All connections closed successfully.");
				}
			}
		} catch (ServiceNotAvailableException exp) {
			// Thrown from a catch clause, so the general catch below does not see it and it is not
			// logged here.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, exp.getMessage(), exp);
		} catch (Exception e) {
			// Logs the failure of this scheduled run and rethrows it unchanged.
			logger.error("[RESTMetricsService] Exception while collecting data from DB ", e);
			throw e;
		}
	}

	/**
	 * This API provides all appserver status information.
	 * 
	 * @return MetricsListAppServerStatusInfoBean
	 * 
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public MetricsListAppServerStatusInfoBean getAllDeploymentsREST() throws BlRemoteException, BlException {

		// Unlike the other REST methods, this one reports every deployment, live or not.
		List<IAppServerStatusInfo> listMetricsAppServerStatusInfoBean = new ArrayList<IAppServerStatusInfo>();
		int totalRecords = 0;
		List<AppServerStatusInfo> listAppServerStatusInfo = listAllDeployments();

		for (final AppServerStatusInfo appServerStatusInfo : listAppServerStatusInfo) {

			// The profile type is resolved for every deployment, including dead ones, so an
			// unknown id aborts the whole call.
			String serverProfileType = serverProfileType(appServerStatusInfo.getAppServerUID());

			listMetricsAppServerStatusInfoBean.add(new MetricsAppServerStatusInfoBean(appServerStatusInfo.getAppServerUID(), appServerStatusInfo.getName(),
					appServerStatusInfo.getDisplayName(), appServerStatusInfo.isAlive(), appServerStatusInfo.isLeader(), appServerStatusInfo.getAvailableServices(),
					appServerStatusInfo.getHostName(), serverProfileType, appServerStatusInfo.getErrors(),
					Integer.parseInt(appServerStatusInfo.getAuthSvcPort() == null ? "0" : appServerStatusInfo.getAuthSvcPort()),
					appServerStatusInfo.getAppSvcHost() == null ? "0.0.0.0" : appServerStatusInfo.getAppSvcHost(),
					Integer.parseInt(appServerStatusInfo.getAppSvcPort() == null ? "0" : appServerStatusInfo.getAppSvcPort())));
		}
		// Equal to the size of the bean list, since one bean is added per deployment.
		totalRecords = listAppServerStatusInfo.size();

		return new MetricsListAppServerStatusInfoBean(totalRecords, listMetricsAppServerStatusInfoBean);
	}

	/**
	 * This API provides Infrastructure information.
	 * 
	 * @return MetricsListInfrastructureInfoBean
	 * 
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public MetricsListInfrastructureInfoBean getInfrastructureDetailsREST() throws BlRemoteException, BlException {
		// Holds one infrastructure bean per live deployment.
		List<IMetricsInfrastructureInfo> listMetricsInfrastructureInfoBean = new ArrayList<IMetricsInfrastructureInfo>();
		int totalSize = 0;
		ProfilerService profilerService = ServiceService.getInstance().getProfilerService();
		List<AppServerStatusInfo> deploymentsList = listAllDeployments();

		for (AppServerStatusInfo appServerStatusInfo : deploymentsList) {
			// The id is unboxed for every deployment, before the liveness check.
			int appServerUID = (Integer) appServerStatusInfo.getAppServerUID();
			if (appServerStatusInfo.isAlive()) {
				// The profiler report for one server is parsed into a bean that carries that
				// server's JVM figures.
				final StatusElement statusElement = profilerService.getAppServerRuntimeDetails(appServerUID);
				String serverProfileType = serverProfileType(appServerStatusInfo.getAppServerUID());
				String infraDetails = statusElement.toString();
				IMetricsInfrastructureInfo metricsInfrastructureInfoBean = metricsDataManipulator.parseInfrastructureDetails(infraDetails);
				// The parsed bean has no server context of its own, so the profile type and
				// deployment name are set on it after parsing.
				metricsInfrastructureInfoBean.setServerProfileType(serverProfileType);
				metricsInfrastructureInfoBean.setDeploymentName(appServerStatusInfo.getName());
				listMetricsInfrastructureInfoBean.add(metricsInfrastructureInfoBean);
			}
		}
		totalSize = listMetricsInfrastructureInfoBean.size();
		return new MetricsListInfrastructureInfoBean(totalSize, listMetricsInfrastructureInfoBean);
	}

	/**
	 * This API provides metrics database service information.
	 * 
	 * @return MetricsListDatabaseServiceInfoBean
	 * 
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public MetricsListDatabaseServiceInfoBean getDatabaseServiceREST() throws BlRemoteException, BlException {
		// Holds one bean per live deployment, each holding up to three pool beans.
		List<IMetricsDatabaseServiceInfo> listMetricsDatabaseServiceInfoBean = new ArrayList<IMetricsDatabaseServiceInfo>();
		int totalSize = 0;
		String serviceName = "bladelogic.service.DatabaseService";
		List<AppServerStatusInfo> deploymentsList = listAllDeployments();

		for (final AppServerStatusInfo appServerStatusInfo : deploymentsList) {
			if (appServerStatusInfo.isAlive()) {
				try {
					// The remote database service is addressed through the ApplicationServer found
					// by the deployment's name.
					ApplicationServer appServer = ServiceManager.getInstance().getAppServerService().findByName(appServerStatusInfo.getName());
					RemoteDatabaseService remoteService = (RemoteDatabaseService) getDirectoryService().getRemoteService((appServer), serviceName);
					StatusElement statusElement = remoteService.getStatusReport();
					String dbStatusReportStr = statusElement.toString();

					IMetricsConnectionInfo clientConPoolBean = null;
					IMetricsConnectionInfo jobConPoolBean = null;
					IMetricsConnectionInfo generalConPoolBean = null;

					// The pool sections are sliced the same way as in dataCollector; here a
					// missing pool stays null in the bean instead of being turned into zeros.
					if (dbStatusReportStr != null) {
						int clientIndex = dbStatusReportStr.indexOf("Client-Connection-Pool connection pool");
						if (clientIndex != -1) {
							int endClientIndex = dbStatusReportStr.indexOf("Minimum idle connections", clientIndex);
							clientConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(clientIndex, endClientIndex));
						}

						int jobIndex = dbStatusReportStr.indexOf("Job-Connection-Pool connection pool");

						if (jobIndex != -1) {
							int endJobIndex = dbStatusReportStr.indexOf("Minimum idle connections", jobIndex);
							jobConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(jobIndex, endJobIndex));
						}

						int generalIndex = dbStatusReportStr.indexOf("General-Connection-Pool connection pool");

						if (generalIndex != -1) {
							int endGeneralIndex = dbStatusReportStr.indexOf("Minimum idle connections", generalIndex);
							generalConPoolBean = metricsDataManipulator.parseDBConnectionInfo(dbStatusReportStr.substring(generalIndex, endGeneralIndex));
						}
					}
					// Added even when all three pool beans are null, so each live server appears
					// once.
					listMetricsDatabaseServiceInfoBean.add(new MetricsDatabaseServiceInfoBean(appServerStatusInfo.getDisplayName(), clientConPoolBean, jobConPoolBean, generalConPoolBean));
				} catch (NotBoundException e) {
					throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
				} catch (java.rmi.RemoteException e) {
					throw new BlException("[RESTMetricsService] Failed to retrieve service: " + serviceName, e);
				}
			}
		}
		totalSize = listMetricsDatabaseServiceInfoBean.size();

		return new MetricsListDatabaseServiceInfoBean(totalSize, listMetricsDatabaseServiceInfoBean);
	}

	/**
	 * Being protected and non-static, this is the one directory lookup point every remote service
	 * call here goes through, and a subclass can override it.
	 */
	@SuppressWarnings("static-access")
	protected DirectoryService getDirectoryService() {
		return ServiceManager.getInstance().getDirectoryService();
	}

	/**
	 * Sets the total, available and used connections of a pool. A pool missing from the report
	 * still gets a row, with all counts set to 0, so the batches stay aligned.
	 */
	private static void setConnectionCounts(PreparedStatement ps, IMetricsConnectionInfo pool) throws SQLException {
		// Each count is read as an int and widened to long for the column; a null pool writes 0 in
		// all three columns.
		ps.setLong(1, pool == null ? 0 : pool.getNumConnect().intValue());
		ps.setLong(2, pool == null ? 0 : pool.getAvailConnect().intValue());
		ps.setLong(3, pool == null ? 0 : pool.getUsedConnect().intValue());
	}

	/**
	 * 
	 * This private method returns all deployments information.
	 * 
	 * @return List<AppServerStatusInfo>
	 * 
	 * @throws BlException
	 * @throws BlRemoteException
	 * 
	 */
	private List<AppServerStatusInfo> listAllDeployments() throws BlRemoteException, BlException {
		// Wraps the profiler's list of all app server statuses, live and dead; callers filter on
		// isAlive themselves.
		try {
			ProfilerService profilerService = ServiceService.getInstance().getProfilerService();
			// Returned as the profiler gives it, so callers iterate the same list object.
			final List<AppServerStatusInfo> listAppServerStatusInfo = profilerService.findAllAppServerStatus();
			return listAppServerStatusInfo;
		} catch (SecurityException e) {
			// The BlException thrown here carries only a message; the original exception and its
			// stack are not attached.
			Throwable t = e.getCause();
			if (t instanceof BlException) {
				throw new BlException(t.getMessage());
			}
			throw new BlException(e.getMessage());
		}
	}

	/**
	 * Sets up a security context and, when none exists, a session for the scheduled collector,
	 * which has no user request to supply one.
	 */
	private void obtainSession() {

		// The security context is always created with the fixed role and user in this call, even
		// when a session already exists.
		SecurityContext newSecCtx = ServiceManager.getInstance().getSessionService().createSecurityContext("BLAdmins", 1000010, "BLAdmin", 1000010);
		// The logging context is cleared before role, user and a localhost address are set, so log
		// lines of the collection run carry only these values.
		BlMDC.clear();
		BlMDC.setRole(newSecCtx.getRole());
		BlMDC.setUser(newSecCtx.getUser());
		BlMDC.setIPAddress("localhost");

		// A new session is created only when none is available; otherwise the current session id
		// is just logged.
		if (!ServiceManager.getInstance().getSessionService().isSessionAvailable()) {
			try {
				logger.debug("[RESTMetricsService] Current Session not available,Creating new session in order to collect data.");
				ServiceManager.getInstance().getSessionService().createSession(newSecCtx);
			} catch (Exception e) {
				// A session creation failure is logged and swallowed, so collection goes on and
				// any later remote call fails on its own.
				logger.error("[RESTMetricsService] Error while creating new session for data capture: " + e.getMessage() + e);
			}
		} else {
			logger.debug("[RESTMetricsService] Current Session ID: " + ServiceManager.getInstance().getSessionService().getCurrentSession().getSessionId());
		}
	}

	/**
	 * Looks the server up by its id, cast to Integer, and names its profile type; an unknown id
	 * surfaces as the declared exceptions.
	 */
	private String serverProfileType(Object appServerUID) throws BlException, NotFoundException {
		final AppServerService appSvc = ServiceManager.getInstance().getAppServerService();
		final ApplicationServer server = appSvc.findById((Integer) appServerUID);

		String profileType;

		// Codes 3, 5, 6 and 7 are sums of 1, 2 and 4 and name the matching combinations; for
		// example 5, which is 1 plus 4, gives the JOB name, an underscore and the NSH_PROXY name.
		switch (server.getServerProfileType()) {
		case 1:
			profileType = ServerProfileType.JOB.getName();
			break;

		case 2:
			profileType = ServerProfileType.CONFIGURATION.getName();
			break;

		case 3:
			profileType = ServerProfileType.JOB.getName() + "_" + ServerProfileType.CONFIGURATION.getName();
			break;

		case 4:
			profileType = ServerProfileType.NSH_PROXY.getName();
			break;
		case 5:
			profileType = ServerProfileType.JOB.getName() + "_" + ServerProfileType.NSH_PROXY.getName();
			break;

		case 6:
			profileType = ServerProfileType.CONFIGURATION.getName() + "_" + ServerProfileType.NSH_PROXY.getName();
			break;

		case 7:
			profileType = ServerProfileType.ALL.getName();
			break;

		case 64:
			profileType = ServerProfileType.MAINTENANCE_SERVER.getName();
			break;

		default:
			// Any code outside the listed cases gives this fixed string rather than an exception,
			// so callers always get a non-null name.
			profileType = "Unindentified";
			break;
		}

		return profileType;
	}

	/**
	 * Runs the named waiting-jobs query and maps each result row into one bean, in the order the
	 * rows are returned.
	 */
	private List<IMetricsJobRunsInfo> getJobsWaitingToRun() throws BlException {

		ResultSet rs = null;

		List<IMetricsJobRunsInfo> jobwaitinglst = new ArrayList<IMetricsJobRunsInfo>();

		final SPrimitiveHashMap params = new SPrimitiveHashMap();
		// The query is built with the current time as its CURRENT_TIME parameter, so each call
		// measures waiting jobs as of that moment.
		params.put("CURRENT_TIME", new ImmutableDate());

		try {

			// The SQL text comes from the query configuration by key, filled in with the parameter
			// map.
			final String sqlQuery = QueryUtils.getInstance().getQuery("get_metrics_jobs_waiting_to_run", params);
			logger.debug("[RESTMetricsService] Executing query for Jobs waiting to run: " + sqlQuery);

			// The same parameter map is passed again for execution of the built query.
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);

			// Each bean is built straight from the current row of the result set; no rows give an
			// empty list.
			while (rs.next()) {
				jobwaitinglst.add(new MetricsJobRunsInfoBean(rs));
			}
		} catch (SQLException | IOException e) {
			throw new BlException("Exception while executing query", e);
		} finally {
			// The result set is released whether the query succeeded or threw, including when rs
			// is still null after an early failure.
			DBServiceImpl.cleanupResources(rs);
		}
		return jobwaitinglst;
	}
}
