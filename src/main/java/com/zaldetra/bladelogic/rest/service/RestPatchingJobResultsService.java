/*
 * Reads the results of patching job runs for a REST layer: remediation results per deploy run,
 * per-server patch status of the analysis run, a combined analysis/deploy/download summary, and
 * per-device results for an analysis or deploy run. The list methods build a paged SQL query from
 * a QueryUtils key with optional FIRST_INDEX/LAST_INDEX parameters and string filters, run it
 * through DBServiceImpl, and turn each row into a bean. getResultSummary finds the child runs of a
 * patching run and hands them to setAnalysisSummary and setDeploySummary, which calls
 * setDownloadSummary, all filling one summary bean. The analysis totals and the chosen object
 * types are kept in instance fields shared by every call, which is why setAnalysisSummary is
 * synchronized. Large id sets are split into groups of 1000 before they are queried.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.JobResultService;
import com.bladelogic.om.infra.app.api.JobService;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobResultDevice;
import com.bladelogic.om.infra.model.base.SPatchDownloadResult;
import com.bladelogic.om.infra.model.base.SPatchRmdResult;
import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.SJobRunKey;
import com.bladelogic.om.infra.model.base.keys.SJobRunKeyImpl;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.job.jobrun.JobRunService;
import com.bladelogic.om.infra.model.job.result.JobResult;
import com.bladelogic.om.infra.model.job.result.JobResultBrowser;
import com.bladelogic.om.patch.model.job.PatchAnalysisJobResult;
import com.bladelogic.om.patch.model.job.analysis.PatchAnalysisJob;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.model.job.patchCSV.PatchDeployServerViewSummary;
import com.bladelogic.om.patch.service.PatchAnalysisResultService;
import com.bladelogic.om.patch.service.PatchCatalogService;
import com.bladelogic.om.patch.service.PatchConsolidatedServerViewService;
import com.bladelogic.om.patch.service.PatchDownloadResultService;
import com.bladelogic.om.patch.service.PatchRemediationResultService;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDevice;
import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceBean;
import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunDetails;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunId;
import com.zaldetra.bladelogic.rest.beans.jobruns.IPatchingJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IRemediationJobRun;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.DevicePatchCountBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IFailedDevicePatchCount;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchAnalysisResult;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchRemediationResult;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchRemediationResults;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchRemediationSummary;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchResultSummary;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IPatchingJobResult;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.IServerPatchStatus;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchAnalysisResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchRemediationResultSummaryBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.PatchResultSummaryBean;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.results.ServerPatchStatus;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.types.RestPatchStatusEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.RestPatchingUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * The service class calling persistence layer for fetching/updating information related to patching job results.
 */
@Service
public class RestPatchingJobResultsService {

	/**
	 * Used only by getServerResultsForJobRunId to load a patching run together with its analysis
	 * and remediation child runs.
	 */
	@Autowired
	private RestPatchingJobService patchingJobService;

	public static final String FILTER_SERVER_ID = "device_id";
	public static final String FILTER_SERVER_NAME = "device_name";
	public static final String FILTER_PATCH_ID = "bl_patch_id";
	public static final String FILTER_PATCH_NAME = "patch_name";
	public static final String FILTER_PATCH_STATUS = "pstatus";
	public static final String FILTER_PATCH_TYPE = "object_type_id";
	public static final String FILTER_IS_ERROR = "is_errors";
	public static final String FILTER_IS_REBOOT = "is_reboot";
	public static final String FILTER_JOB_ID = "id";
	public static final String FILTER_JOB_RUN_ID = "run_id";
	/**
	 * Same key that getRemediationResults puts into its filter map with a List value when it asks
	 * for the reboot flags.
	 */
	public static final String FILTER_DEPLOY_JOB_RUN_IDS = "deploy_job_run_id";

	/**
	 * Running totals and object types used by setAnalysisSummary. They live on the service
	 * instance, so they outlast each call. The five counters are reset at the start of every call,
	 * but patchType and containerType are not, so an analysis run type that matches no case in the
	 * switch keeps the types left by the previous call.
	 */
	Integer installedPatches = 0;
	Integer installedContainers = 0;
	Integer patchType = 0;
	Integer containerType = 0;
	Integer missingPatches = 0;
	Integer missingContainers = 0;
	Integer installedCatalogPatches = 0;

	private Logger log = RestLoggerUtil.getLogger(RestPatchingJobResultsService.class);

	public IPatchingJobResult getResult(Integer patchingJobRunId) {
		return null;
	}

