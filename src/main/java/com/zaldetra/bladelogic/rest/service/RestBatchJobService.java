/*
 * Serves the REST operations on batch jobs: listing, reading details, creating, scheduling,
 * running, deleting, and collecting run events. Lookups by id reject anything that is not a
 * BatchJob with HTTP 404, and instanceof also rejects a null job. Listing, details and creation
 * all call getMemberJobListById to fill in the member jobs. createBatchJob validates members in
 * sequence order and sets execute options, then saveBatchJob persists the job and its schedules in
 * one transaction. The run-now schedule and the response are built only after that save, because
 * they read the job id, version and group from the saved job.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.bladelogic.om.infra.model.job.batch.BatchJobFactory;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.BatchJobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.IBatchJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.JobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.BatchJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.BatchJobHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.BatchJobListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IBatchJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IMemberJob;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.IMemberJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.batch.MemberJobBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.zaldetra.bladelogic.rest.beans.types.ObjectTypeBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.types.RestBatchJobExecuteOptionsEnum;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * No method writes to the fields after construction, so all per-request data lives in locals such
 * as query parameters and result sets.
 */
@Service
public class RestBatchJobService {
	
	private Logger log = RestLoggerUtil.getLogger(RestBatchJobService.class);

	public static final String FILTER_JOB_ID = "id";
	public static final String FILTER_JOB_RUN_ID = "run_id";
	public static final String FILTER_NAME = "name";
	public static final String FILTER_GROUP_ID = "group_id";
	/**
	 * getAllBatchJobDetails checks the values of these four date filters with
	 * DateUtils.validateDate before running its query.
	 */
	public static final String FROM_DATE_CREATED = "from_date_created";
	public static final String TO_DATE_CREATED = "to_date_created";
	public static final String FROM_DATE_MODIFIED = "from_date_modified";
	public static final String TO_DATE_MODIFIED = "to_date_modified";
	public static final String SERVER_GROUPS_OPTION_VALUE = "option_value";
	/**
	 * Parameter key under which the current session's role id is passed to the batch job listing
	 * query.
	 */
	private static final String ROLE_ID = "ROLE_ID";

	/**
	 * Used to run jobs now, save schedules and read them back; the other collaborators handle job
	 * lookup, deletion, run events and group/job services.
	 */
	private RestScheduleService scheduleService;
	public JobServiceUtils jobServiceUtil;
	public DeleteServiceUtils deleteService;
	public RestJobRunEventService jobRunEventService;
	public RestServiceServiceWrapper serviceServiceWrapper;

	/**
	 * Constructor injection sets every collaborator once, before any request method can run.
	 */
	@Autowired
	public RestBatchJobService(RestScheduleService scheduleService, JobServiceUtils jobServiceUtil,
			DeleteServiceUtils deleteService, RestJobRunEventService jobRunEventService,
			RestServiceServiceWrapper serviceServiceWrapper) {
		this.scheduleService = scheduleService;
		this.jobServiceUtil = jobServiceUtil;
		this.deleteService = deleteService;
		this.jobRunEventService = jobRunEventService;
		this.serviceServiceWrapper = serviceServiceWrapper;
		
	}


