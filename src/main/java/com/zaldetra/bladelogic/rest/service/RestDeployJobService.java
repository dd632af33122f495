/*
 * Exposes deploy job operations for a REST layer: create, update, read, list, delete, run now,
 * schedule updates, run listings, run events and results. It turns request beans into the
 * platform's DeployJob model and turns platform errors into HTTP status errors. Writes go through
 * save, which wraps saveJob in a transaction. saveJob first applies the general settings, because
 * they fix the deploy type (0 for basic, 1 for advanced) that later steps branch on. It then
 * applies software, targets, notifications and the type-specific options, stores the job, and only
 * then binds and creates schedules using the job ids read from the stored job. Reads build
 * response beans, fill in schedule settings from the schedule service, and release every result
 * set in a finally block.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.DepotObjectService;
import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.generic.rest.RESTUtils;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.deploy.DeployJobFactory;
import com.bladelogic.om.infra.model.job.deploy.DeployJobImpl;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleFactory;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.typesystem.BlValueParseException;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.ListDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateDeployScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.DeployJobRunListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobruns.IChildDeployJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRun;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunDetails;
import com.zaldetra.bladelogic.rest.beans.jobruns.IDeployJobRunListResponse;
import com.zaldetra.bladelogic.rest.beans.jobruns.events.IJobRunEventListRespone;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobResultDeviceBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployJobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicDeployJobSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IBasicScheduleOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResultDevice;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployJobResultDeviceList;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployableSoftware;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IJobOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IMaintenanceWindowOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IPhaseOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.ISchedulesOptions;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleOnce;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.types.DeployStageSettings;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.configuration.QueryUtils;
import com.zaldetra.bladelogic.rest.types.DeployJobType;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.Util;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Spring service whose collaborators are all injected through the constructor. Its fields hold
 * only those collaborators and a logger, so each call works only on the job and request passed to
 * it.
 */
@Service
public class RestDeployJobService {	
	
	/**
	 * Records job creation and update and the validation errors logged just before some 400
	 * responses.
	 */
	private Logger log = RestLoggerUtil.getLogger(RestDeployJobService.class);
	
	/** 
	 * This is used for filter header in job get all Api
	 */
	public static final String FILTER_JOB_ID = "id";
	/**
	 * Filter key names for the job list queries. The four from/to date keys are the ones
	 * getAllDeployJobsDetails checks as dates before it runs any query.
	 */
	public static final String FILTER_JOB_RUN_ID = "run_id";
	public static final String FILTER_NAME = "name";
	public static final String FILTER_GROUP_ID = "group_id";	
	public static final String FROM_DATE_CREATED = "from_date_created";
	public static final String TO_DATE_CREATED = "to_date_created";
	public static final String FROM_DATE_MODIFIED = "from_date_modified";
	public static final String TO_DATE_MODIFIED = "to_date_modified";
	/**
	 * Key under which the caller's role id is passed into the get_all_deploy_jobs query.
	 */
	private static final String ROLE_ID = "ROLE_ID";
	public static final String OBJECT_TYPE_ID = "object_type_id";
	public static final String OPTION_VALUE = "option_value"; 
	
	public static final String FILTER_DOC_STRING_DEPLOY_JOB_TYPE = "Specifies the type of deploy job on which results should be filtered.";
	
	/**
	 * Sets the job group, targets, notifications and execution override on the job being saved.
	 * jobServiceUtil has the same type and is the field used for looking jobs up by id.
	 */
	private JobServiceUtils utils;
	/**
	 * Runs jobs now, reads schedule settings back for responses, clears a job's deploy schedule
	 * settings, checks one-time schedule fields and attaches approvals and notifications to
	 * schedules.
	 */
	private RestScheduleService scheduleService;
	/**
	 * Supplies the schedule map keys SEQUENTIAL, SIMULATE, STAGE and COMMIT, and fills advanced
	 * job options, phase options and phased schedules.
	 */
	private RestPatchingJobService patchingJobService;
	public RestJobRunEventService jobRunEventService;
	public DeleteServiceUtils deleteService;
	public JobServiceUtils jobServiceUtil;
	public RestServiceServiceWrapper serviceServiceWrapper;
	/**
	 * Resolves a job run together with its child runs so their events can be read in one query.
	 */
	private RestJobRunService jobRunService;
	
	/**
	 * @param utils
	 * @param scheduleService
	 * @param patchingJobService
	 * @param jobRunEventService
	 * @param deleteService
	 * @param jobServiceUtil
	 * @param serviceServiceWrapper
	 * @param jobRunService
	 */
	@Autowired
	public RestDeployJobService(JobServiceUtils utils, 
			RestScheduleService scheduleService,
			RestPatchingJobService patchingJobService, 
			RestJobRunEventService jobRunEventService,
			DeleteServiceUtils deleteService, 
			JobServiceUtils jobServiceUtil,
			RestServiceServiceWrapper serviceServiceWrapper,
			RestJobRunService jobRunService) {
		super();
		this.utils = utils;
		this.scheduleService = scheduleService;
		this.patchingJobService = patchingJobService;
		this.jobRunEventService = jobRunEventService;
		this.deleteService = deleteService;
		this.jobServiceUtil = jobServiceUtil;
		this.serviceServiceWrapper = serviceServiceWrapper;
		this.jobRunService = jobRunService;
	}

	/**
	 * This method will create a basic or advanced Deploy job. 
	 * @param request
	 * @return
	 * @throws NotFoundException
	 * @throws BlException
	 * @throws SQLException
	 */
	public IDeployJobResponse createJob(IDeployJobRequest request) throws NotFoundException, BlException, SQLException {
		// isNew is true here, so saveJob takes the create path while the job id is still 0.
		DeployJob job = DeployJobFactory.createInstance();
		save(job, request, true);
		/*
		 * check for create and execute
		 */
		Integer executeNowScheduleId = null;
		// Run-now happens only after save has returned. The schedule id that scheduleNow returns
		// is echoed in the response and stays null when execute_now is absent or false.
		if (request.getExecuteNow() != null && request.getExecuteNow()) {
			INotificationUrl notificationUrl = null;
			if(request.getNotification() != null){
				notificationUrl = request.getNotification().getJobNotificationUrl();
			}
			executeNowScheduleId = scheduleService.scheduleNow(job, notificationUrl, request.getApproval());
		}
		// Fill in the scheduler settings of the job.
		DeployJobBean deployBean = new DeployJobBean(job);
		// The bean is built from the saved job. Its schedule settings are read back from the
		// schedule service and placed in the basic or the advanced section, matching deploy type 0
		// or 1.
		if (job.getDeployType() == 0) {
			deployBean.getBasicDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		} else if (job.getDeployType() == 1) {
			deployBean.getAdvancedDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		}
		deployBean.setScheduleId(executeNowScheduleId);
		return deployBean;
	}

	/**
	 * Runs saveJob inside a TransactionalOperation with transaction type REQUIRED, so the job
	 * write and the schedule creation share one transaction.
	 */
	private void save(DeployJob job, final IDeployJobRequest request, final boolean isNew) throws BlException {
		TransactionalOperation operation = new TransactionalOperation(job) {

			@Override
			protected void doDBOperation() throws BlException, DBException {
				saveJob(job, request, isNew);
				RestDeployJobService.this.log.info(job.getJobId() + " created");
			}
		};
		// Access denials become 403. A BlException whose cause is a ResponseStatusException, such
		// as a 400 raised by validation inside doDBOperation, is unwrapped so the caller sees the
		// intended HTTP status rather than a generic platform error.
		try {
			operation.execute(TransactionType.REQUIRED);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException ble){
			if(ble.getCause() instanceof ResponseStatusException){
				throw ((ResponseStatusException) ble.getCause());
			}else{
				throw ble;
			}
		}
	}