	/**
	 * Methods returns list of server which runs the patch remediation job, Returns all devices when there is no offset and limit
	 * @throws IOException 
	 * @throws SQLException 
	 * @throws BlException 
	 */
	public IPatchRemediationResults getRemediationResults(Integer patchingJobRunId, Integer firstIndex, Integer lastIndex, Map<String, Object> filters) throws BlException, IOException, SQLException {
		// Paging needs both indexes; if either is null, no FIRST_INDEX/LAST_INDEX parameters are
		// set.
		boolean pagingEnabled = true;
		IPatchRemediationResults results = new PatchRemediationResultListBean();
		List<IPatchRemediationResult> remediationResultList = new ArrayList<IPatchRemediationResult>();
		// Maps each deploy job run id to the very bean added to remediationResultList, so setting
		// the reboot flag through this map changes the returned list too. If two rows share a
		// deploy run id, only the last bean is reachable here.
		Map<Integer,IPatchRemediationResult> deployJobRunList = new HashMap<>();
		JobRun remediationJobRun = null;
		String sqlQuery = "";
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		String queryStringKey = "get_remediation_results_by_job_run_id";
		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		}
		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
		// Filters are copied as strings and null values are dropped, e.g. {pstatus=3,
		// device_name=null} becomes {pstatus="3"}.
		Map<String, Object> filterParam = new HashMap<String, Object>();
		for(String filterName : filters.keySet()){
			if(filters.get(filterName)!=null){
				filterParam.put(filterName, filters.get(filterName).toString());
			}
		}
		ResultSet rs = null;
		int totalRecords = 0;
		QueryUtils utils;
		try {
			// JOB_RUN_ID must be in params before getPagedQuery runs, since the query is built
			// from the params map.
			params.put("JOB_RUN_ID", patchingJobRunId);
			utils = QueryUtils.getInstance();
			sqlQuery = utils.getPagedQuery(queryStringKey, params, filterParam);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			IPatchRemediationResult status = null;
			if (rs != null) {
				while (rs.next()) {
					// total_records is overwritten on every row, so the last row's value is kept;
					// with no rows the total stays 0.
					totalRecords = rs.getInt("total_records");
					status = new PatchRemediationResultBean(rs);
					deployJobRunList.put(status.getDeployJobRunId().getJobRunId(),status);
					remediationResultList.add(status);
				}
			}

		} catch (BlException e) {
			log.error(e.getMessage());
			throw e;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw e;

		} finally {
			DBServiceImpl.cleanupResources(rs);
		}

		// The counter numbers the ids in stream order and the integer division groups them, e.g.
		// 2500 ids give groups 0, 1 and 2 of 1000, 1000 and 500 ids. Which ids share a group
		// depends on HashMap key order.
		final AtomicInteger counter = new AtomicInteger(0);

		final Collection<List<Integer>> smallerLists = deployJobRunList.keySet().stream()
				.collect(Collectors.groupingBy(e -> counter.getAndIncrement() / 1000))
				.values();
		smallerLists.forEach(deployJobRunSet -> {
			// The same filterParam map is reused for every group: this entry is replaced each time
			// and holds the List itself, while the user filters stay in the map for the reboot
			// query too.
			filterParam.put("deploy_job_run_id",deployJobRunSet);
			ResultSet rs1 = null;
			try {
				SPrimitiveHashMap params1 = new SPrimitiveHashMap();
				// Built with null params, so this query is not paged; params1 starts empty.
				rs1 = DBServiceImpl.executeSQLString(utils.getPagedQuery("get_commit_reboot_flag", null, filterParam), params1);
				while (rs1.next()) {
					Integer isReboot= rs1.getInt("is_reboot");
					Integer deployJobRunId= rs1.getInt("job_run_id");
					// Only an is_reboot value of 1 marks a reboot; every other value sets false.
					// Each returned job_run_id is looked up in the map, and an id absent from it
					// raises an exception that the catch turns into a 500 response.
					deployJobRunList.get(deployJobRunId).setReboot(isReboot==1);
				}
			} catch (Exception e1) {
				log.error(e1.getMessage());
				// A failure in any group stops the forEach with a 500 response; the exception
				// carries e1's cause, not e1.
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Error while fetching reboot status for deploy jobs.", e1.getCause());
			} finally {
				DBServiceImpl.cleanupResources(rs1);
			}
		});