	/**
	 * This method will fetch batch jobrun details along with all child jobruns for
	 * jobRunId passed in request
	 * 
	 * @param jobRunId
	 * @return
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public IBatchJobRun getAllBatchJobRunsByJobRunIdIncludingChildJobRuns(Integer jobRunId)
			throws BlRemoteException, NotFoundException, BlException {

		// Loads the parent batch run, which is wrapped as the response bean.
		JobRun jobRun = ServiceService.getInstance().getJobRunService().findById(jobRunId);

		// Child runs are found by the parent batch run id, so the same id drives both lookups.
		List<JobRun> jobRuns = ServiceService.getInstance().getJobRunService().findAllByBatchJobRunId(jobRunId);

		IBatchJobRun batchingJobRun = null;

		batchingJobRun = new BatchJobRunBean(jobRun);

		List<IJobRun> childJobRuns = new ArrayList<>();

		for (JobRun run : jobRuns) {
			childJobRuns.add(new JobRunBean(run));
		}

		// The total is the child list size because every child is loaded at once with no paging;
		// no children gives an empty list with total 0.
		batchingJobRun.setAllbatchJobRunsChild(new JobRunListResponseBean(childJobRuns, childJobRuns.size()));

		return batchingJobRun;
	}

	/**
	 * Returns only the schedule id from scheduleNow; the run itself is started by the schedule
	 * service.
	 */
	public ExecuteNowResponseBean executeBatchJob(Integer jobId, INotificationUrl notificationUrl,
			IApprovalRequest approval) throws BlRemoteException, BlException {
		Job job = jobServiceUtil.getLatestJobById(jobId);
		// A missing job (null) also fails instanceof, so both "no such job" and "not a batch job"
		// become 404.
		if (!(job instanceof BatchJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Batch Job found with id : " + jobId);
		}
		Integer scheduleId = scheduleService.scheduleNow(job, notificationUrl, approval);

		return new ExecuteNowResponseBean(scheduleId);
	}

	/**
	 * The response echoes the requested id with the boolean returned by deleteService, so a failed
	 * delete can still come back as a normal response.
	 */
	public IDeleteResponse deleteJob(Integer jobId) throws BlException {

		Job job = jobServiceUtil.getLatestJobById(jobId);
		if (!(job instanceof BatchJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Batch Job found with ID: " + jobId);
		}
		Boolean deleteStatus = deleteService.deleteJob(job);
		return new DeleteResponseBean(jobId, deleteStatus);
	}
	
	public  IBatchJobList getAllBatchJobDetails(FilterParams filterParams, PagingParams pagingParams)
			throws BlException {
		
		IBatchJobList batchJobsListResponseBean = null;
		// Dates are validated before any session or database work, so a malformed date fails
		// before the query runs.
		if (filterParams.containsFilter(FROM_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_CREATED).toString());
		}
		if (filterParams.containsFilter(TO_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_CREATED).toString());
		}
		if (filterParams.containsFilter(FROM_DATE_MODIFIED)) {
			DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_MODIFIED).toString());
		}
		if (filterParams.containsFilter((TO_DATE_MODIFIED))) {
			DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_MODIFIED).toString());
		}

		// The role id from the current session is a query parameter, which ties the listed jobs to
		// the caller's role.
		SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession()
				.getSecurityContext();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put(ROLE_ID, securityContext.getRoleId());
		List<IBatchJobHeader> bLstBatchJobHeaders = new ArrayList<>();
		ResultSet rs = null;
		int totalRecords = 0;
		try {
			Query query = new Query("get_all_batch_jobs", params);
			query.setFilterParams(filterParams);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			IBatchJobHeader objBatchJobHeader = null;
			GroupService groupService = serviceServiceWrapper.getGroupService();
			// Each row costs one group lookup plus one member-job query, so a page of 20 rows
			// makes 40 extra calls after the main query.
			while (rs.next()) {
				Group group = groupService.findById(rs.getInt("group_id"));
				objBatchJobHeader = new BatchJobHeaderBean(rs, group.getName());

				List<IMemberJob> memberJobList = getMemberJobListById(groupService, rs.getInt("job_id"),
						rs.getInt("job_version_id"));
				objBatchJobHeader.setMemberJobs(memberJobList);

				bLstBatchJobHeaders.add(objBatchJobHeader);
				// Every row overwrites the total, so the last row's total_records is kept; an
				// empty page leaves it at 0.
				totalRecords = rs.getInt("total_records");
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		} finally {
			// Runs on success and on every exception, so the result set is released either way.
			DBServiceImpl.cleanupResources(rs);
		}
		batchJobsListResponseBean = new BatchJobListBean(bLstBatchJobHeaders, totalRecords);
		return batchJobsListResponseBean;
	}
	
	/**
	 * Loads the members of one batch job version as beans holding id, name, sequence id, qualified
	 * group path and object type.
	 */
	protected List<IMemberJob> getMemberJobListById(GroupService groupService, int id, int versionId) throws BlException {
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		// Both id and version are passed, so the members returned belong to that exact version of
		// the batch job.
		params.put("JOB_ID", id);
		params.put("JOB_VERSION_ID", versionId);
		IMemberJob memberJob;
		List<IMemberJob> memberJobList = new ArrayList<>();
		
		
		
		try {
			// The SQL text is built from the named query and the same parameter map, then run
			// directly rather than through Query, so no filters or paging apply here.
			String sqlQuery = QueryUtils.getInstance().getQuery("get_all_members_by_batch_job_id", params);
			rs = DBServiceImpl.executeSQLString(sqlQuery, params);
			

			while (rs.next()) {
				memberJob = new MemberJobBean();
				memberJob.setId(rs.getInt("member_job_id"));
				memberJob.setName(rs.getString("member_job_name"));
				memberJob.setSequenceId(rs.getInt("member_job_sequence_id"));
				
				int groupId = rs.getInt("member_job_group_id");
				// Each member row triggers a group lookup; a missing group raises
				// NotFoundException, which the catch below turns into 404.
				Group group = groupService.findById(groupId);
				// The path is the group's qualified name, built from the group's type and id, so
				// callers see a location rather than a bare id.
				String path = GroupFactory.getInstance().getQualifiedGroupName(group.getType(), groupId);
				memberJob.setPath(path);

				int jobTypeId = rs.getInt("member_job_object_type_id");
				// The numeric object type is paired with its non-localized display name from
				// ModelTypeEnum.
				IObjectTypeJobBean objectTypeJobBean = new ObjectTypeBean(jobTypeId,
						ModelTypeEnum.id2DisplayNonLocalizedString(jobTypeId));
				memberJob.setObjectTypeJobBean(objectTypeJobBean);
				
				memberJobList.add(memberJob);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return memberJobList;
	}
	

	/**
	 * Uses the job service's findLatestById, and a missing job and a non-batch job give the same
	 * 404 message.
	 */
	private BatchJob getBatchJob(Integer jobId) throws BlRemoteException, BlException {
		try {
			Job job = serviceServiceWrapper.getJobService().findLatestById(jobId);
			if (!(job instanceof BatchJob)) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Batch Job found with ID: " + jobId);
			}
			return (BatchJob) job;
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Batch Job found with ID: " + jobId);
		}
	}

	/**
	 * Replaces the job's schedules with those in the request after confirming the id names a batch
	 * job.
	 */
	public void updateSchedules(Integer jobId, IUpdateScheduleRequest updateScheduleRequest)
			throws BlRemoteException, BlException {
		
		BatchJob job = getBatchJob(jobId);
		scheduleService.save(job, updateScheduleRequest.getSchedules());
	}

	/**
	 * Returns null only when the batch run bean is null; otherwise events are gathered for the
	 * parent run and all its children together.
	 */
	public IJobRunEventListRespone getAllBatchJobRunEventsByJobRunId(Integer jobRunId, Map<String, Object> filters,
			Integer firstIndex, Integer lastIndex) throws BlRemoteException, BlException {

		IBatchJobRun batchJobRun = getAllBatchJobRunsByJobRunIdIncludingChildJobRuns(jobRunId);
		IJobRunEventListRespone jobRunEvents = null;
		if (batchJobRun != null) {

			List<Integer> jobRunIds = new ArrayList<>();
			// The parent run id goes first, so its own events are included along with the
			// children's.
			jobRunIds.add(jobRunId);
			IJobRunListResponse batchJobRunsChild = null;

			if (batchJobRun.getAllbatchJobRunsChild() != null) {
				batchJobRunsChild = batchJobRun.getAllbatchJobRunsChild();
			}

			if (batchJobRunsChild != null) {
				List<IJobRun> jobRun = batchJobRunsChild.getJobRuns();

				if (jobRun != null) {
					for(IJobRun childJobRun : jobRun) {
						if(childJobRun != null) {
							// Null children are skipped; each child adds the id inside its run id
							// bean, so a batch with 3 children queries 4 run ids.
							jobRunIds.add(childJobRun.getJobRunId().getJobRunId());
						}
					}
					
				}
			}

			// Paging bounds and filters pass straight through to the event service, which applies
			// them to all collected run ids.
			jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex, jobRunIds, filters);
		}
		return jobRunEvents;
	}


	/**
	 * Builds the full view: job fields, group name, members of the current version, and the saved
	 * schedules.
	 */
	public IBatchJobResponse getBatchJobDetails(Integer jobId) throws BlRemoteException, BlException, SQLException {
		BatchJob job = getBatchJob(jobId);
		String groupName = serviceServiceWrapper.getGroupService().findById(job.getGroupId()).getName();
		IBatchJobResponse batchJobResponse = new BatchJobBean(job, groupName);
		GroupService groupService = serviceServiceWrapper.getGroupService();
		// Uses the requested id together with the loaded job's version id, so members match the
		// latest version that getBatchJob returned.
		List<IMemberJob> members = getMemberJobListById(groupService, jobId, job.getJobVersionId());
		batchJobResponse.setMemberJobs(members);
		batchJobResponse.setSchedules(scheduleService.getSchedules(job));		
		
		return batchJobResponse;
	}
	
	/**
	 * This functionality will allow user to create the Batch Job.
	 * @param batchJobRequest
	 * @return Will return created Batch Job details
	 * @throws SQLException 
	 */
	public IBatchJobResponse createBatchJob(IBatchJobRequest batchJobRequest) throws BlRemoteException, BlException, SQLException {
		
		BatchJob job = null;
		// A fresh job from the factory; options not set by the request keep the factory defaults.
		job = BatchJobFactory.createInstance();
		GroupService groupService = serviceServiceWrapper.getGroupService();

		if (null != batchJobRequest.getName() && !batchJobRequest.getName().trim().isEmpty()) {

			List<IMemberJobRequest> memberJobList = batchJobRequest.getMemberJobsRequest();
			if (null == memberJobList || memberJobList.size() == 0) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Member job is missing to create job.");
			}

			// The expected sequence id starts at 0 and rises by one per accepted member, so ids
			// must come as 0, 1, 2 in list order.
			int sequenceId = 0;
			for (IMemberJobRequest memberJob : memberJobList) {
				// Only members with name, sequence id and path all present are resolved; the else
				// branches report the first missing field, and null entries are skipped without
				// advancing the counter.
				if (memberJob != null && memberJob.getName() != null && !memberJob.getName().equals("")
						&& memberJob.getSequenceId() != null && !memberJob.getSequenceId().equals("")
						&& memberJob.getPath() != null && !memberJob.getPath().equals("")) {

					String name = memberJob.getName();
					String path = memberJob.getPath();
					int seqId = memberJob.getSequenceId();

					// 5005 is the group type of job groups
					Group group = serviceServiceWrapper.getGroupService().getGroupByQualifiedName(5005,
							path);
					int groupId = group.getGroupId();

					// A return of 0 is how getJobIDByNameAndGroupID reports no match, so it is
					// turned into a 400 naming the member and path.
					int memberJobId = getJobIDByNameAndGroupID(name, groupId);
					if (memberJobId == 0) {
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Could not find member job with name : " + name + " in the group path : " + path);
					}

					// Example: members sent with sequence ids 0, 2 pass the first check, then fail
					// on the second because 1 is expected.
					if (seqId != sequenceId) {
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Please provide the correct sequence id " + sequenceId + "for member job with name : "
										+ name + " in the group path : " + path);
					}
					// Members are added in list order after their sequence id is checked, so the
					// stored order matches the sequence ids.
					job.addJob(memberJobId);
					sequenceId++;

				} else if (memberJob != null && (memberJob.getName() == null || memberJob.getName().equals(""))) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Member job name is empty or not specified. Please provide valid member job name.");

				} else if (memberJob != null
						&& (memberJob.getSequenceId() == null || memberJob.getSequenceId().equals(""))) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Member job sequence_id is empty or not specified. Please provide valid member job sequence_id.");

				} else if (memberJob != null && (memberJob.getPath() == null || memberJob.getPath().equals(""))) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Member job path is empty or not specified. Please provide valid member job path.");
				}
			}
			// Sequential sets byStage, Parallel sets parallel, and ByServer clears both; each
			// branch sets only its own flag and leaves the rest as they were.
			if (batchJobRequest.getExecuteOptions() != null) {
				job.setContinueOnErrors(batchJobRequest.getExecuteOptions().isContinueOnErrors());

				if (batchJobRequest.getExecuteOptions().getExecuteJobs()
						.equals(RestBatchJobExecuteOptionsEnum.Sequential)) {
					job.setByStage(true);

				} else if (batchJobRequest.getExecuteOptions().getExecuteJobs()
						.equals(RestBatchJobExecuteOptionsEnum.Parallel)) {
					job.setParallel(true);

				} else if (batchJobRequest.getExecuteOptions().getExecuteJobs()
						.equals(RestBatchJobExecuteOptionsEnum.ByServer)) {
					job.setByStage(false);
					job.setParallel(false);
				}

				// The rolling server amount is copied whatever execution mode was chosen.
				job.setRollingServersAmount(batchJobRequest.getExecuteOptions().getRollingServersAmount());
			}
			
			// isNew is true, so the transaction calls create rather than update.
			saveBatchJob(batchJobRequest, job, true);
			
			log.info(job.getJobId() + " created");
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Batch job name is empty or not specified.");
		}

		Integer executeNowScheduleId = null;
		
		// A null executeNow counts as false; only an explicit true schedules an immediate run.
		if(batchJobRequest.getExecuteNow() != null && batchJobRequest.getExecuteNow()) {
			INotificationUrl notificationUrl= null;
			if (batchJobRequest.getNotification() != null) {
				notificationUrl = batchJobRequest.getNotification().getJobNotificationUrl();
			} 
			executeNowScheduleId = scheduleService.scheduleNow(job, notificationUrl, batchJobRequest.getApproval());
		}
		
		// Read back after saving, so the group, schedules and member list reflect what was stored.
		String groupName = serviceServiceWrapper.getGroupService().findById(job.getGroupId()).getName();
		IBatchJobResponse batchJobResponse = new BatchJobBean(job, groupName);
		batchJobResponse.setSchedules(scheduleService.getSchedules(job));		
		batchJobResponse.setScheduleId(executeNowScheduleId);
		// Uses the id and version assigned by the save, which is why this call comes after
		// saveBatchJob.
		List<IMemberJob> members = getMemberJobListById(groupService, job.getJobId(), job.getJobVersionId());
		batchJobResponse.setMemberJobs(members);
		return batchJobResponse;
	}		
	
	
	/**
	 * Wraps option setting, targets, notifications, create-or-update and schedule saving in one
	 * TransactionalOperation, so a failure in any step fails the whole operation.
	 */
	private void saveBatchJob(IBatchJobRequest batchJobRequest, BatchJob job, boolean isNew)
			throws BlException {
		TransactionalOperation operation = new TransactionalOperation(job) {

			@Override
			protected void doDBOperation() throws BlException, DBException, ResponseStatusException {
				// General options come first so name and group are set on the job before it is
				// created or updated.
				setBatchJobGeneralOptions(batchJobRequest, job, isNew);
				jobServiceUtil.setTargets(batchJobRequest.getTargets(), job, null);
				jobServiceUtil.setNotifications(batchJobRequest.getNotification(), job);
				BatchJob localJob;
				if (isNew) {
					localJob = (BatchJob) ServiceService.getInstance().getJobService().create((BatchJob) getWorkObject());
				} else {
					localJob = (BatchJob) ServiceService.getInstance().getJobService().update((BatchJob) getWorkObject());
				}
				// Schedules are saved against the job returned by create or update, not against
				// the request object.
				scheduleService.save(localJob, batchJobRequest.getSchedules());
			}
		};
		try {
			// REQUIRED transaction type: the operation takes part in an enclosing transaction if
			// there is one.
			operation.execute(TransactionType.REQUIRED);
		} catch (BlException ble) {
			// Validation inside the operation throws ResponseStatusException, which arrives
			// wrapped in BlException; unwrapping it keeps the intended HTTP status, such as 400,
			// for the caller.
			if (ble.getCause() instanceof ResponseStatusException) {
				throw (ResponseStatusException) ble.getCause();
			} else {
				throw ble;
			}
		}
	}
	
	/**
	 * Sets name, optional description, group and execution override; a request without a group id
	 * or group path is rejected with 400.
	 */
	private void setBatchJobGeneralOptions(IBatchJobRequest batchJobRequest, BatchJob job, boolean isNew)
			throws BlException {
		job.setName(batchJobRequest.getName());
		if (batchJobRequest.getDescription() != null) {
			job.setDescription(batchJobRequest.getDescription());
		}

		// Either the group id or the group path is enough; both are passed on and setJobGroup
		// picks which one to use.
		if (batchJobRequest.getGroup() != null && (batchJobRequest.getGroup().getGroupId() != null
				|| batchJobRequest.getGroup().getPath() != null)) {
			jobServiceUtil.setJobGroup(job, null, batchJobRequest.getGroup().getGroupId(),
					batchJobRequest.getGroup().getPath());
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Please provide the job group details groupId or groupPath.");
		}
		
		jobServiceUtil.setExecutionOverride(job, batchJobRequest.getExecutionOverride());
	}

	/**
	 * Returns the id of the job with this name in this group, or 0 when no row matches; if several
	 * rows match, the last one wins.
	 */
	protected int getJobIDByNameAndGroupID(String name, int groupId) throws BlException{
		FilterParams filterParams = new FilterParams();
		Integer size = null;
		Integer page = null;
		// Null size and page, with empty filters, are passed as the query's paging and filter
		// settings.
		PagingParams pagingParams = new PagingParams(size, page);
		ResultSet rs = null;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("NAME", name);
		params.put("GROUP_ID", groupId);
		int jobId = 0;

		try {
			Query query = new Query("get_job_id_by_job_name_and_group_id", params);
			query.setFilterParams(filterParams);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			while (rs.next()) {
				jobId = rs.getInt("job_id");
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return jobId;
	}
	
}