	/**
	 * @param job
	 * @param request
	 * @param isNew
	 * @throws BlRemoteException
	 * @throws NotFoundException 
	 * @throws BlException 
	 */
	public void saveJob(DeployJob job, IDeployJobRequest request, boolean isNew)
			throws BlRemoteException, NotFoundException, BlException {

		// Order matters here. setGeneralSettings sets the deploy type. setDeployableSoftware
		// reports whether a blpackage was given, which the advanced branch requires. The job must
		// be stored before schedules are bound, because the schedules take their job ids from the
		// stored job. This map stays empty unless the type-specific step returns a schedule map.
		Map<Integer, JobSchedule> schedules = new HashMap<Integer, JobSchedule>();

		// Approvals come from the execute_at (sequential) and commit_at schedules of the request.
		// commitAfterStaging records whether commit starts immediately after the previous stage,
		// and that decides below where the commit approval is attached.
		IApprovalRequest commit_at_approval = null;
		IApprovalRequest execute_at_approval = null;
		Boolean commitAfterStaging = false;

		/*
		 * Set general settings to job
		 */
		setGeneralSettings(job, request);
		/*
		 * Set deployable software to job- deploy software or blpackage If blpackage is mentioned, set deploy properties
		 * also.	
		 */
		boolean isPackage = setDeployableSoftware(job, request);
		/*
		 * Verify the parameter for executionNow
		 */
		if (request.getBasicDeployJobSettings() != null) {
			// Basic jobs carry only an execute_at schedule, so only its approval is read. When
			// execute_job_now is true, the targets must name at least one usable server or group.
			IBasicScheduleOptions basicScheduleOptions = request.getBasicDeployJobSettings().getSchedulesOptions();
			if (basicScheduleOptions != null) {
				// Approval for the execute_at schedule
				if(basicScheduleOptions.getDeployScheduleSettings() != null)
					execute_at_approval = getApprovalInfo(basicScheduleOptions.getDeployScheduleSettings().getSequentialSchedule());
				/*
				 * Check for execution target list
				 */
				if (basicScheduleOptions.executeJobNow() != null && basicScheduleOptions.executeJobNow()) {
					checkTargetList(request);
				}
			}
		} else if( request.getAdvancedDeployJobSettings() != null){
			
			// Advanced jobs can carry both an execute_at approval and a commit_at approval. A
			// missing commit schedule leaves commitAfterStaging false.
			ISchedulesOptions schedulesOptions = request.getAdvancedDeployJobSettings().getSchedulesOptions();
			if (schedulesOptions != null) {
				IDeployScheduleSettings scheduleSettings = schedulesOptions.getDeployScheduleSettings();
				if(scheduleSettings !=null){
					execute_at_approval = getApprovalInfo(scheduleSettings.getSequentialSchedule()); 
					commit_at_approval = getApprovalInfo(scheduleSettings.getCommitSchedule());
					if(scheduleSettings.getCommitSchedule() != null){
						commitAfterStaging = scheduleSettings.getCommitSchedule().getStartImmediatelyAfterPreviousStage();
					}
				}
				if (schedulesOptions.executeJobNow() != null && schedulesOptions.executeJobNow()) {
					checkTargetList(request);
				}
			}
		}else{
			// With neither settings section present, the top-level execute_now flag alone decides
			// whether the targets are checked.
			if(request.getExecuteNow() != null && request.getExecuteNow()){
				checkTargetList(request);
			}
		}
			
		/*
		 * Set targets servers or server groups or both.
		 */
		setTargets(job, request);
		/*
		 * Set notifications to job notifications used while scheduling and create scheduler.
		 */
		setNotifications(job, request);
		/*
		 * Set deploy settings to job- if basic set basic settings else set advanced deploy job settings.
		 */
		if (job.getDeployType() == 0) {
			// checkExecuteNow runs before the settings, so a contradicting execute_now flag fails
			// before any schedule is built. It may set schedule type 3, which
			// setBasicScheduleOptions can overwrite: for example, execute_now true,
			// execute_job_now absent and an execute_at schedule end with type 1.
			checkExecuteNow(job, request);
			schedules = setBasicDeployJobSettings(job, request);
		} else if (job.getDeployType() == 1) {

			// Advanced deploy jobs accept only a blpackage, as reported by setDeployableSoftware.
			if(!isPackage){
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Please specify blpackage for advanced deploy job.");
			}
			checkExecuteNow(job, request);
			schedules = setAdvancedDeployJobSettings(job, request);
		}

		/*
		 * create or update job in database.
		 */
		DeployJob localJob;
		// A job with id 0 passed with isNew is created. Every other case, including updateJob's
		// call with isNew false, goes through update. The returned job is the source of the job
		// and phase job ids that the schedules are bound to.
		if (job.getJobId() == 0 && isNew) {
			localJob = (DeployJob) ServiceService.getInstance().getJobService().create(job);
		} else {
			localJob = (DeployJob) ServiceService.getInstance().getJobService().update(job);
		}


		/*
		 * creating schedules.
		 */
		if (schedules != null) {

				// A sequential schedule belongs to the job itself and takes the execute_at
				// approval. Otherwise each phase schedule is bound to its own phase job id:
				// simulate, staging or apply.
				if(schedules.get(RestPatchingJobService.SEQUENTIAL)!=null) {
					
					schedules.get(RestPatchingJobService.SEQUENTIAL).setJobId(localJob.getJobId());
					scheduleService.populateApproval(job, execute_at_approval,schedules.get(RestPatchingJobService.SEQUENTIAL));
					
				} else {
					
					if(schedules.get(RestPatchingJobService.SIMULATE)!=null) {
						
						schedules.get(RestPatchingJobService.SIMULATE).setJobId(localJob.getSimulateJobId());
						// The commit approval goes on the commit schedule when there is one. When
						// commit starts right after the previous stage and has no schedule of its
						// own, the approval moves to the latest scheduled earlier phase. Example:
						// simulate and stage are scheduled, commit is not, and commitAfterStaging
						// is true, so the stage schedule gets the approval and simulate does not.
						if(schedules.get(RestPatchingJobService.COMMIT)==null && schedules.get(RestPatchingJobService.STAGE)==null) {
							if(commitAfterStaging!=null && commitAfterStaging) {
								scheduleService.populateApproval(job, commit_at_approval,schedules.get(RestPatchingJobService.SIMULATE));
							}
						}
					}
					
					if(schedules.get(RestPatchingJobService.STAGE)!=null) {
						
						schedules.get(RestPatchingJobService.STAGE).setJobId(localJob.getStagingJobId());
						
						if((schedules.get(RestPatchingJobService.COMMIT)==null)) {
							if(commitAfterStaging!=null && commitAfterStaging) {
								scheduleService.populateApproval(job, commit_at_approval,schedules.get(RestPatchingJobService.STAGE));
							}
						}
					}
				
					
					if(schedules.get(RestPatchingJobService.COMMIT)!=null) {
						
						schedules.get(RestPatchingJobService.COMMIT).setJobId(localJob.getApplyJobId());
						scheduleService.populateApproval(job, commit_at_approval,schedules.get(RestPatchingJobService.COMMIT));
						
					}
				}
				
			// Schedules are created only after their job ids and approvals are set. Null entries
			// in the map are skipped.
			for (JobSchedule schedule : schedules.values()) {
				if (schedule != null) {
					JobScheduleFactory.create(schedule);
				}
			}
		}
	}