		// Totals and rows come from the first query only; the reboot step changes the beans but
		// not the count.
		results.setTotalRecords(totalRecords);
		results.setResultList(remediationResultList);
		return results;
	}

	/**
	 * returns list of patches and their statuses
	 * @throws BlRemoteException
	 * @throws BlException
	 * @throws SQLException
	 * @throws IOException
	 */
	public IPatchAnalysisResult getAnalysisResult(Integer patchingJobRunId, Integer firstIndex, Integer lastIndex, Map<String, Object> filters) throws BlRemoteException, BlException, SQLException, IOException {
		IPatchAnalysisResult result = new PatchAnalysisResultBean();
		List<IServerPatchStatus> serverStatusList = new ArrayList<IServerPatchStatus>();
		JobRun analysisJobRun = null;
		boolean pagingEnabled = true;
		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		}
		JobRunService jobRunService = ServiceService.getInstance().getJobRunService();
		JobResultService jobResultService = ServiceService.getInstance().getJobResultService();

			// Takes the first child run whose type is an analysis run; the rest are ignored.
			List<JobRun> jobRunList = jobRunService.findPatchingJobChildrenJobsByRunKey(patchingJobRunId);
			for (JobRun jobRun : jobRunList){
				if (RestPatchingUtil.isPatchAnalysisJobRun(jobRun.getType())) {
					analysisJobRun = jobRun;
					break;
				}
			}
			// Without an analysis child run the request ends with a 500 response.
			if (analysisJobRun == null) {
				String message = "Could not load analysis job run for patching job run with  "+patchingJobRunId + " ID. Check if the patching job type for the job run ID is supported.";
				log.error(message);
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,message);
			}

		String sqlQuery = "";
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		String queryStringKey = "get_patch_status_per_device_by_result_id";

		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}

		// Same string conversion as in getRemediationResults: nulls dropped, other values passed
		// through toString.
		Map<String, Object> filterParam = new HashMap<String, Object>();
		for(String filterName : filters.keySet()){
			if(filters.get(filterName)!=null){
				filterParam.put(filterName, filters.get(filterName).toString());
			}
		}

		ResultSet rs = null;
		int totalRecords = 0;
		try {
			QueryUtils utils = QueryUtils.getInstance();

			jobResultService.findByJobRun(new SJobRunKeyImpl(analysisJobRun.getJobRunId()));

			// The query is keyed by the analysis child run's id, not by the patching run id the
			// caller passed.
			params.put("JOB_RUN_ID", analysisJobRun.getJobRunId());
			sqlQuery = utils.getPagedQuery(queryStringKey, params, filterParam);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			ServerPatchStatus status = null;
			if (rs != null) {
				while (rs.next()) {
					// As in getRemediationResults, the last row's total_records wins and 0 means
					// no rows.
					totalRecords = rs.getInt("total_records");
					status = new ServerPatchStatus(rs);
					serverStatusList.add(status);
				}
			}
		} catch (IOException | BlException e) {
			log.error(e.getMessage());
			throw e;
		} catch (SQLException e) {
			e.printStackTrace();
			log.error(e.getMessage());
			throw e;
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		result.setTotalRecords(totalRecords);
		result.setPatchList(serverStatusList);
		return result;
	}

	/**
	 * Return result for the given job run ID
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	public IPatchResultSummary getResultSummary(Integer jobRunId) throws BlRemoteException, NotFoundException, BlException {
		JobRunService jobRunService = ServiceService.getInstance().getJobRunService();
		ServiceService.getInstance().getJobResultService();
		JobService jobService = ServiceService.getInstance().getJobService();
		IPatchResultSummary summary = new PatchResultSummaryBean();
		JobRun analysisJobRun = null;
		JobRun remediationJobRun = null;
		JobRun downloadJobRun = null;
		summary.setId(jobRunId);
			// Every analysis child run calls setAnalysisSummary on the same summary, so the last
			// one's counts and types stand while device entries accumulate. Every child of type
			// 7033 appends one deploy summary.
			List<JobRun> jobRunList = jobRunService.findPatchingJobChildrenJobsByRunKey(jobRunId);
			for (JobRun jobRun : jobRunList){
				if(RestPatchingUtil.isPatchAnalysisJobRun(jobRun.getType())){
					analysisJobRun = jobRun;
					// The catalog id comes from the latest version of the analysis job and stays
					// null when the job or its catalog key is missing. setAnalysisSummary reads it
					// only for run type 7026.
					PatchAnalysisJob patchAnalysisJob = (PatchAnalysisJob) jobService.findLatestById(jobRun.getJobKey().getJobId());
					Integer catalogId = null;
					if (patchAnalysisJob != null &&  patchAnalysisJob.getCatalogKey() != null)
						catalogId = patchAnalysisJob.getCatalogKey().getGroupId();
					setAnalysisSummary(summary, jobRun, catalogId);
				}
				if (jobRun.getType() == 7033) {
					setDeploySummary(summary, jobRun);
				}
			}

			// A missing analysis run is only logged; the summary still returns with its id and any
			// deploy summaries.
			if (analysisJobRun == null) {
				String message = "Could not load analysis job run for patching job run with id "+jobRunId + ". Check if targets are specified.";
				log.warn(message);
			}

			return summary;
	}

	/**
	 * Turns the download result's per-status rows into three counts. Each matching row assigns its
	 * total rather than adding it, so a later row with the same status replaces the earlier one.
	 * Statuses other than the three checked are ignored, and a status with no row stays 0.
	 */
	private void setDownloadSummary(IPatchRemediationSummary summary, JobRun downloadJobRun) throws BlRemoteException, BlException {
		PatchDownloadResultService service = (PatchDownloadResultService) ServiceService.getInstance().getPatchDownloadResultService();
		JobResultBrowser result = null;
		List<SPatchDownloadResult> resultList = null;
		// The result of this lookup is used without a null check, so the download run must have a
		// job result.
		result = service.findJobResultByJobRunId(downloadJobRun.getJobRunId());
		resultList = service.findDownloadSummary(result.getResultId());
		int downloaded = 0;
		int failed = 0;
		int skipped = 0;
		for(SPatchDownloadResult obj : resultList) {
			if (obj.getStatus() == RestPatchStatusEnum.DOWNLOADED.getIntegerValue()) {
				downloaded = obj.getTotalCount();
			} else if (obj.getStatus() == RestPatchStatusEnum.FAILED_TO_DOWNLOAD.getIntegerValue()) {
				failed = obj.getTotalCount();
			} else if(obj.getStatus() == RestPatchStatusEnum.INVALID_URL.getIntegerValue()){
				skipped = obj.getTotalCount();
			}
		}
		summary.getDownloadSummary().setFailed(failed);
		summary.getDownloadSummary().setSuccessful(downloaded);
		summary.getDownloadSummary().setSkipped(skipped);

	}

	/**
	 * Builds one remediation summary for a deploy run. It loads the run's job result and
	 * remediation record, adds download counts when the record names a download run, then copies
	 * the target counts from the consolidated server view of the record's batch job. The summary
	 * is appended to the caller's list.
	 */
	private void setDeploySummary(IPatchResultSummary summary, JobRun remediationJobRun)
			throws BlRemoteException, BlException {
		SPatchRmdResult remediationJobResult = null;
		IPatchRemediationSummary remediationSummary = new PatchRemediationResultSummaryBean();
		remediationSummary.setId(remediationJobRun.getJobRunId());
		JobResultBrowser result = ServiceService.getInstance().getJobResultService().findByJobRun(remediationJobRun.getDBKey());
		remediationJobResult = ((PatchRemediationResultService) ServiceService.getInstance().getPatchRemediationResultService())
				.findRemediationSummary(result.getResultId());
		SJobRunKey downloadJobRuKey = remediationJobResult.getDlJobRunKey();
		// Download counts are filled only for a key with a positive run id; a null key or an id of
		// 0 leaves them at the bean's defaults.
		if(downloadJobRuKey != null && downloadJobRuKey.getJobRunId() > 0) {
			JobRun downloadJobRun = ServiceService.getInstance().getJobRunService().findById(downloadJobRuKey.getJobRunId());
			setDownloadSummary(remediationSummary, downloadJobRun);
		}
		PatchConsolidatedServerViewService service = (PatchConsolidatedServerViewService) ServiceService.getInstance().getPatchConsolidatedServerViewService();

		PatchDeployServerViewSummary serverViewSummary = service.
				getPatchDeployServerViewSummaryForBatchJob(remediationJobResult.getBatchJobKey());
		// Each target count from the server view is copied one to one into the deploy summary.
		remediationSummary.getDeploySummary().setAll(serverViewSummary.getNumOfTotalTargets());
		remediationSummary.getDeploySummary().setFailed(serverViewSummary.getNumOfFailedTargets());
		remediationSummary.getDeploySummary().setNotStarted(serverViewSummary.getNumOfNotStartedTargets());
		remediationSummary.getDeploySummary().setPaused(serverViewSummary.getNumOfPausedTargets());
		remediationSummary.getDeploySummary().setPendingRebootCount(serverViewSummary.getNumOfRebootReqTargets());
		remediationSummary.getDeploySummary().setPendingTargets(serverViewSummary.getNumOfPendingTargets());
		remediationSummary.getDeploySummary().setRunningTargets(serverViewSummary.getNumOfRunningTargets());
		remediationSummary.getDeploySummary().setSuccessfulTargets(serverViewSummary.getNumOfSuccessfulTargets());
		remediationSummary.getDeploySummary().setSuccessWithWarningTargets(serverViewSummary.getNumOfSuccessfulTargetsWithWarnings());
		summary.getRemediationSummary().add(remediationSummary);
	}

	/**
	 * Synchronized because the counters and types it writes are instance fields; the lock is this
	 * service object, so concurrent summary requests run one at a time through here.
	 */
	private synchronized void setAnalysisSummary(IPatchResultSummary summary, JobRun analysisJobRun, Integer catalogId) throws BlRemoteException,
			NotFoundException, BlException {
		// Per-device lists keyed by device id. Index 0 holds the installed count; a MISSING row
		// appends the missing count at index 1. The catalog map only ever holds index 0.
		Map<Integer, List<Integer>> analysisDeviceIdsToPatches = new HashMap<Integer, List<Integer>>();
		Map<Integer, List<Integer>> analysisDeviceIdsToContainers = new HashMap<Integer, List<Integer>>();
		Map<Integer, List<Integer>> analysisDeviceIdsToCatalogPatches = new HashMap<Integer, List<Integer>>();
		PatchAnalysisResultService analysisResultService =
				(PatchAnalysisResultService) ServiceService.getInstance().getPatchAnalysisResultService();
		JobResultService jobResultService = ServiceService.getInstance().getJobResultService();

		// reset the counters used while building the analysis summary
		installedPatches = 0;
		missingPatches = 0;
		installedContainers = 0;
		missingContainers = 0;
		installedCatalogPatches = 0;

		summary.getAnalysisSummary().setId(analysisJobRun.getJobRunId());
		// A run with no job result ends the request with a 500 response.
		JobResult analysisJobResult = jobResultService.findByJobRun(new SJobRunKeyImpl(analysisJobRun.getJobRunId()));
		if(analysisJobResult == null) {
			String message = "Could not find results for analysis run " + analysisJobRun.getJobRunId() +".";
			log.error(message);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
		}
		PatchAnalysisJobResult analysisResult = analysisResultService.findTopLevelPatchCount(analysisJobResult.getResultId());
		// gather the failed analysis devices
		List<IFailedDevicePatchCount> failedDeviceList = new ArrayList<IFailedDevicePatchCount>();
		// Failed devices are named through one header lookup for all their ids; each entry keeps
		// the device's error and warning flags.
		List<SJobResultDevice> failedJobResultDeviceList = analysisResultService.findFailedTargets(analysisJobResult.getResultId());
		if(failedJobResultDeviceList != null && !failedJobResultDeviceList.isEmpty()) {
			// get device names for failed devices
			List<Integer> failedDeviceIds = failedJobResultDeviceList.stream().map(s -> new Integer(s.getDeviceId())).collect(Collectors.toList());
			Map<Integer, SDeviceHeader> failedDeviceMap = ServiceService.getInstance().getServerService().findHeadersByIds(failedDeviceIds);
			for(SJobResultDevice failedDevice : failedJobResultDeviceList) {
				int deviceId = failedDevice.getDeviceId();
				IFailedDevicePatchCount failedSkippedDevice = new DevicePatchCountBean(deviceId, failedDeviceMap.get(new Integer(deviceId)).getName(), failedDevice.isErrors(), failedDevice.isWarnings());
				failedDeviceList.add(failedSkippedDevice);
			}
		}
		summary.getAnalysisSummary().setFailedDeviceList(failedDeviceList);
		// findTopLevelCount runs twice on the same result id, once per count.
		summary.getAnalysisSummary().setScannedMachines(analysisResultService.findTopLevelCount(analysisJobResult.getResultId()).getScannedMachineCount());
		summary.getAnalysisSummary().setNotScannedMachines(analysisResultService.findTopLevelCount(analysisJobResult.getResultId()).getNotScannedMachineCount());
		// setting patch and container types based on type of analysis run
		switch (analysisJobRun.getType()){
			case 7021:
				patchType = 114;
				containerType = 308;
				break;
			case 7023:
				patchType = 68;
				containerType = 305;
				break;
			case 7024:
				patchType = 68;
				containerType = 331;
				break;
			case 7026:
				patchType = 0;
				containerType = 0;
				// For this type the patch type is always 68. The container type is 305 only when a
				// catalog id exists and catalog option 2019 is null or non-zero; option value 0 or
				// no catalog id leaves it 0.
				if(catalogId!=null) {
					CatalogUpdateJob catalogJob = ((PatchCatalogService) ServiceService.getInstance().getPatchCatalogService()).findLatestCatalogUpdateJobByCatalogId(catalogId);
					Integer jobOptionTypeId = catalogJob.getOptionIntValue(2019);
					if (jobOptionTypeId != null && jobOptionTypeId.intValue() == 0)
						patchType=68;
					else {
						patchType = 68;
						containerType = 305;
					}
				} else {
					patchType=68;
				}
				break;
			case 60107:
				patchType = 60102;
				containerType = 0;
				break;
			default:
				break;
		}

		// Ubuntu runs have no containers; every other run except type 7026 needs both a patch and a container type
		if (analysisJobRun.getType() == 60107)
			log.debug("No containers support for Ubuntu platform {}", 60107);
		else if ((analysisJobRun.getType() != 7026) && (patchType == 0 || containerType ==0)){
			String message = "Failed to get patch or container type. patchType - " + patchType + " containerType - " + containerType;
			log.error(message);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
		}

		// count the installed artifacts first, the missing ones are added afterwards
		analysisResult.getResultsList().stream().forEach(deviceCount ->{
			// add devices to map if they don't exist
			if(!analysisDeviceIdsToPatches.containsKey(deviceCount.getDeviceId())) {
				analysisDeviceIdsToPatches.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
				analysisDeviceIdsToPatches.get(new Integer(deviceCount.getDeviceId())).add(0);
			}
			if(!analysisDeviceIdsToContainers.containsKey(deviceCount.getDeviceId())) {
				analysisDeviceIdsToContainers.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
				analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(0);
			}
			if(!analysisDeviceIdsToCatalogPatches.containsKey(deviceCount.getDeviceId())) {
				analysisDeviceIdsToCatalogPatches.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
				analysisDeviceIdsToCatalogPatches.get(new Integer(deviceCount.getDeviceId())).add(0);
			}
			log.debug(""+deviceCount.getObjectType() + deviceCount.getTotalCount());
			// INSTALLED and EFFECTIVELY_INSTALLED count alike. Rows whose object type is neither
			// the patch nor the container type are skipped.
			if(deviceCount.getStatus()== RestPatchStatusEnum.INSTALLED.getIntegerValue() || deviceCount.getStatus()== RestPatchStatusEnum.EFFECTIVELY_INSTALLED.getIntegerValue()) {
				if(deviceCount.getObjectType()==patchType.intValue()) {
					installedPatches = installedPatches + deviceCount.getTotalCount();
					int patchCount = analysisDeviceIdsToPatches.get(new Integer(deviceCount.getDeviceId())).remove(0);
					analysisDeviceIdsToPatches.get(new Integer(deviceCount.getDeviceId())).add(patchCount + deviceCount.getTotalCount());
				} else if (deviceCount.getObjectType() == containerType.intValue()) {
					installedContainers = installedContainers + deviceCount.getTotalCount();
					int containerCount = analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).remove(0);
					analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(containerCount + deviceCount.getTotalCount());
				}
			}else if(deviceCount.getStatus() == RestPatchStatusEnum.INSTALLED_WRT_CATALOG.getIntegerValue()) {
				if(deviceCount.getObjectType()==patchType.intValue()) {
					installedCatalogPatches = installedCatalogPatches + deviceCount.getTotalCount();
					int patchCount = analysisDeviceIdsToCatalogPatches.get(new Integer(deviceCount.getDeviceId())).remove(0);
					analysisDeviceIdsToCatalogPatches.get(new Integer(deviceCount.getDeviceId())).add(patchCount + deviceCount.getTotalCount());
				} else if (deviceCount.getObjectType() == containerType.intValue()) {
					installedContainers = installedContainers + deviceCount.getTotalCount();
					int containerCount = analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).remove(0);
					analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(containerCount + deviceCount.getTotalCount());
				}
			}
		});
		summary.getAnalysisSummary().getPatchSummary().setInstalledArtifactCount(installedPatches);
		summary.getAnalysisSummary().getContainerSummary().setInstalledArtifactCount(installedContainers);
		summary.getAnalysisSummary().getPatchSummary().setInstalledArtifactCountUsingCatalog(installedCatalogPatches);
		// set the missing artifacts
		analysisResult.getResultsList().stream().forEach(deviceCount ->{
			log.debug(""+deviceCount.getObjectType() + deviceCount.getTotalCount());
			if(deviceCount.getStatus()==RestPatchStatusEnum.MISSING.getIntegerValue()) {
				// without a container type, pad the container counts so the device still gets a missing-container entry
				if(containerType.intValue() ==0 && analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).size() < 2) {
					if (!analysisDeviceIdsToContainers.containsKey(deviceCount.getDeviceId())) {
						analysisDeviceIdsToContainers.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
						analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(0);
					}
					analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(0);
				}
				if(deviceCount.getObjectType()==patchType.intValue()) {
					if(!analysisDeviceIdsToPatches.containsKey(deviceCount.getDeviceId())) {
						analysisDeviceIdsToPatches.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
						analysisDeviceIdsToPatches.get(new Integer(deviceCount.getDeviceId())).add(0);
					}
					missingPatches = missingPatches + deviceCount.getTotalCount();
					analysisDeviceIdsToPatches.get(new Integer(deviceCount.getDeviceId())).add(deviceCount.getTotalCount());
				}else if (deviceCount.getObjectType() == containerType.intValue()) {
					if(!analysisDeviceIdsToContainers.containsKey(deviceCount.getDeviceId())) {
						analysisDeviceIdsToContainers.put(new Integer(deviceCount.getDeviceId()), new ArrayList<Integer>());
						analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(0);
					}
					missingContainers = missingContainers + deviceCount.getTotalCount();
					analysisDeviceIdsToContainers.get(new Integer(deviceCount.getDeviceId())).add(deviceCount.getTotalCount());
				}
			}
		});
		summary.getAnalysisSummary().getPatchSummary().setMissingArtifactCount(missingPatches);
		summary.getAnalysisSummary().getContainerSummary().setMissingArtifactCount(missingContainers);
		// Display names come from ModelTypeEnum for the ids chosen in the switch, including 0 when
		// no container type was set.
		summary.getAnalysisSummary().getPatchSummary().setArtifactType(new ObjectTypeBean(patchType,ModelTypeEnum.id2DisplayString(patchType)));
		summary.getAnalysisSummary().getContainerSummary().setArtifactType(new ObjectTypeBean(containerType,ModelTypeEnum.id2DisplayString(containerType)));
		// for the devices and get their names and add to device bean while updating analysis summary
		Set<Integer> deviceIDs = analysisDeviceIdsToPatches.keySet();
		final AtomicInteger counter = new AtomicInteger(0);

		// Same grouping as in getRemediationResults: header lookups of at most 1000 ids each.
		final Collection<List<Integer>> smallerLists = deviceIDs.stream()
				.collect(Collectors.groupingBy(e -> counter.getAndIncrement() / 1000))
				.values();

		smallerLists.forEach(list -> {
			try {
				Map<Integer, SDeviceHeader> deviceMap = ServiceService.getInstance().getServerService().findHeadersByIds(list);
				// Catalog lists keep exactly one element, since they are seeded with one and only
				// replaced in place, so each device reads its own value here.
				Integer localInstalledPatches = 0;
				for(Integer serverId: deviceMap.keySet()) {
					// These locals shadow the fields of the same names: they hold one device's
					// counts, while the fields keep the totals.
					Integer missingPatches = 0;
					Integer installedPatches = 0;
					// Only a two-element list is read; a device with [4] reports 0 installed and 0
					// missing, while [4, 2] reports 4 installed and 2 missing.
					if(analysisDeviceIdsToPatches.get(serverId).size() == 2) {
						installedPatches = analysisDeviceIdsToPatches.get(serverId).get(0);
						missingPatches =  analysisDeviceIdsToPatches.get(serverId).get(1);
					}
					Integer missingContainers = 0;
					Integer installedContainers = 0;
					if(analysisDeviceIdsToContainers.get(serverId).size() == 2) {
						installedContainers = analysisDeviceIdsToContainers.get(serverId).get(0);
						missingContainers =  analysisDeviceIdsToContainers.get(serverId).get(1);
					}
					if(analysisDeviceIdsToCatalogPatches.get(serverId).size() == 1) {
						localInstalledPatches = analysisDeviceIdsToCatalogPatches.get(serverId).get(0);
					}


					summary.getAnalysisSummary().getDeviceList().add(new DevicePatchCountBean(serverId, deviceMap.get(serverId).getName(), missingPatches, installedPatches, missingContainers, installedContainers, localInstalledPatches));
				}
			} catch (Exception e) {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Failed to load server headers.");
			}
		});
	}

	/**
	 * Returns device rows for the analysis run (typeId 45) or for every deploy run under all
	 * remediation runs (typeId 7032). Any other typeId, or a patching run that is not found,
	 * returns an empty list with total 0.
	 */
	public JobResultDeviceListBean getServerResultsForJobRunId(Integer jobRunId, Map<String, Object> filters, Integer firstIndex, Integer lastIndex, Integer typeId) throws BlRemoteException, BlException {
		List<IJobResultDevice> jobResultDevices = new ArrayList<>();
		String sqlQuery;
		int totalRecords = 0;
		IPatchingJobRun patchingJobRun = patchingJobService.getAllPatchingJobRunsByJobRunIdIncludingChildJobRuns(jobRunId);

		if (patchingJobRun != null) {
			List<Integer> jobRunIdList = new ArrayList<>();
			Integer analysisJobRunId = 0;

			if (typeId.intValue() == 45) {
				IJobRun analysisJobRun = patchingJobRun.getAnalysisJobRun();
				if (analysisJobRun != null) {
					IJobRunId analysisRun = analysisJobRun.getJobRunId();
					if (analysisRun.getJobRunId() != null) {
						analysisJobRunId = analysisRun.getJobRunId();
					}
				}
			} else if (typeId.intValue() == 7032) {
				List<IRemediationJobRun> remediationJobRun = patchingJobRun.getRemediationJobRun();
				if (!remediationJobRun.isEmpty()) {
					for (IRemediationJobRun remediation : remediationJobRun) {
						List<IDeployJobRunDetails> deployJobRuns = remediation.getDeployJobRun();
						if (!deployJobRuns.isEmpty()) {
							for (IDeployJobRunDetails deployJobRun : deployJobRuns) {
								IJobRunId deployRunId = deployJobRun.getJobRunId();
								if (deployRunId.getJobRunId() != null) {
									jobRunIdList.add(deployRunId.getJobRunId());
								}
							}
						}
					}
				}

			}

			// The query runs only when there is at least one deploy run id or a non-zero analysis
			// run id.
			if (!jobRunIdList.isEmpty() || analysisJobRunId != 0) {
				SPrimitiveHashMap params = new SPrimitiveHashMap();
				ResultSet rs = null;

				addPagingParams(firstIndex, lastIndex, params);

				Map<String, Object> filterParam = new HashMap<String, Object>();

				for (String filterName : filters.keySet()) {
					if (filters.get(filterName) != null) {
						// Non-null filter values are turned into strings by concatenation.
						filterParam.put(filterName, (filters.get(filterName) + ""));
					}
				}

				try {
					// Here the query text is built before any JOB_RUN_ID parameter is set; the
					// deploy branch below then edits the text.
					sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_server_results_by_job_run_id", params,
							filterParam);
					if (!jobRunIdList.isEmpty()) {
						// One placeholder and one key per deploy run, so that every run's devices are read.
						String keys = "JOB_RUN_ID";
						params.put(keys, jobRunIdList.get(0));
						for (int i = 1; i < jobRunIdList.size(); i++) {
							params.put("JOB_RUN_ID_" + i, jobRunIdList.get(i));
							keys += ",JOB_RUN_ID_" + i;
						}
						// The query text holds a ";JOB_RUN_ID" part after the SQL, naming the
						// parameter keys. The first "?" before that part becomes one "?" per run,
						// and the name becomes the key list. With 3 runs, "?" becomes "?,?,?" and
						// JOB_RUN_ID becomes "JOB_RUN_ID,JOB_RUN_ID_1,JOB_RUN_ID_2". The job run
						// placeholder must be the first "?" in the SQL.
						int keyList = sqlQuery.lastIndexOf(";JOB_RUN_ID") + 1;
						sqlQuery = sqlQuery.substring(0, keyList).replaceFirst("\\?", "?" + ",?".repeat(jobRunIdList.size() - 1))
								+ keys + sqlQuery.substring(keyList + "JOB_RUN_ID".length());
					} else if (analysisJobRunId != 0) {
						// An analysis run needs only the single JOB_RUN_ID placeholder, so the
						// text is used as built.
						params.put("JOB_RUN_ID", analysisJobRunId);
					}
					rs = DBServiceImpl.executeSQLString(sqlQuery, params);
					while (rs.next()) {
						// As elsewhere, the total comes from the last row read.
						totalRecords = rs.getInt("total_records");
						jobResultDevices.add(new JobResultDeviceBean(rs));
					}
				} catch (SQLException | IOException e) {
					// SQL and IO failures are rethrown wrapped in a BlException.
					throw new BlException(e);
				} finally {
					DBServiceImpl.cleanupResources(rs);
				}
			}

		}

		// When no query ran or no rows came back, the bean holds an empty list and a total of 0.
		JobResultDeviceListBean deviceList = new JobResultDeviceListBean(jobResultDevices, totalRecords);
		return deviceList;
	}

	/**
	 * Same paging rule the other methods apply inline: both indexes are set, or neither.
	 */
	private void addPagingParams(Integer firstIndex, Integer lastIndex, SPrimitiveHashMap params) {
		boolean pagingEnabled = isPagingEnabled(firstIndex, lastIndex);

		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
	}

	/**
	 * True only when both indexes are non-null; any values, including 0, pass.
	 */
	private boolean isPagingEnabled(Integer firstIndex, Integer lastIndex) {
		boolean pagingEnabled = true;

		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		}
		return pagingEnabled;
	}

}
