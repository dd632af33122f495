/*
 * Serves job run data to the REST layer. It lists the runs of a job and fetches one run after
 * checking that it belongs to the given job. It lists per-device results, choosing the query by
 * job class, and builds deploy run details with child runs grouped per batch run. Cancel and abort
 * go through the job run service reached via the injected wrapper, and their failures become
 * ResponseStatusExceptions with fitting HTTP codes. Each database read closes its ResultSet in a
 * finally block.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJobRun;
import com.bladelogic.om.infra.model.job.deploy.DeployJobRunFactory;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.job.snapshot.SnapshotJob;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDevice;
import com.zaldetra.bladelogic.rest.beans.jobresults.IJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceBean;
import com.zaldetra.bladelogic.rest.beans.jobresults.JobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.ChildDeployJobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunDetailsBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.IChildDeployJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunDetails;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

@Service
public class RestJobRunService {

	/**
	 * Injected through the constructor and used only by cancel and abort. The deploy details
	 * method calls ServiceService.getInstance() directly instead.
	 */
	public RestServiceServiceWrapper serviceServiceWrapper;
	public static final String JOB_ID = "id";
	public static final String JOB_RUN_ID = "run_id";
	public static final String FILTER_JOB_RUN_ID = "job_run_id";
	public static final String FILTER_SERVER_NAME = "device_name";
	public static final String FILTER_IS_ERRORS = "is_errors";
	public static final String FILTER_IS_WARNINGS = "is_warnings";
	public static final String FILTER_IS_REBOOT = "is_reboot";
	public static final String FILTER_JOB_TYPE = "object_type_id";
	public static final String FILTER_DOC_STRING_IS_ERRORS =
			"Specifies whether to retrieve job run results for which the has_error flag is set.";
	public static final String FILTER_DOC_STRING_IS_WARNINGS =
			"Specifies whether to retrieve job run results for which the has_warning flag is set.";
	public static final String FILTER_DOC_STRING_IS_REBOOT =
			"Specifies whether to retrieve job run results for which the has_reboot flag is set.";
	
	@Autowired
	public RestJobRunService(RestServiceServiceWrapper serviceServiceWrapper) {
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

	private Logger log = RestLoggerUtil.getLogger(RestJobRunService.class);

	
	/**
	 * Results are limited by pagingParams. filterParams is applied only when it is non-null. The
	 * total is taken from total_records on the rows, with the last row's value kept, and stays
	 * zero when no rows come back.
	 */
	public JobRunListResponseBean getAllJobRunsByJobId(PagingParams pagingParams, IJobId jobId,
			FilterParams filterParams) throws BlRemoteException, BlException {

		int totalRecords = 0;
		List<IJobRun> jobRuns = new ArrayList<>();
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		Query query;

		params.put("JOB_ID", jobId.getJobId());

		try {
			query = new Query("get_all_job_runs_by_job_id",params);
			query.setPagingParams(pagingParams);
			
			if(filterParams != null)
				query.setFilterParams(filterParams);
			
			rs = query.execute();
			while(rs.next()) {
				totalRecords = rs.getInt("total_records");
				IJobRun jobRunBean =  new JobRunBean(rs);
				jobRuns.add(jobRunBean);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		
		return new JobRunListResponseBean(jobRuns, totalRecords);
	}

	/**
	 * Returns null when no run matches. jobId must be non-null, since it is unboxed to compare
	 * with the row's job_id. A mismatch is rejected with 400 rather than returning a run from
	 * another job.
	 */
	public IJobRun getJobRunDetailsByJobRunId(Integer jobId, Integer jobRunId)
			throws BlRemoteException, BlException {

		Query query;
		ResultSet rs = null;
		String queryStringKey = null;
		IJobRun jobRun = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();

		params.put("JOB_RUN_ID", jobRunId);

		try {
			queryStringKey = "get_all_job_runs_by_job_run_id";

			query = new Query(queryStringKey, params);
			rs = query.execute();
			while(rs.next()) {
				if(rs.getInt("job_id") != jobId) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Provide the correct associated job run ID.");
				}
				// If several rows come back, the bean from the last row is the one returned.
				jobRun = new JobRunBean(rs);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return jobRun;
	}

	//api for results of job run
	public IJobResultDeviceList getResults(Integer jobRunId, Integer page, Integer size, FilterParams filters, Job job) throws SQLException, BlException, IOException {
		Integer totalRecords=0;
		List<IJobResultDevice> list = new ArrayList<>();

		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("JOB_RUN_ID", jobRunId);

		Query query = null;
		// Only a SnapshotJob uses the snapshot results query. Every other job, and a null job,
		// uses get_job_results.
		if(job instanceof SnapshotJob) {
			query = new Query("get_all_snapshot_job_results", params);
		}
		else {
			query = new Query("get_job_results", params);
		}

		// PagingParams takes the size first and the page second.
		query.setPagingParams(new PagingParams(size, page));
		query.setParams(params);
		query.setFilterParams(filters);

		// Executed outside the try, so an exception here leaves nothing to clean up. SQLException
		// and IOException reach the caller unwrapped here, unlike the other readers.
		ResultSet rs = query.execute();
		try {
			if(rs!=null) {
				while(rs.next()) {
					totalRecords = rs.getInt("total_records");
					list.add(new JobResultDeviceBean(rs));
				}
			}
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		IJobResultDeviceList response = new JobResultDeviceListBean(list, totalRecords);
		return response;
	}

	/**
	 * jobId is used only in messages, and the cancel itself uses the run's own job key. Outcomes:
	 * an unknown run gives 404 and a run that is not running gives 412. Any other BlException
	 * gives 400 with its message. The 412 is not a BlException, so it passes through the catches
	 * unchanged.
	 */
	public void cancel(int jobId,int jobRunId) {
		JobRun jrun;
		try {
			jrun = serviceServiceWrapper.getJobRunService().findById(jobRunId);
			if(!jrun.getIsRunning()){
				throw new ResponseStatusException(HttpStatus.PRECONDITION_FAILED,"Job run with run_id : "+ jobRunId+ " and job_id: "+jobId + " cannot be cancelled as it is not in running state");
			}
			serviceServiceWrapper.getJobRunService().cancel(jrun.getJobKey(),jobRunId);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,"Could not find a job run with run_id : "+ jobRunId+ " and job_id: "+jobId);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,e.getMessage());
		}
	}

	/**
	 * Follows the same lookup, state check and error mapping as cancel, but calls abort on the job
	 * run service.
	 */
	public void abort(int jobId,int jobRunId) {
		JobRun jrun;
		try {
			jrun = serviceServiceWrapper.getJobRunService().findById(jobRunId);
			if(!jrun.getIsRunning()){
				throw new ResponseStatusException(HttpStatus.PRECONDITION_FAILED,"Job run with run_id : "+ jobRunId+ " and job_id: "+jobId + " cannot be aborted as it is not in running state");
			}
			serviceServiceWrapper.getJobRunService().abort(jrun.getJobKey(),jobRunId);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,"Could not find a job run with run_id : "+ jobRunId+ " and job_id: "+jobId);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,e.getMessage());
		}
	}


	/**
	 * Loads the run first, and a NotFoundException from that lookup goes straight to the caller. A
	 * failure reading the batch run ids is logged and turned into a 500 carrying the cause.
	 */
	public IDeployJobRunDetails getDeployJobRunDetailsByJobRunIdIncludingChildJobRuns(Integer jobRunId)
			throws BlRemoteException, NotFoundException, BlException {

		JobRun jobRun = ServiceService.getInstance().getJobRunService().findById(jobRunId);

		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("JOB_RUN_ID", jobRunId);

		List<Integer> batchJobRuns = new ArrayList<>();
		ResultSet rs = null;
		try {
			// No filter map is passed, so only JOB_RUN_ID drives this query.
			String query = QueryUtils.getInstance().getPagedQuery("get_batch_job_run_id_form_deploy_job_run_id", params, null);
			rs = DBServiceImpl.executeSQLString(query, params);
			if (rs != null) {
				while (rs.next()) {
					batchJobRuns.add(rs.getInt("batch_job_run_id"));
				}
			}
		} catch (IOException | SQLException e) {
			String message = "Failed to fetch batchJobRunId with ID: "+ jobRunId +" due to following error : "+e.getCause();
			log.error(message);
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, message);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		IDeployJobRunDetails jobRunResponse  = null;
		List<IChildDeployJobRun> childJobRuns = new ArrayList<>();
		// Children are added in batch order. The sequence number restarts at 0 for each batch, so
		// batch A with two runs gives 0 and 1, and a following batch B with one run gives 0.
		for (Integer batchJobRunId: batchJobRuns) {
			List<DeployJobRun> deployJobRuns = DeployJobRunFactory.findAllMemberRunsByDeployAttemptRunId(batchJobRunId);
			Integer sequenceNumber = 0;
			for (JobRun run: deployJobRuns) {
				childJobRuns.add(new ChildDeployJobRunBean(run, batchJobRunId, sequenceNumber++));
			}
		}
		jobRunResponse  = new DeployJobRunDetailsBean(jobRun);
		jobRunResponse.setChildren(childJobRuns);
		return jobRunResponse;
	}
}