	/**
	 * A missing schedule yields no approval, so callers can pass optional schedules without
	 * checking them first.
	 */
	private IApprovalRequest getApprovalInfo(IDeploySchedule deploySchedule) {
		if(deploySchedule != null){
			return deploySchedule.getApproval();
		}
		return null;
	}
	/**
	 * Method checks whether the targets list is present or not. If it is empty or not provided then throws exception.
	 * @param request
	 */
	private void checkTargetList(IDeployJobRequest request) {

		// Rejects a run-now request unless at least one target can be identified. A server counts
		// when it has an id or a non-empty name, and a group counts when it has a group id or a
		// non-empty path.
		IJobTargets jobTargets = request.getTargets();
		if(jobTargets == null){
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Cannot execute job now because targets are not added.");
		}
		if((jobTargets.getServers() == null || jobTargets.getServers().isEmpty()) && 
				(jobTargets.getServerGroups() == null|| jobTargets.getServerGroups().isEmpty())){
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Cannot execute job now because servers are not added.");			
		}
		if(jobTargets.getServers()!= null && !jobTargets.getServers().isEmpty()){
			int emptyList = 0;
			for(IServerIdentifier serverIdentifier : jobTargets.getServers()){
				if(serverIdentifier.getId() == null && (serverIdentifier.getName() == null || serverIdentifier.getName().isEmpty())){
					emptyList = emptyList + 1;
				}
			}
			// If every listed server is blank, the groups must rescue the request. Example:
			// servers [{id null, name ""}] with groups null gives "empty list of server". The same
			// servers with groups [{groupId 7}] have 0 blank groups out of 1, so the request
			// passes.
			if(emptyList == jobTargets.getServers().size()){
				int emptyGroupList = 0;
				if(jobTargets.getServerGroups() == null || jobTargets.getServerGroups().isEmpty()){
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Cannot execute job now because provided empty list of server.");						
				}
				for(IServerGroup serverGroups : jobTargets.getServerGroups()){
					if(serverGroups.getGroupId() == null &&(serverGroups.getPath() == null || serverGroups.getPath().isEmpty())){
						emptyGroupList = emptyGroupList + 1;
					}
				}
				if(emptyGroupList == jobTargets.getServerGroups().size()){
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Cannot execute job now because provided empty list of server group.");	
				}
			}
		}
		else{
			// Reached only when servers are absent or empty, and the earlier check then guarantees
			// that groups are present and non-empty.
			int emptyList = 0;
			for(IServerGroup serverGroups : jobTargets.getServerGroups()){
				if(serverGroups.getGroupId() == null && (serverGroups.getPath() == null || serverGroups.getPath().isEmpty())){
					emptyList = emptyList + 1 ;
				}
			}
			if(emptyList == jobTargets.getServerGroups().size()){
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Cannot execute job now because provided empty list of server group.");	
			}
		}
	}

	/**
	 * Checks that execute_now agrees with the execute_job_now schedule option.
	 * 
	 * @param job
	 * @param request 
	 */
	private void checkExecuteNow(DeployJob job, IDeployJobRequest request) {
		
		// Both sections are read, but only the one that matches the job's deploy type is checked.
		IBasicDeployJobSettings basicDeployJobSettings = request.getBasicDeployJobSettings();
		IDeployJobOptions advanceDeployJobSettings = request.getAdvancedDeployJobSettings();
		
		// With execute_now true, an explicit execute_job_now false is a contradiction and gives a
		// 400. A null execute_job_now is accepted. On success the job gets schedule type 3, the
		// value this class uses for run-now jobs.
		if(request.getExecuteNow() != null && request.getExecuteNow()){
			if (job.getDeployType() == 0) {
				
				if (basicDeployJobSettings != null) {
					IBasicScheduleOptions basicSchedulesOption = basicDeployJobSettings.getSchedulesOptions();
					if (basicSchedulesOption != null && basicSchedulesOption.executeJobNow() != null
							&& !basicSchedulesOption.executeJobNow()) {
						log.error(
								"Please set the basic.schedule_options.execute_job_now to true or set execute_now to false.");
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Please set the basic.schedule_options.execute_job_now to true or set execute_now to false.");
					}
				}
				job.setScheduleType(3);
			} else if (job.getDeployType() == 1) {
				if (advanceDeployJobSettings != null) {
					ISchedulesOptions advanceSchedulesOption = advanceDeployJobSettings.getSchedulesOptions();
					if (advanceSchedulesOption != null && advanceSchedulesOption.executeJobNow() != null
							&& !advanceSchedulesOption.executeJobNow()) {
						log.error(
								"Please set the advanced.schedule_options.execute_job_now to true or set execute_now to false.");
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Please set the advanced.schedule_options.execute_job_now to true or set execute_now to false.");
					}
				}
				job.setScheduleType(3);
			}
		} else if(request.getExecuteNow() == null || (request.getExecuteNow() != null && !request.getExecuteNow())){
			if (job.getDeployType() == 0) {
				if (basicDeployJobSettings != null) {
					IBasicScheduleOptions basicSchedulesOption = basicDeployJobSettings.getSchedulesOptions();
					if (basicSchedulesOption != null && basicSchedulesOption.executeJobNow() != null
							&& basicSchedulesOption.executeJobNow()) {
						log.error(
								"Please set the execute_now to true or set basic.schedule_options.execute_job_now to false.");
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Please set the execute_now to true or set basic.schedule_options.execute_job_now to false.");
					}
				}
			} else if (job.getDeployType() == 1) {
				if (advanceDeployJobSettings != null) {
					ISchedulesOptions advanceSchedulesOption = advanceDeployJobSettings.getSchedulesOptions();
					if (advanceSchedulesOption != null && advanceSchedulesOption.executeJobNow() != null
							&& advanceSchedulesOption.executeJobNow()) {
						log.error(
								"Please set the execute_now to true or set advanced.schedule_options.execute_job_now to false.");
						throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
								"Please set the execute_now to true or set advanced.schedule_options.execute_job_now to false.");
					}
				}
			}
		}
		
	}

	/**
	 * This method set the notifications to job.
	 * 
	 * @param job
	 */
	private void setNotifications(DeployJob job, IDeployJobRequest request) {

		utils.setNotifications(request.getNotification(), job);
		
	}

	/**
	 * This method set the both /server/servergroup to job.
	 * 
	 * @param job
	 * @param request
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private void setTargets(DeployJob job, IDeployJobRequest request) throws BlRemoteException, NotFoundException, BlException {

		utils.setTargets(request.getTargets(), job, null);

	}

	/**
	 * This method set basic deploy settings to job, if basic deploy job settings are present.
	 * 
	 * @param job
	 * @param request
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private Map<Integer, JobSchedule> setBasicDeployJobSettings(DeployJob job, IDeployJobRequest request) throws BlRemoteException, NotFoundException, BlException {

		// Returns null when the basic section or its schedule options are missing, or when the
		// options build no sequential schedule. saveJob then creates no schedules.
		Map<Integer, JobSchedule> schedules = null;
		IBasicDeployJobSettings options = request.getBasicDeployJobSettings();
		if (options != null) {
			if (options.getJobOptions() != null) {
				setBasicDeployJobOptions(job, options.getJobOptions());
			}
			if (options.getPhaseOptions() != null) {
				setPhaseOptions(job, options.getPhaseOptions());
			}
			if (options.getSchedulesOptions() != null) {
				schedules = setBasicScheduleOptions(job, options.getSchedulesOptions());
			}
		}
		return schedules;
	}

	/**
	 * This method set the basic scheduler settings to job.
	 * 
	 * @param iBasicScheduleOptions
	 * @param job
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private Map<Integer, JobSchedule> setBasicScheduleOptions(DeployJob job, IBasicScheduleOptions iBasicScheduleOptions) throws BlRemoteException, NotFoundException, BlException {

		// The schedule service clears the job's deploy schedule settings before this method builds
		// any new ones.
		scheduleService.clearDeployScheduleSettings(job);
		/*
		 * simulate enabled.
		 */
		if (iBasicScheduleOptions.isSimulateEnabled() != null) {
			job.setSimulateEnabled(iBasicScheduleOptions.isSimulateEnabled());
		}
		/*
		 * commit enabled.
		 */
		Boolean commitEnabled = iBasicScheduleOptions.isCommitEnabled();
		// When commit is true, staging becomes indirect only for stage setting indirect, and an
		// absent stage setting makes it false. When commit is false, staging is left unchanged.
		// When commit is absent but a stage setting is sent, the job must already have commit
		// enabled, as with an update of a job stored with commit on.
		if (commitEnabled != null) {
			job.setCommitEnabled(commitEnabled);
			if (commitEnabled) {
				job.setStagingIndirect(iBasicScheduleOptions.getStageSettings() == DeployStageSettings.indirect);
			}
		} else if (iBasicScheduleOptions.getStageSettings() != null) {
			if (!job.isCommitEnabled()) {
				log.error("Cannot set 'staging' if 'commit' is set to false.");
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Cannot set 'staging' if 'commit' is set to false.");
			}
			if (iBasicScheduleOptions.getStageSettings() != null) {
				job.setStagingIndirect(iBasicScheduleOptions.getStageSettings() == DeployStageSettings.indirect);
			}
		}
		/*
		 * set execute now to the job.
		 */
		if (iBasicScheduleOptions.executeJobNow() != null && iBasicScheduleOptions.executeJobNow()) {
			// Run-now jobs get type 3 and no schedule. Otherwise an execute_at schedule yields a
			// map with one SEQUENTIAL entry, and setSequentialSchedule sets type 1. An explicit
			// false with no schedule sets type 0, and an absent flag with no schedule keeps the
			// current type.
			job.setScheduleType(3);
		} else {
			if (iBasicScheduleOptions.getDeployScheduleSettings() != null && iBasicScheduleOptions.getDeployScheduleSettings().getSequentialSchedule() != null) {
					IDeploySchedule schedule = iBasicScheduleOptions.getDeployScheduleSettings().getSequentialSchedule();
					return setSequentialSchedule(job, schedule);
			}else if(iBasicScheduleOptions.executeJobNow() != null && !iBasicScheduleOptions.executeJobNow()){
				job.setScheduleType(0);
			}
		}
		return null;
	}

	/**
	 * @param deployJob
	 * @param schedule
	 * @return 
	 */
	private Map<Integer, JobSchedule> setSequentialSchedule(DeployJob deployJob, IDeploySchedule schedule) {
		
		// Requires a once schedule with a date-time and a time zone; anything else gives a 400.
		// The zone is checked by DateUtils first because TimeZone.getTimeZone falls back to GMT
		// for unknown IDs instead of failing.
		Map<Integer, JobSchedule> schedules = new HashMap<Integer,JobSchedule>();
		String timeZoneStr = schedule.getTimeZone();
		IScheduleOnce onceSchedule = schedule.getOnceSchedule();
		if (onceSchedule != null && (onceSchedule == null || onceSchedule.getDateTime() != null) && timeZoneStr != null) {
			if (!DateUtils.validateTimeZone(timeZoneStr)) {
				String msg = "Invalid TimeZone ID [" + timeZoneStr + "] provided in execute_at schedule." + "Please specify valid TimeZone ID.";
				log.error(msg);
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
			}
			String dateTime = onceSchedule.getDateTime();
			TimeZone timeZone = TimeZone.getTimeZone(timeZoneStr);
			// The schedule service parses and checks the date-time string in the given zone. Only
			// after that passes does the job get schedule type 1 and the map its single SEQUENTIAL
			// entry.
			Date date = scheduleService.validateScheduleOnceFields(dateTime, timeZone);
			deployJob.setScheduleType(1);
			JobSchedule sequentialSchedule = getDeployJobSchedule(date, timeZone, schedule ,deployJob);
			schedules.put(RestPatchingJobService.SEQUENTIAL, sequentialSchedule);
			return schedules;
		}
		throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Once schedule and timezone values are mandatory.");
	}

	private JobSchedule getDeployJobSchedule(Date date, TimeZone timeZone, IDeploySchedule schedule, DeployJob deployJobTemplate) {

		// Builds a one-time schedule at the given instant and zone. Priority is set only when
		// sent, and notifications are filled in with the deploy job as their template.
		JobSchedule scheduleInstance = JobScheduleFactory.createInstance();
		scheduleInstance.setSchedFreqType(ScheduleFrequency.SCHEDULE_ONCE);
		scheduleInstance.setOnceDateTime(date);
		scheduleInstance.setRecurringTimeZone(timeZone);
		if (schedule.getPriority() != null) {
			scheduleInstance.setJobPriority(schedule.getPriority().getPriorityEnum());
		}
		if(schedule.getNotifications()!=null){
			scheduleService.populateNotifications(deployJobTemplate, schedule.getNotifications(), scheduleInstance);
		}
		return scheduleInstance;
	}
	
	/**
	 * @param job
	 */
	private void setPhaseOptions(DeployJob job, IPhaseOptions iPhaseOptions) {
		// A null phase options section leaves the job's phase options untouched.
		if (iPhaseOptions != null){
			patchingJobService.setDeployPhaseOptions(iPhaseOptions, job);
		}
	}

	/**
	 * This method set the Basic deploy job Options to job.
	 * 
	 * @param iBasicDeployJobOptions
	 * @param job
	 */
	private void setBasicDeployJobOptions(DeployJob job, IBasicDeployJobOptions iBasicDeployJobOptions) {

		// Each option is applied only when present, so omitted fields keep the job's current
		// values on update.
		if (iBasicDeployJobOptions.getLoggingLevel() != null) {
			job.setLogLevel(iBasicDeployJobOptions.getLoggingLevel().getLoggingLevel());
		}
		if (iBasicDeployJobOptions.isSingleJobMode() != null) {
			job.setSingleDeployMode(iBasicDeployJobOptions.isSingleJobMode());
		}
		if (iBasicDeployJobOptions.getAgentDeployQueueTimeout() != null) {
			// A negative timeout switches that limit off and leaves the stored value as it was;
			// zero or more switches it on. Example: 300 stores the max wait as the text "300" and
			// the connection timeout as the number 300. -1 only clears the matching flag.
			if (iBasicDeployJobOptions.getAgentDeployQueueTimeout() < 0) {
				job.setUseMaxWaitTime(false);
			} else {
				job.setUseMaxWaitTime(true);
				job.setMaxWaitTime(iBasicDeployJobOptions.getAgentDeployQueueTimeout().toString());
			}
		}
		if (iBasicDeployJobOptions.getAgentConnectionTimeout() != null) {
			if (iBasicDeployJobOptions.getAgentConnectionTimeout() < 0) {
				job.setUseConnectionTimeout(false);
			} else {
				job.setUseConnectionTimeout(true);
				job.setConnectionTimeout(iBasicDeployJobOptions.getAgentConnectionTimeout());
			}
		}
		if (iBasicDeployJobOptions.getSingleUserMode() != null) {
			job.setSingleUserModeSetting(iBasicDeployJobOptions.getSingleUserMode().getSingleUserMode());
		}
		if (iBasicDeployJobOptions.getRebootOption() != null) {
			job.setRebootSetting(iBasicDeployJobOptions.getRebootOption().getRebootOptions());
		}
		if (iBasicDeployJobOptions.getReconfigureRebootOption() != null) {
			// Sending any reconfigure reboot option turns the job-level reconfigure reboot flag
			// on. Nothing in this method turns it off.
			job.setReconfigureRebootJobSetting(true);
			job.setItemReconfigureRebootModeSetting(iBasicDeployJobOptions.getReconfigureRebootOption().getReconfigureRebootOption());
		}
	}


	/**
	 * This method set advanced deploy job settings to job. If advanced deploy job settings are present then only this method executes.
	 * 
	 * @param job
	 * @param request
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private Map<Integer, JobSchedule> setAdvancedDeployJobSettings(DeployJob job, IDeployJobRequest request) throws BlRemoteException, NotFoundException, BlException {

		// Returns null only when the advanced section is absent. Otherwise it returns the map from
		// setScheduleOptions, which is never null but may be empty.
		Map<Integer, JobSchedule> schedules = null;
		IDeployJobOptions options = request.getAdvancedDeployJobSettings();
		if (options != null) {
			setDeployJobOptions(job, options.getJobOptions());
			setPhaseOptions(job, options.getPhaseOptions());
			setMaintenanceWindowOptions(job, options.getMaintenanceWindowOptions());
			schedules = setScheduleOptions(job, options.getSchedulesOptions());
		}
		return schedules;
	}

	/**
	 * @param job
	 * @param maintenanceWindowOptions
	 * @throws BlException 
	 */
	private void setMaintenanceWindowOptions(DeployJob job, IMaintenanceWindowOptions maintenanceWindowOptions) throws BlException {
		// The pause flag and the pause-before tolerance are each applied only when given.
		if (maintenanceWindowOptions != null) {
			if (maintenanceWindowOptions.pauseOnMaintenanceWindow() != null) {
				job.setpauseOnMWTimeout(maintenanceWindowOptions.pauseOnMaintenanceWindow());
			}
			if (maintenanceWindowOptions.getPauseBefore() != null) {
				job.setMWTimeoutTolerance(maintenanceWindowOptions.getPauseBefore());
			}
		}
	}

	
	/**
	 * This method set the scheduler settings to job.
	 * 
	 * @param iSchedulesOptions
	 * @param job
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private Map<Integer, JobSchedule> setScheduleOptions(DeployJob job, ISchedulesOptions iSchedulesOptions) throws BlRemoteException, NotFoundException, BlException {

		// The map is always non-null. Without schedule options it stays empty, so saveJob binds
		// and creates nothing.
		Map<Integer, JobSchedule> schedules = new HashMap<Integer, JobSchedule>();
		if (iSchedulesOptions != null) {
			patchingJobService.setDeployScheduleOptions(iSchedulesOptions, job, schedules);
		}
		return schedules;
	}

	/**
	 * This method set the advanced deploy job options to job.
	 * 
	 * @param iJobOptions
	 * @param job
	 */
	private void setDeployJobOptions(DeployJob job, IJobOptions iJobOptions) {
		// A null job options section leaves the advanced job options unchanged.
		if (iJobOptions != null) {
			patchingJobService.setDeployJobOptions(iJobOptions, job);
		}
	}

	/**
	 * This method set General settings .
	 * 
	 * @param job
	 * @param request
	 * @throws NotFoundException 
	 * @throws BlException 
	 * @throws BlRemoteException 
	 */
	private void setGeneralSettings(DeployJob job, IDeployJobRequest request) throws BlRemoteException, NotFoundException, BlException {

		/*
		 * Set name.
		 */
		job.setName(request.getName());
		/*
		 * Set Description.
		 */
		if (request.getDescription() != null) {
			job.setDescription(request.getDescription());
		}

		// The job group must be given by group id or by path, and either one is enough. Example: a
		// group with both groupId and path null gives a 400, as does a missing group.
		if (request.getGroup() == null || (request.getGroup() != null && (request.getGroup().getGroupId() == null && request.getGroup().getPath() == null))) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Please provide the job group details groupId or groupPath.");
		}
		utils.setJobGroup(job, null, request.getGroup().getGroupId(), request.getGroup().getPath());
		Util.setMaxParallelTargets(job, request.getMaxParallelTargets(), true);
		utils.setExecutionOverride(job, request.getExecutionOverride());

		// The deploy type is 1 whenever advanced settings are present and 0 otherwise. Example: a
		// request with both basic and advanced settings becomes type 1. setDeployableSoftware
		// treats it as not advanced because basic is also present, so depot software passes there
		// and is rejected later by the blpackage check in saveJob.
		if ((request.getBasicDeployJobSettings() != null && request.getBasicDeployJobSettings() == null) || request.getAdvancedDeployJobSettings() != null) {
			if (request.getAdvancedDeployJobSettings() != null) {
				job.setDeployType(1);
			}
		} else {
			job.setDeployType(0);
		}
	}


	/**
	 * This method set the software or package to job.
	 * 
	 * @param request
	 * @throws BlException
	 * @throws BlRemoteException
	 */
	private boolean setDeployableSoftware(DeployJob job, IDeployJobRequest request) throws BlRemoteException, BlException {

		
		/*
		 * job advance or basic or advance deploy job.
		 */
		List<IDeployableSoftware> softwareList = request.getDeployableSoftwareList();
		// Counts as advanced only when the advanced section is present and the basic section is
		// absent, matching the check above.
		boolean isAdvanced = request.getAdvancedDeployJobSettings() != null && (request.getBasicDeployJobSettings() == null);
		/*
		 * Check for empty list and deployable software is depot software or blpackage
		 */
		if (softwareList.size() == 0) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Software / Package not provided.");
		}
		/*
		 * Set deployable software to the job.
		 */
		Boolean isPackage = false;
		Boolean typeChecked = false;
		DepotObjectService depotObjectService = ServiceService.getInstance().getDepotObjectService();
		Map<Integer, DepotObject> depotObjectMap = new HashMap<Integer, DepotObject>();
		
		// Entries without an id are skipped. The first entry with an id decides between blpackage
		// and depot software, and the XOR rejects any later entry of the other kind. Example: a
		// first entry of type 28 and a second of another type give true ^ false, which throws.
		for (IDeployableSoftware sofware : softwareList) {
			
			if (sofware.getId() != null) {
				Integer id = sofware.getId();
				// The latest version of the depot object is used, and a deleted one gives a 400.
				DepotObject object = depotObjectService.findLatestById(id);
				if (object.isDeleted()) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "The depot object with ID : " + id + " no longer exists.");
				}
				// type 28 is a blpackage
				if (!typeChecked){
					if(object.getType() == 28){
						isPackage = true;
					}else{
						if(isAdvanced){
							throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
									"Cannot specify depot software for advanced deploy job. Please provide blpackage.");
						}
						isPackage = false;
					}
					typeChecked = true;
				} else if( isPackage ^ (object.getType() == 28)){
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"All deployable software should be of blpackage or depot software.");
				}
				// Keyed by depot object id, so entries resolving to the same object collapse into
				// one. A blpackage job may hold only one distinct object. Example: ids [5, 5] give
				// map size 1 and pass, while ids [5, 6] reach size 2 on the second entry and are
				// rejected.
				depotObjectMap.put(object.getDepotObjectId(), object);
				if (isPackage && depotObjectMap.size() != 1) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Please mention only one blpackage.");
				}
			}
			
		}
		((DeployJobImpl) job).setDepotObject(depotObjectMap.values().stream().collect(Collectors.toList()));		
		/*
		 * If job is package based then set deploy properties to it.
		 */
		if (isPackage) {
			// setDeployProperties reads the overridable properties and the package instance from
			// the job, so it runs after the depot objects are set.
			setDeployProperties(job, softwareList);			
		}
		return isPackage;
	}

	/**
	 * @param job
	 * @param softwareList
	 * @throws BlException
	 * @throws BlValueParseException
	 * @throws BlRemoteException
	 */
	private void setDeployProperties(DeployJob job, List<IDeployableSoftware> softwareList ) throws BlException, BlValueParseException, BlRemoteException {
        
		// associated marks whether the request property being handled matched an overridable
		// property of the package.
		Boolean associated = false;
		for(IDeployableSoftware sofware : softwareList){
			List<IProperties> properties = sofware.getProperties();
			if(properties != null){
				associated = false;
				/*
				 * getting property sets
				 */
				List<Property> localProperties = job.getBLPackageOverridableProperties();
				// When the job has no associated package instance, the properties of that entry
				// are not applied and no error is raised.
				PropertySetInstance deployJobPackagePSI = job.getAssociatedDeployedPackageInstance();
				if (deployJobPackagePSI != null) {
					String propValue = null;
					for (IProperties customProperty : properties) {
						associated = false;
						propValue = customProperty.getValue();
						Integer propertyId = customProperty.getPropertyId();
						for (Property property : localProperties) {
							// Properties are matched by id. A required property with a null or ""
							// value gives a 400. A property name is checked only when the request
							// sends one.
							if (propertyId == property.getId()) {
								if (property.isRequired() && (customProperty.getValue() == null || customProperty.getValue().equals(""))) {
									throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "A value is required for the property ID : " + propertyId);
								}
								if(customProperty.getPropertyName() != null && !customProperty.getPropertyName().equals(property.getName())){
									throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
											"The name of the property ID " + propertyId
													+ " does not match. Please give correct name or remove name form the request body.");						
								}
								DataType locPropertyDataType = property.getDataType();
								// For primitive, enumerated and list types, the job's component
								// property map value is removed before the override is set.
								if (locPropertyDataType instanceof PrimitiveDataType || locPropertyDataType instanceof EnumeratedDataType || locPropertyDataType instanceof ListDataType) {
									job.removeComponentPropertyMapValue(property);
									// Unix permission values are octal text. "755" becomes "493"
									// (7×64 + 5×8 + 5) and "" becomes "0"; a non-octal value such
									// as "9" gives a 400.
									if (PrimitiveDataType.UNIX_PERMISSION.equals(locPropertyDataType) && propValue != null) {
										if (propValue.isEmpty()) {
											propValue = "0";
										}
										try {
											propValue = Integer.parseInt(propValue, 8) + "";
										} catch (NumberFormatException e) {
											throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "An octal value is required for the property ID : " + propertyId);
										}
									} else if (PrimitiveDataType.INTEGER.equals(locPropertyDataType)
											|| PrimitiveDataType.DECIMAL.equals(locPropertyDataType)
											|| PrimitiveDataType.DATE.equals(locPropertyDataType)) {
										// For integer, decimal and date properties, an empty
										// string is stored as null rather than being parsed.
										if ("".equals(propValue)) {
											propValue = null;
										}
									}
									// ACE types and lists are turned into typed values through
									// BlValueService before being set. All other types are set
									// from the string value as an object.
									if (PrimitiveDataType.FILE_PERMISSION_ACE.equals(locPropertyDataType)
											|| PrimitiveDataType.FILE_AUDIT_ACE.equals(locPropertyDataType)
											|| PrimitiveDataType.REGISTRY_PERMISSION_ACE.equals(locPropertyDataType)
											|| PrimitiveDataType.REGISTRY_AUDIT_ACE.equals(locPropertyDataType)
											|| PrimitiveDataType.FILE_PERMISSION_ACE_MASK.equals(locPropertyDataType)
											|| PrimitiveDataType.FILE_AUDIT_ACE_MASK.equals(locPropertyDataType)
											|| PrimitiveDataType.REGISTRY_PERMISSION_ACE_MASK.equals(locPropertyDataType)
											|| PrimitiveDataType.REGISTRY_AUDIT_ACE_MASK.equals(locPropertyDataType) || locPropertyDataType instanceof ListDataType) {

										BlValueService blValueService = ServiceService.getInstance().getBlValueService();
										BlValue blValue = blValueService.createConcreteBlValue(property.getDataType(), propValue);
										deployJobPackagePSI.setOverriddenValue(property, blValue);
									} else {

										deployJobPackagePSI.setOverriddenValueAsObject(property, propValue);
									}
								}else if (locPropertyDataType instanceof PropertySetClass) {
									List<PropertySetInstance> instances = RESTUtils.getInstancesFromURI(propValue);
									if (!instances.isEmpty()) {
										job.removeComponentPropertyMapValue(property);
										PropertySetInstance psi = instances.get(0);
										RESTUtils.checkPSIIfDeleted(psi, propValue);
										deployJobPackagePSI.setOverriddenValue(property, psi);
									} 
								} 
								associated = true;
							}
						}
						// A property id that matches no overridable property of the package gives
						// a 400, so only the package's overridable properties can be set.
						if(!associated){
							throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
									"Specified property ID : " + customProperty.getPropertyId() + " is Either not "
											+ "associated with given blPackage or not editable.");						
						}
					}
				}
			}
		}
		
	}

	/**
	 * @param firstIndex
	 * @param lastIndex
	 * @param jobId
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public IDeployJobRunListResponse getAllDeployJobRunsByJobId(Integer firstIndex, Integer lastIndex, Integer jobId)
			throws BlRemoteException, BlException {

		// Each row becomes a DeployJobRunBean, and total_records is read on every row, so the
		// value from the last row is returned. With no rows the total is 0. SQL and IO errors are
		// wrapped in BlException, and the result set is released in finally.
		List<IDeployJobRun> jobRuns = new ArrayList<IDeployJobRun>();
		ResultSet rs = null;
		int totalRecords = 0;
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("JOB_ID", jobId);
		addPagingParams(firstIndex, lastIndex, params);
		
			try {
				IDeployJobRun jobRunBean = null;
				String sqlQuery = QueryUtils.getInstance().getPagedQuery("get_all_deploy_job_runs_by_job_id",
						params, null);
				rs = DBServiceImpl.executeSQLString(sqlQuery, params);
				while (rs.next()) {
					jobRunBean = new DeployJobRunBean(rs);
					jobRuns.add(jobRunBean);
					totalRecords = rs.getInt("total_records");
				}
				
			} catch (SQLException | IOException e) {
				throw new BlException(e);
			} finally {
				DBServiceImpl.cleanupResources(rs);
			}
		return new DeployJobRunListResponseBean(jobRuns, totalRecords);
	}
	
	/**
	 * @param firstIndex
	 * @param lastIndex
	 * @param params
	 */
	private void addPagingParams(Integer firstIndex, Integer lastIndex, SPrimitiveHashMap params) {
		// Paging parameters are added only when both indices are given. Example: first 0 with last
		// null adds neither FIRST_INDEX nor LAST_INDEX.
		boolean pagingEnabled = true;
		if (firstIndex == null || lastIndex == null) {
			pagingEnabled = false;
		}
		if (pagingEnabled) {
			params.put("FIRST_INDEX", firstIndex);
			params.put("LAST_INDEX", lastIndex);
		}
	}

	/**
	 * @param jobRunId
	 * @param filters
	 * @param firstIndex
	 * @param lastIndex
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public IJobRunEventListRespone  getAllDeployJobRunEventsByJobRunId(Integer jobRunId, Map<String,Object> filters, Integer firstIndex,
			Integer lastIndex) throws BlRemoteException, BlException {
		
		// The event query covers the run and its children. The id list starts with the given run
		// id and adds each non-null child's id. The result is null when the run details or the
		// children list are null, while an empty children list still queries the parent alone.
		IDeployJobRunDetails deployJobRuns = jobRunService.getDeployJobRunDetailsByJobRunIdIncludingChildJobRuns(jobRunId);
		IJobRunEventListRespone jobRunEvents = null;
		if(deployJobRuns != null){
			List<Integer> jobRunIds = new ArrayList<Integer>();
			jobRunIds.add(jobRunId);
			List<IChildDeployJobRun> childDeployJobRuns = deployJobRuns.getChildren();
			if(childDeployJobRuns != null){
				for(IChildDeployJobRun childJobRun : childDeployJobRuns){
					if(childJobRun != null){
						jobRunIds.add(childJobRun.getJobRunId().getJobRunId());
					}
				}
				jobRunEvents = jobRunEventService.getJobRunEventsByJobRunIds(firstIndex, lastIndex, jobRunIds, filters);
			}
		}
		return jobRunEvents;
	}
	
	/**
	 * @param jobId
	 * @param executeNowRequest
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public ExecuteNowResponseBean executeDeployJob(Integer jobId, IExecuteNowRequest executeNowRequest)
			throws BlRemoteException, BlException {
		// The latest version of the job is loaded. Because instanceof is false for null, a missing
		// job and a job of another kind both give a 404.
		Job job = jobServiceUtil.getLatestJobById(jobId);
		if(!(job instanceof DeployJob)){
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Deploy Job found with ID: " + jobId);
		}
		DeployJob deployJob = (DeployJob) job;
		
		// At least one server or server group target must be stored on the job; otherwise the
		// method throws with status 500. With no request body, the job runs without notifications
		// or approval.
		if((deployJob.getSJobDeviceList()!= null && !deployJob.getSJobDeviceList().isEmpty()) || 
				(deployJob.getSJobDeviceGroupList() != null && !deployJob.getSJobDeviceGroupList().isEmpty())){
			
		// Notifications and approval both come from the request body, when there is one.
		Integer scheduleId = executeNowRequest == null ? scheduleService.scheduleNow(job, null, null)
				: scheduleService.scheduleNow(job, executeNowRequest.getNotifications(), executeNowRequest.getApproval());
		
		return new ExecuteNowResponseBean(scheduleId);
		}
		throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Job does not execute because it does not contain targets.");
	}
	
	/** 
	 * @param jobId
	 * @param notificationUrl
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public ExecuteNowResponseBean executeDeployJob(Integer jobId, INotificationUrl notificationUrl)
			throws BlRemoteException, BlException {
		// Same flow as the request overload, but only a notification URL is passed and no
		// approval.
		Job job = jobServiceUtil.getLatestJobById(jobId);
		if(!(job instanceof DeployJob)){
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Deploy Job found with ID: " + jobId);
		}
		DeployJob deployJob = (DeployJob) job;
		
		if((deployJob.getSJobDeviceList()!= null && !deployJob.getSJobDeviceList().isEmpty()) || 
				(deployJob.getSJobDeviceGroupList() != null && !deployJob.getSJobDeviceGroupList().isEmpty())){
		
		Integer scheduleId = scheduleService.scheduleNow(job, notificationUrl, null);
		
		return new ExecuteNowResponseBean(scheduleId);
		}
		throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Job does not execute because it does not contain targets.");
	}

	/**
	 * @return
	 * @throws BlException 
	 * @throws IOException 
	 * @throws SQLException 
	 */
	public IDeployJobResultDeviceList getResults(Integer jobRunId,FilterParams filters, Integer page, Integer size) throws BlException, IOException, SQLException {
		
		// Page and size go into PagingParams and the filters into the query. total_records is
		// taken from the rows, so a null result set or no rows give an empty list with a total of
		// 0.
		Integer totalRecords = 0;
		List<IDeployJobResultDevice> list = new ArrayList<IDeployJobResultDevice>();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put("JOB_RUN_ID", jobRunId);
		Query query = new Query("get_deploy_job_results",params);
		query.setPagingParams(new PagingParams(size,page));
		query.setFilterParams(filters);
		query.setParams(params);
		ResultSet rs = query.execute();
		try {
			if(rs != null){
				while(rs.next()){
					totalRecords = rs.getInt("total_records");
					list.add(new DeployJobResultDeviceBean(rs));
				}
			}
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		IDeployJobResultDeviceList response = new DeployJobResultDeviceListBean(list,totalRecords);
		return response;
	}

	/**
	 * @param jobId
	 * @return
	 * @throws BlException 
	 */
	public IDeleteResponse deleteJob(Integer jobId) throws BlException {
		// getDeployJob gives a 404 for anything that is not a deploy job. The delete status
		// reported is whatever deleteService returns.
		Job deployJob = getDeployJob(jobId);
		Boolean deleteStatus = deleteService.deleteJob(deployJob);
		IDeleteResponse response = new DeleteResponseBean(jobId, deleteStatus);
		return response;
	}

	/**
	 * @param jobId
	 * @return
	 */
	private Job getDeployJob(Integer jobId) {
		 // Shared lookup for delete, detail, update and schedule calls. A missing job or one of
		 // another kind gives a 404.
		 Job job = jobServiceUtil.getLatestJobById(jobId);
		if(!(job instanceof DeployJob)){
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,
					"No Deploy Job found with ID: " + jobId);
		}
		return job;
	}

	/**
	 * setDeploySchedules fills this fresh map, so the binding and creation block inside it always
	 * runs.
	 */
	public void updateSchedules(Integer id, @Valid IUpdateDeployScheduleRequest scheduleRequest)
			throws BlRemoteException, NotFoundException, BlException {
		
		DeployJob deployJob = (DeployJob) getDeployJob(id);
		Map<Integer, JobSchedule> schedules = new HashMap<Integer, JobSchedule>();
		setDeploySchedules(scheduleRequest.getSchedules(),deployJob,schedules);
	}

	public void setDeploySchedules(IDeployScheduleSettings scheduleSettings, DeployJob deployJob, Map<Integer, JobSchedule> schedules) throws BlRemoteException, NotFoundException, BlException {
		// Null schedule settings do nothing. A basic job needs execute_at, simulate_at needs
		// simulate enabled, and stage_at or commit_at need commit enabled. Example: an advanced
		// job with commit disabled that sends commit_at gets a 400 before any transaction starts.
		if (scheduleSettings != null) {
			if (scheduleSettings.getSequentialSchedule() == null && deployJob.isBasicDeployJob()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"execute_at schedule is mandatory for basic deploy job. " + "simulate_at, stage_at and commit_at are only valid for advance deploy job");
			}
			if (scheduleSettings.getSimulateSchedule() != null && !deployJob.isSimulateEnabled()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Cannot update simulate_at schedule , simulate is disabled for deploy job.");
			}
			if ((scheduleSettings.getCommitSchedule() != null || scheduleSettings.getStageSchedule() != null) && !deployJob.isCommitEnabled()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Cannot update stage_at or commit_at schedule , commit is disabled for deploy job.");
			}
			if (scheduleSettings.getSequentialSchedule() == null && deployJob.isBasicDeployJob()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"execute_at schedule is mandatory for basic deploy job. "
								+ "imulate_at, stage_at and commit_at are only valid for advance deploy job");
			}

			TransactionalOperation operation = new TransactionalOperation(deployJob) {

				@Override
				protected void doDBOperation() throws BlException, DBException {
					scheduleService.clearDeployScheduleSettings(deployJob);
					// The patching service fills the map using the job's current simulate and
					// commit flags, after the old schedule settings have been cleared.
					patchingJobService.setDeployScheduleSettings(scheduleSettings, deployJob , schedules, deployJob.isSimulateEnabled(), deployJob.isCommitEnabled());
					IApprovalRequest commit_at_approval = null;
					IApprovalRequest execute_at_approval = null;
					Boolean commitAfterStaging = false;
					execute_at_approval = RestDeployJobService.this.getApprovalInfo(scheduleSettings.getSequentialSchedule());
					commit_at_approval = RestDeployJobService.this.getApprovalInfo(scheduleSettings.getCommitSchedule());
					if(scheduleSettings.getCommitSchedule() != null){
						commitAfterStaging = scheduleSettings.getCommitSchedule().getStartImmediatelyAfterPreviousStage();
					}
					// Uses the same binding and approval rules as saveJob. The job is updated
					// through the operation's work object and logged only after its schedules have
					// been created.
					if(schedules!=null) {

						if(schedules.get(RestPatchingJobService.SEQUENTIAL)!=null) {
							
							schedules.get(RestPatchingJobService.SEQUENTIAL).setJobId(deployJob.getJobId());
							scheduleService.populateApproval(deployJob, execute_at_approval,schedules.get(RestPatchingJobService.SEQUENTIAL));
							
						} else {
							
							if(schedules.get(RestPatchingJobService.SIMULATE)!=null) {
							
								schedules.get(RestPatchingJobService.SIMULATE).setJobId(deployJob.getSimulateJobId());
								if(schedules.get(RestPatchingJobService.COMMIT)==null && schedules.get(RestPatchingJobService.STAGE)==null) {
									if(commitAfterStaging!=null && commitAfterStaging) {
										scheduleService.populateApproval(deployJob, commit_at_approval,schedules.get(RestPatchingJobService.SIMULATE));
									}
								}
							}
							
							if(schedules.get(RestPatchingJobService.STAGE)!=null) {
								
								schedules.get(RestPatchingJobService.STAGE).setJobId(deployJob.getStagingJobId());
								if(schedules.get(RestPatchingJobService.COMMIT)==null) {
									if(commitAfterStaging!=null && commitAfterStaging) {
										scheduleService.populateApproval(deployJob, commit_at_approval,schedules.get(RestPatchingJobService.STAGE));
									}
								}
							}
							
							if(schedules.get(RestPatchingJobService.COMMIT)!=null) {
								
								schedules.get(RestPatchingJobService.COMMIT).setJobId(deployJob.getApplyJobId());
								scheduleService.populateApproval(deployJob, commit_at_approval,schedules.get(RestPatchingJobService.COMMIT));
							}
						}

						for (JobSchedule schedule : schedules.values()) {
							if (schedule != null) {
								JobScheduleFactory.create(schedule);
							}
						}
						DeployJob localJob = (DeployJob) ServiceService.getInstance().getJobService()
								.update((DeployJob) getWorkObject());
						RestDeployJobService.this.log.info(localJob.getJobId() + " updated");
					}
				}
			};
			// Uses the same error translation as save: 403 for access denial, and the wrapped
			// ResponseStatusException is rethrown as is.
			try {
				operation.execute(TransactionType.REQUIRED);
			} catch (AccessDeniedException e) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
			} catch (BlException ble){
				if(ble.getCause() instanceof ResponseStatusException){
					throw ((ResponseStatusException) ble.getCause());
				}else{
					throw ble;
				}
			}
		}
	}

	public IDeployJobResponse getDeployJobDetails(Integer id) throws BlException, SQLException {
		// Schedule settings are read back from the schedule service and placed in the section that
		// matches deploy type 0 or 1.
		DeployJob job = (DeployJob) getDeployJob(id);
		 IDeployJobResponse deployBean = new DeployJobBean(job);
		if (job.getDeployType() == 0) {
			deployBean.getBasicDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		} else if (job.getDeployType() == 1) {
			deployBean.getAdvancedDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		}							   
		 return deployBean;
	}
	
	public IDeployJobList getAllDeployJobsDetails(FilterParams filterParams, PagingParams pagingParams, DeployJobType type) throws BlException {
		
		// The date filters are checked before any query runs, so a malformed date fails without
		// touching the database.
		if (filterParams.containsFilter(FROM_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_CREATED).toString());
		}
		if (filterParams.containsFilter(TO_DATE_CREATED)) {
			DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_CREATED).toString());
		}
		if (filterParams.containsFilter(FROM_DATE_MODIFIED)) {
			DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_MODIFIED).toString());
		}
		if (filterParams.containsFilter(TO_DATE_MODIFIED)) {
			DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_MODIFIED).toString());
		} 
		// The current session's role id is passed to the query under ROLE_ID.
		SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext();
		SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put(ROLE_ID, securityContext.getRoleId());
		List<IDeployJobHeader> deployJobs = new ArrayList<IDeployJobHeader>();
		ResultSet rs = null;
		int totalRecords = 0;
		IDeployJobHeader deployJobHeader = null;
		GroupService groupService = serviceServiceWrapper.getGroupService();
		try {
			Query query = new Query("get_all_deploy_jobs", params);
			query.setFilterParams(filterParams);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			while (rs.next()) {
				totalRecords = rs.getInt("total_records");
				// The group is looked up once per row to get its name. A group that cannot be
				// found gives a 404, and any other error, runtime ones included, is wrapped in
				// BlException.
				Group group = groupService.findById(rs.getInt("group_id"));
				
				deployJobHeader = new DeployJobHeaderBean(rs, group.getName());
				deployJobs.add(deployJobHeader);
			}
		}
		catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,e.getMessage(),e);
		}catch(Throwable t){
			throw new BlException(t);
		} finally {
			DBServiceImpl.cleanupResources(rs);
		}
		return new DeployJobListBean(deployJobs,totalRecords);
	}

	public IDeployJobResponse updateJob( Integer jobId, @Valid IDeployJobRequest deployJobRequest) throws NotFoundException, BlException, SQLException {
		// isNew is false, so saveJob always takes the update path for this job.
		DeployJob job = (DeployJob) getDeployJob(jobId);
		save(job, deployJobRequest, false);
		DeployJobBean deployBean = new DeployJobBean(job);
		if (job.getDeployType() == 0) {
			deployBean.getBasicDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		} else if (job.getDeployType() == 1) {
			deployBean.getAdvancedDeployJobSettings().getSchedulesOptions()
					.setDeployScheduleSettings(scheduleService.getDeployScheduleSettings(job));
		}
		return deployBean;
	}
	
	@Deprecated
	public ExecuteNowResponseBean executeDeployJobs(Integer jobId, INotificationUrl notificationUrl) throws BlRemoteException, BlException {
		// Same behaviour as the notification URL overload of executeDeployJob: 404 for a
		// non-deploy job, 500 without targets, and no approval.
		Job job = jobServiceUtil.getLatestJobById(jobId);
		if(!(job instanceof DeployJob)){
			throw new ResponseStatusException(HttpStatus.NOT_FOUND,"No Deploy Job found with ID: " + jobId);
		}
		DeployJob deployJob = (DeployJob) job;
		
		if((deployJob.getSJobDeviceList()!= null && !deployJob.getSJobDeviceList().isEmpty()) || (deployJob.getSJobDeviceGroupList() != null && !deployJob.getSJobDeviceGroupList().isEmpty())){
		
		Integer scheduleId = scheduleService.scheduleNow(job, notificationUrl, null);
		
		return new ExecuteNowResponseBean(scheduleId);
		}
		throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Job does not execute because it does not contain targets.");
	}
	
	
}
