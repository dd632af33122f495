/*
 * Converts between the REST schedule beans and the stored JobSchedule records for plain jobs,
 * compliance jobs, deploy jobs and execution tasks, in both directions. Reads go through
 * createScheduleBean or createDeployScheduleBean, which copy frequency, time zone, priority,
 * notifications, approval and, for execution tasks, targets and retry settings into beans. Writes
 * go through the save methods, which compare request ids with the stored schedules and then
 * delete, create and update in that order. Each create or update runs validateSchedulFields, then
 * populateJobSchedule, then the notification and approval steps, and persists last. Failures from
 * the schedule service become ResponseStatusException with 403, 404 or 500.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.ScheduleService;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.schedule.DayOfWeek;
import com.bladelogic.om.infra.app.service.schedule.MonthlySubScheduleFrequency;
import com.bladelogic.om.infra.app.service.schedule.ScheduleFrequency;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.approval.ApprovalConfigService;
import com.bladelogic.om.infra.model.approval.ApprovalJobTypeEnum;
import com.bladelogic.om.infra.model.approval.ApprovalRequestInfo;
import com.bladelogic.om.infra.model.approval.ApprovalRequestService;
import com.bladelogic.om.infra.model.approval.ChangeTimingEnum;
import com.bladelogic.om.infra.model.approval.ChangeTypeEnum;
import com.bladelogic.om.infra.model.approval.ImpactEnum;
import com.bladelogic.om.infra.model.approval.RiskLevelEnum;
import com.bladelogic.om.infra.model.approval.UrgencyEnum;
import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.base.SScheduleTillCompletion;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.generic.rest.RESTResponseFormat;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleFactory;
import com.bladelogic.om.infra.model.job.schedule.JobScheduleSvr;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.notification.NotificationFactory;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.JobRunNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.JobTargetsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.DeployScheduleSettingsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;
import com.zaldetra.bladelogic.rest.beans.schedules.ApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.ComplianceScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.DeployScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IComplianceScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBaseBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleDaily;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleInterval;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleIntervalFrequency;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleMonthly;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleOnce;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleTillCompletion;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleWeekly;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleBean;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleDailyBean;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleInterval;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleMonthly;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleOnce;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleTillCompletionBean;
import com.zaldetra.bladelogic.rest.beans.schedules.ScheduleWeekly;
import com.zaldetra.bladelogic.rest.types.RestApprovalTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTimingEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestImpactEnum;
import com.zaldetra.bladelogic.rest.types.RestJobPriorityEnum;
import com.zaldetra.bladelogic.rest.types.RestRiskLevelEnum;
import com.zaldetra.bladelogic.rest.types.RestUrgencyEnum;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Service class to hold all of the logic of converting Rest Bean to JobSchedule
 */
@Service
public class RestScheduleService {
	/**
	 * Resolves the target server ids for execution-task schedules and, in the execution-task
	 * scheduleNow, the latest version of the task's job.
	 */
	private JobServiceUtils jobServiceUtils;
	/**
	 * Supplies the approval config and approval request services, plus the schedule service used
	 * by the job variant of scheduleNow; other methods get the schedule service from
	 * ServiceService.getInstance() instead.
	 */
	public RestServiceServiceWrapper serviceServiceWrapper;

	@Autowired
	public RestScheduleService(JobServiceUtils jobServiceUtils, RestServiceServiceWrapper serviceServiceWrapper) {
		this.jobServiceUtils = jobServiceUtils;
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

	/**
	 * Used only to record time zone and date parse errors just before they are turned into 400
	 * responses.
	 */
	private Logger log = RestLoggerUtil.getLogger(RestScheduleService.class);

	/**
	 * Name of the schedule parameter that carries the list-failed-servers flag; existing entries
	 * are matched ignoring case, new ones are added with this exact spelling.
	 */
	private static final String LIST_FAILED_SERVERS_SCHEDULE_PARAM = "listFailedServers";

	/**
	 * 
	 * Finds the job schedules by Job ID
	 *
	 * @param job
	 * @return List of schedules
	 * @throws BlRemoteException
	 * @throws BlException
	 * @throws NotFoundException
	 */
	public List<IScheduleBean> getSchedules(Job job) throws BlRemoteException, NotFoundException, BlException {
		// Each call looks up the schedule service again rather than keeping it in a field.
		ScheduleService service = ServiceService.getInstance().getScheduleService();

		List<IScheduleBean> scheduleList = new ArrayList<IScheduleBean>();
		Collection<JobSchedule> schedules = service.getByJobId(job.getJobId());

		for (JobSchedule schedule : schedules) {
			// Execute-now schedules are left out, so run-now entries never show up as editable
			// schedules and are never deleted by save.
			if (schedule.getSchedFreqType() != ScheduleFrequency.SCHEDULE_EXECUTE_NOW) {
				// Passing false means targets and retry-till-completion data are not read, since
				// those apply only to execution tasks.
				scheduleList.add(createScheduleBean(schedule, false, job.getType()));
			}
		}
		// The list is read-only; save only streams over it to compare ids, and any caller that
		// wants to change it must copy it first.
		return Collections.unmodifiableList(scheduleList);
	}

	/**
	 * 
	 * Fetches the deploy schedule settings from jobschedule table associated with a deploy job.
	 * 
	 * 
	 * @param job
	 * @return an object holding all schedules for DeployJob - Simulate, Staging and Apply
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public IDeployScheduleSettings getDeployScheduleSettings(DeployJob job)
			throws BlRemoteException, NotFoundException, BlException {
		// Phases that have no stored schedule stay at the bean's defaults, so the caller sees only
		// the phases that were found.
		IDeployScheduleSettings deployScheduleSettings = new DeployScheduleSettingsBean();
		ScheduleService service = ServiceService.getInstance().getScheduleService();

		IApprovalRequest approvalRequest = null;
		// Schedule type 1 is the sequential layout, where one schedule sits on the deploy job
		// itself; any other value is read as the parallel layout, with one job id per phase.
		if (job.getScheduleType() == 1) {
			Collection<JobSchedule> seqSchedule = service.getByJobId(job.getJobId());

			// More than one schedule on a sequential deploy job is treated as corrupt data and
			// reported as a server error, not as a client error.
			if (seqSchedule.size() > 1) {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
						"Sequential schedule can only have one schedule, multiple schedules detected");
			}

			// Runs at most once after the size check; with no stored schedule the sequential
			// schedule is simply not set.
			for (JobSchedule schedule : seqSchedule) {
				approvalRequest = getApprovalRequestForSchedule(schedule);

				deployScheduleSettings
						.setSequentialSchedule(createDeployScheduleBean(schedule, job.getType(), approvalRequest));
			}

		} else { // Parallel flow
			// A phase job id of 0 means the phase is absent. Only the first schedule the iterator
			// returns for a phase job is used.
			if (job.getSimulateJobId() != 0) { // Simulate job
				Iterator<JobSchedule> i = service.getByJobId(job.getSimulateJobId()).iterator();
				if (i.hasNext()) {
					JobSchedule simulateSchedule = i.next();
					// The approval read here is not placed on the simulate bean, but it stays in
					// approvalRequest and may end up on a chained commit bean further down.
					approvalRequest = getApprovalRequestForSchedule(simulateSchedule);

					deployScheduleSettings
							.setSimulateSchedule(createDeployScheduleBean(simulateSchedule, job.getType(), null));
				}

			}
			// A staging phase chained after simulate has no time of its own, so its stored
			// schedule is only read when the phase is not chained.
			if (job.getStagingJobId() != 0 && !job.isStagingAfterSimulate()) { // Staging
				Iterator<JobSchedule> i = service.getByJobId(job.getStagingJobId()).iterator();

				if (i.hasNext()) {
					JobSchedule stagingSchedule = i.next();
					approvalRequest = getApprovalRequestForSchedule(stagingSchedule);

					deployScheduleSettings
							.setStageSchedule(createDeployScheduleBean(stagingSchedule, job.getType(), null));
				}

			} else if (job.isStagingAfterSimulate()) {
				// A chained phase gets a bean carrying only the start-immediately flag, which is
				// true on this branch, with no time or approval.
				deployScheduleSettings.setStageSchedule(createDeployScheduleBean(job.isStagingAfterSimulate(), null));
			}
			if (job.getApplyJobId() != 0 && !job.isCommitAfterStaging()) { // Apply
				Iterator<JobSchedule> i = service.getByJobId(job.getApplyJobId()).iterator();

				if (i.hasNext()) {
					JobSchedule commitSchedule = i.next();
					// Each phase that has a stored schedule overwrites approvalRequest, so after
					// this line it holds the apply phase's approval, or null if that schedule has
					// none.
					approvalRequest = getApprovalRequestForSchedule(commitSchedule);

					deployScheduleSettings
							.setCommitSchedule(createDeployScheduleBean(commitSchedule, job.getType(), approvalRequest));
				}

			} else if (job.isCommitAfterStaging()) {
				// The approval attached here is the last one read from simulate or staging,
				// because a chained commit has no schedule of its own to read from; it is null if
				// neither phase had one.
				deployScheduleSettings
						.setCommitSchedule(createDeployScheduleBean(job.isCommitAfterStaging(), approvalRequest));
			}

		}

		return deployScheduleSettings;
	}

	/**
	 * 
	 * Delete the deploy schedule settings from jobschedule table associated with a deploy job.
	 * 
	 * @param job
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public void clearDeployScheduleSettings(DeployJob job) throws BlRemoteException, NotFoundException, BlException {
		// Deletes every schedule of the job itself when sequential, then those of each phase job
		// with a positive id, so both layouts are swept when both kinds of id are present.
		ScheduleService service = ServiceService.getInstance().getScheduleService();

		Collection<JobSchedule> scheduleList = null;

		if (job.getScheduleType() == 1) { // Sequential schedule
			scheduleList = service.getByJobId(job.getJobId());

			for (JobSchedule schedule : scheduleList) {
				service.delete(schedule.getScheduleId());
			}

		}

		// The phase blocks are not tied to the schedule type, so they run even after the
		// sequential block has run.
		if (job.getSimulateJobId() > 0) { // Simulate schedule
			scheduleList = service.getByJobId(job.getSimulateJobId());

			for (JobSchedule schedule : scheduleList) {
				service.delete(schedule.getScheduleId());
			}

		}

		if (job.getStagingJobId() > 0) { // Staging schedule
			scheduleList = service.getByJobId(job.getStagingJobId());

			for (JobSchedule schedule : scheduleList) {
				service.delete(schedule.getScheduleId());
			}

			// Only the in-memory job object is changed; this method does not save the job, so the
			// cleared chaining flag lasts only if the caller persists it.
			job.setStagingAfterSimulate(false);

		}

		if (job.getApplyJobId() > 0) { // Commit schedule
			scheduleList = service.getByJobId(job.getApplyJobId());

			for (JobSchedule schedule : scheduleList) {
				service.delete(schedule.getScheduleId());
			}

			// Cleared together with the commit schedules so the job no longer claims to commit
			// right after staging.
			job.setCommitAfterStaging(false);

		}
	}

	/**
	 * Saving schedules
	 * 
	 * @param job
	 * @param schedules
	 *            - list of schedules to be saved. If -id is null then consider them as new schedules to
	 *            be added. If -id is not null then is an existing schedule to be updated. if schedule is
	 *            not in list but exists is DB then remove it. Id -id is not exists then throw 400 error
	 * @throws BlRemoteException
	 * @throws NotFoundException
	 * @throws BlException
	 */
	public void save(Job job, List<IScheduleBean> schedules) throws BlRemoteException, NotFoundException, BlException {
		// Null leaves the stored schedules as they are, while an empty list deletes all of them.
		// For example, stored ids {10, 11} and a request of [{id 11}, {no id}] delete 10, create
		// one new schedule and update 11.
		if (schedules == null) {
			// original schedules are not touched - DON"t modify
			return;
		}

		// The current list omits execute-now schedules, so those are never deleted here and their
		// ids are rejected as unknown.
		List<IScheduleBean> currentSchedules = getSchedules(job);

		// add schedules with id
		List<IScheduleBean> updatedSchedules = schedules.stream().filter(s -> s.getId() != null)
				.collect(Collectors.toList());

		// Every id in the request must match a stored schedule; unknown ids are joined with
		// commas, so ids 12 and 13 give "Schedule Ids [ 12,13 ] do not exists". This check runs
		// before anything is changed.
		String notExistSchedules = updatedSchedules.stream()
				.filter(us -> currentSchedules.stream().allMatch(cs -> us.getId().intValue() != cs.getId().intValue())).map(s -> {
					return s.getId().toString();
				}).collect(Collectors.joining(","));
		if (notExistSchedules != null && !notExistSchedules.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Schedule Ids [ " + notExistSchedules + " ] do not exists");
		}

		// add missing schedules
		List<IScheduleBean> newSchedules = schedules.stream().filter(s -> s.getId() == null)
				.collect(Collectors.toList());

		// find deleted schedules
		List<IScheduleBean> deletedSchedules = currentSchedules.stream()
				.filter(cs -> updatedSchedules.stream().allMatch(us -> us.getId().intValue() != cs.getId().intValue()))
				.collect(Collectors.toList());

		// Delete, create and update each persist on their own and throw ResponseStatusException on
		// failure, so an error part way through leaves the earlier steps applied.
		deletedSchedules.stream().forEach(schedule -> {
			delete(schedule.getId());
		});

		newSchedules.stream().forEach(schedule -> {
			create(job, schedule);
		});

		updatedSchedules.stream().forEach(schedule -> {
			update(job, schedule);
		});

	}


	/**
	 * Works the same way as save, but compares against getComplianceJobSchedules so the current
	 * beans and the request beans are compliance beans.
	 */
	public void saveComplianceResultsNotification(Job job, List<IComplianceScheduleBean> schedules)
			throws BlRemoteException, NotFoundException, BlException {
		if (schedules == null) {
			// original schedules are not touched - DON"t modify
			return;
		}

		// Ids are compared by int value, so two Integer objects with the same number count as a
		// match.
		List<IComplianceScheduleBean> currentSchedules = getComplianceJobSchedules(job);

		// add schedules with id
		List<IComplianceScheduleBean> updatedSchedules = schedules.stream().filter(s -> s.getId() != null)
				.collect(Collectors.toList());

		String notExistSchedules = updatedSchedules.stream()
				.filter(us -> currentSchedules.stream().allMatch(cs -> us.getId().intValue() != cs.getId().intValue())).map(s -> {
					return s.getId().toString();
				}).collect(Collectors.joining(","));
		if (notExistSchedules != null && !notExistSchedules.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Schedule Ids [ " + notExistSchedules + " ] do not exists");
		}

		// add missing schedules
		List<IComplianceScheduleBean> newSchedules = schedules.stream().filter(s -> s.getId() == null)
				.collect(Collectors.toList());

		// find deleted schedules
		List<IComplianceScheduleBean> deletedSchedules = currentSchedules.stream()
				.filter(cs -> updatedSchedules.stream().allMatch(us -> us.getId().intValue() != cs.getId().intValue()))
				.collect(Collectors.toList());

		// The shared create and update are used here; create takes the compliance notification
		// path only when the job type also matches.
		deletedSchedules.stream().forEach(schedule -> {
			delete(schedule.getId());
		});

		newSchedules.stream().forEach(schedule -> {
			create(job, schedule);
		});

		updatedSchedules.stream().forEach(schedule -> {
			update(job, schedule);
		});

	}

	/**
	 * Create schedule
	 * 
	 * @param job
	 * @param scheduleBean
	 */
	private void create(Job job, IScheduleBaseBean scheduleBean) {
		// Checks and defaults the time zone and priority first, so populateJobSchedule can rely on
		// a valid zone and a non-null priority.
		validateSchedulFields(scheduleBean);


		try {
			ScheduleService service = ServiceService.getInstance().getScheduleService();
			JobSchedule jobSchedule = JobScheduleFactory.createInstance();
			// A new record is tied to the job before any field is filled in, and nothing is stored
			// until service.create at the end.
			jobSchedule.setJobId(job.getJobId());
			populateJobSchedule(scheduleBean, jobSchedule);


			// 5106: compliance job type
			if(job.getType() ==  5106 && scheduleBean instanceof IComplianceScheduleBean ) {
				IComplianceScheduleBean oringinalBean =  (IComplianceScheduleBean)scheduleBean;
				// Clears the schedule's notifications and parameters first, so the
				// compliance-result notifications added on the next line are added to a fresh
				// list.
				populateJobRunBaseNotification(job, oringinalBean.getJobRunBaseNotification(), jobSchedule);
				populateComplianceNotifications(  job,scheduleBean, jobSchedule);
			} else if(scheduleBean instanceof IScheduleBean ) {
				IScheduleBean oringinalBean =  (IScheduleBean)scheduleBean;
				populateNotifications(job, oringinalBean.getNotifications(), jobSchedule);
			}
			// Approval is checked after notifications, so a missing approval fails with 400 before
			// anything is stored.
			populateApproval(job, scheduleBean.getApproval(), jobSchedule);

			service.create(jobSchedule);
		} catch (AccessDeniedException e) {
			// Schedule service failures are mapped to HTTP codes: access denied to 403, general
			// errors to 500, missing records to 404.
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	private void populateScheduleTargets(Job job, IScheduleBean scheduleBean, JobSchedule jobSchedule)
			throws NotFoundException, BlRemoteException, BlException {

		// The cast requires an execution-task bean, which only the execution-task create and
		// update provide. A null target list leaves the stored device ids as they are, while a
		// non-null one replaces them all.
		HashSet<Integer> targetList = jobServiceUtils
				.getTargetList(((IExecutionTaskScheduleBean) scheduleBean).getTargets(), job);
		if (targetList != null) {
			jobSchedule.clearDeviceIds();
			for (Integer serverId : targetList) {
				jobSchedule.addDeviceId(serverId);
			}
		}
	}

	public void populateApproval(Job job, IApprovalRequest approval, JobSchedule jobSchedule) {
		// When the job's type needs no approval, any approval sent with the schedule is ignored
		// and nothing is set.
		if (isApprovalRequired(job)) {
			if (approval == null) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Approval information is mandatory as part of schedule for this job");
			}
			// Builds and checks the approval the same way as run-now requests, so the same 400
			// rules apply to scheduled jobs.
			ApprovalRequestInfo approvalRequest = getApprovalRequestInfo(approval);
			jobSchedule.setApprovalRequest(approvalRequest);

		}
	}

	public boolean isApprovalRequired(Job job) {
		boolean isApprovalRequired = false;

		ApprovalConfigService appCfgService = serviceServiceWrapper.getApprovalConfigService();

		try {
			// Jobs that do not map to an approval job type are treated as needing no approval.
			ApprovalJobTypeEnum approvalEnum = ApprovalJobTypeEnum.fromJob(job);
			if (approvalEnum != null) {
				isApprovalRequired = appCfgService.isApprovalRequired(approvalEnum);
			}
		} catch (BlRemoteException e) {
			// Both failures become 500 with only the message; the original exception is not passed
			// on as the cause.
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage());
		}

		return isApprovalRequired;
	}
	
	
	/**
	 * Builds a status bit mask from two optional flags, where null counts as false. Both flags
	 * true give 0x20 | 0x40 = 0x60, and neither gives 0.
	 */
	private int getComplianceResultNotificationStatusTypes(IComplaianceNotification notificaiton) {
		int iStatus = 0;
		if(notificaiton.onConsistent() !=null && notificaiton.onConsistent()) {
			iStatus  =  iStatus | 0x20;
		}
		if(notificaiton.onInconsistent() != null  && notificaiton.onInconsistent()) {
			iStatus  =  iStatus | 0x40;
			
		}
		return iStatus;
	}
	
	public void populateNotifications(Job job, IJobRunNotification jobRunNotification, JobSchedule jobSchedule) {

		// A null notification bean leaves the stored notifications and parameters unchanged.
		// Otherwise both are cleared and rebuilt only from what the bean holds.
		if (jobRunNotification != null) {
			jobSchedule.clearNotificationList();
			((JobScheduleSvr) jobSchedule).clearScheduleParams();

			IEmailNotification emailNotification = jobRunNotification.getEmailNotification();
			INotification snmpNotification = jobRunNotification.getSNMPTrapNotification();
			INotificationUrl notificationURL = jobRunNotification.getJobNotificationUrl();

			Notification dbNotification = null;
			// The email notification is built differently per job class: patching jobs also get
			// size limit and append settings, catalog update jobs get only the basic fields, and
			// any other job also gets the list-failed-servers parameter.
			if (emailNotification != null) {
				// notification type 1: email
				if (job instanceof PatchingJob) {
					dbNotification = createOrUpdatePatchingJobScheduleNotifications(emailNotification, jobSchedule,
							1);
				} else if (job instanceof CatalogUpdateJob) {
					dbNotification = createOrUpdateJobScheduleDefaultNotification(emailNotification, jobSchedule,
							1);
				} else {
					dbNotification = createOrUpdateDeployJobScheduleNotifications(emailNotification, jobSchedule,
							1);
				}

				jobSchedule.add(dbNotification);
			}

			if (snmpNotification != null) {
				// notification type 3: SNMP trap
				dbNotification = createOrUpdateJobScheduleDefaultNotification(snmpNotification, jobSchedule,
						3);
				jobSchedule.add(dbNotification);
			}
			// The URL callback is stored as schedule parameters, not as a Notification, which is
			// why hasNotifications also looks at the parameters.
			if (notificationURL != null) {
				addJobScheduleParamsForNotificationURL(notificationURL, jobSchedule);
			}
		}

	}

	/**
	 * Updates the schedule
	 * 
	 * @param job
	 * @param scheduleBean
	 */
	private void update(Job job, IScheduleBaseBean scheduleBean) {

		validateSchedulFields(scheduleBean);

		try {
			ScheduleService service = ServiceService.getInstance().getScheduleService();
			// Loads the stored record by the bean's id; save has already rejected unknown ids, so
			// a NotFoundException here maps to 404.
			JobSchedule jobSchedule = service.getById(scheduleBean.getId());
			// Frequency fields are written over the loaded record. Fields that belong to a
			// different frequency type are not reset here.
			populateJobSchedule(scheduleBean, jobSchedule);

			// Unlike create, no job type is checked. The compliance branch is tested first, so a
			// bean of both kinds takes the compliance notification path.
			if (scheduleBean instanceof IComplianceScheduleBean) {
				IComplianceScheduleBean oringinalBean = (IComplianceScheduleBean) scheduleBean;
				populateJobRunBaseNotification(job, oringinalBean.getJobRunBaseNotification(), jobSchedule);
				populateComplianceNotifications(job, scheduleBean, jobSchedule);
			} else if (scheduleBean instanceof IScheduleBean) {
				IScheduleBean oringinalBean = (IScheduleBean) scheduleBean;
				populateNotifications(job, oringinalBean.getNotifications(), jobSchedule);
			}

			populateApproval(job, scheduleBean.getApproval(), jobSchedule);
			service.update(jobSchedule);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	/**
	 * Deletes the schedule
	 * 
	 * @param id
	 */
	public void delete(int id) {
		// A missing id becomes 404 and access denied becomes 403, like the other write methods.
		ScheduleService service = ServiceService.getInstance().getScheduleService();
		try {
			service.delete(id);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	public int scheduleNow(Job job, INotificationUrl notificationUrl, IApprovalRequest approval)
			throws BlRemoteException, BlException {

		int result = 0;

		// The job variant gets the schedule service from the wrapper, while the execution-task
		// variant calls ServiceService directly.
		ScheduleService service = serviceServiceWrapper.getScheduleService();
		// Null when no callback URL is given, in which case null is passed on as the schedule
		// parameters.
		Map<String, String> scheduleParams = getNotificationUrlScheduleParamMap(notificationUrl);
		// The approval is checked and built before scheduling, so a run that needs approval is
		// never started without one.
		if (isApprovalRequired(job)) {
			//Approval is Required.
			if (approval == null) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Approval information is mandatory for this job if execute_now is true");
			}
			ApprovalRequestInfo approvalRequest = getApprovalRequestInfo(approval);
			//This step is scheduling with a pending approval.
			result = service.scheduleJobNowWithApproval(job.getJobId(), null, null, approvalRequest, scheduleParams);
		} else {
			// The int returned by the schedule service is passed straight back to the caller
			// without being changed.
			result = service.scheduleJobNow(job.getJobId(), null, null, scheduleParams);
		}
		return result;
	}

	/**
	 * Creates ApprovalRequest info from the Approval request bean
	 * 
	 * @param approvalRequestInfo
	 * @return
	 */
	private ApprovalRequestInfo getApprovalRequestInfo(IApprovalRequest approvalRequestInfo) {
		ApprovalRequestService ars = serviceServiceWrapper.getApprovalRequestService();
		// The request is created from the type's description, and no_approval requests are
		// returned as created with no further fields.
		ApprovalRequestInfo approvalRequest = ars.createInstance(approvalRequestInfo.getType().getDescription());

		if (approvalRequestInfo.getType() != RestApprovalTypeEnum.no_approval) {
			// An existing approval only refers to an existing change, so both ChangeId and TaskId
			// must be non-empty and the other fields are not read.
			if (approvalRequestInfo.getType() == RestApprovalTypeEnum.existing_approval) {
				if (approvalRequestInfo.getTaskId() == null || approvalRequestInfo.getTaskId().isEmpty()
						|| approvalRequestInfo.getChangeId() == null || approvalRequestInfo.getChangeId().isEmpty()) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"ChangeId and TaskId is mandatory for exiting approval");
				}

				approvalRequest.setTaskId(approvalRequestInfo.getTaskId());
				approvalRequest.setChangeId(approvalRequestInfo.getChangeId());

			} else {

				// Change timing and urgency are set from the approval type below, so a client
				// value for either is rejected with 400 rather than ignored.
				if (approvalRequestInfo.getChangeTiming() != null) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "change_timing is read only for approval");
				}

				if (approvalRequestInfo.getUrgency() != null) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "urgency is read only for approval");
				}
				if (approvalRequestInfo.getComments() == null) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Comment is mandatory for all approval types");
				}

				// Defaults for change type, risk and impact, which optional client values replace
				// below.
				approvalRequest.setChangeTypeEnum(ChangeTypeEnum.CHANGE);
				approvalRequest.setRiskLevelEnum(RiskLevelEnum.RISK_LEVEL_2);
				approvalRequest.setImpactEnum(ImpactEnum.MODERATE_LIMITED);

				// For example, emergency_approval with a risk level given ends up with EMERGENCY
				// timing, MEDIUM urgency, CHANGE type, the given risk and MODERATE_LIMITED impact.
				// Every type handled here gets MEDIUM urgency.
				switch (approvalRequestInfo.getType()) {
				case automatic_approval:
					approvalRequest.setChangeTimingEnum(ChangeTimingEnum.NO_IMPACT);
					approvalRequest.setUrgencyEnum(UrgencyEnum.MEDIUM);
					break;
				case emergency_approval:
					approvalRequest.setChangeTimingEnum(ChangeTimingEnum.EMERGENCY);
					approvalRequest.setUrgencyEnum(UrgencyEnum.MEDIUM);
					break;
				case manual_approval:
					approvalRequest.setChangeTimingEnum(ChangeTimingEnum.NORMAL);
					approvalRequest.setUrgencyEnum(UrgencyEnum.MEDIUM);
					break;
				}

				if (approvalRequestInfo.getChangeType() != null) {
					approvalRequest.setChangeTypeEnum(approvalRequestInfo.getChangeType().getChangeTypeEnum());
				}
				if (approvalRequestInfo.getRiskLevel() != null) {
					approvalRequest.setRiskLevelEnum(approvalRequestInfo.getRiskLevel().getRiskLevelEnum());
				}
				if (approvalRequestInfo.getImpact() != null) {
					approvalRequest.setImpactEnum(approvalRequestInfo.getImpact().getImpactEnum());
				}
				// Comments were checked for null above, so this always stores a value, though it
				// may be an empty string.
				approvalRequest.setComments(approvalRequestInfo.getComments());
			}
		}
		return approvalRequest;
	}

	/**
	 * Helper method to populate the Job schedule - based on the Rest job schedule bean
	 * 
	 * @param scheduleBean
	 * @param jobSchedule
	 * @throws BlException
	 */
	private void populateJobSchedule(IScheduleBaseBean scheduleBean, JobSchedule jobSchedule) throws BlException {
		// validateSchedulFields has already checked the ID, so the zone built here is the one the
		// client asked for.
		TimeZone timeZone = TimeZone.getTimeZone(scheduleBean.getTimeZone());

		// Only the first non-null frequency in the order once, daily, weekly, monthly, interval is
		// used; any others in the same request are ignored.
		if (scheduleBean.getScheduleOnce() != null) {
			ScheduleOnce scheduleOnce = (ScheduleOnce) scheduleBean.getScheduleOnce();
			timeZone = TimeZone.getTimeZone(scheduleBean.getTimeZone());

			Date date = validateScheduleOnceFields(scheduleOnce.getDateTime(), timeZone);

			jobSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_ONCE);
			jobSchedule.setOnceDateTime(date);
		} else if (scheduleBean.getDailySchedule() != null) {
			IScheduleDaily scheduleDaily = scheduleBean.getDailySchedule();
			jobSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_DAILY);

			Date date = validateScheduleDaily(scheduleDaily.getTime(), timeZone);
			jobSchedule.setRecurringTime(date);
		} else if (scheduleBean.getWeeklySchedule() != null) {
			IScheduleWeekly scheduleWeekly = scheduleBean.getWeeklySchedule();
			// Turns the list of day names into one int value; a result of 0 is rejected in
			// validateScheduleWeekly.
			int daysOfWeek = ScheduleWeekly.getWeekDays(scheduleWeekly.getDays());

			Date date = validateScheduleWeekly(scheduleWeekly.getWeekFrequency(), scheduleWeekly.getTime(), daysOfWeek,
					timeZone);

			jobSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_WEEKLY);
			jobSchedule.setFrequency(scheduleWeekly.getWeekFrequency());
			jobSchedule.setDaysOfWeek(daysOfWeek);
			jobSchedule.setRecurringTime(date);

		} else if (scheduleBean.getScheduleMonthly() != null) {
			IScheduleMonthly scheduleMonthly = scheduleBean.getScheduleMonthly();
			int monthlyScheduleType = 0;
			int weekDay = 0;
			int dayOfMonth = 0;
			int weekOfMonth = 0;

			// The three monthly forms are checked in turn: week of month, then a fixed day, then
			// last day. If none is set, the type stays 0 and validateScheduleMonthly checks it
			// against the three sub-type values.
			if (scheduleMonthly.getMonthlyWeek() != null) {
				monthlyScheduleType = MonthlySubScheduleFrequency.SCHEDULE_ON_DAY_OF_WEEK.getIntValue();
				// These values are written to the record before validation, but a validation
				// failure throws, so the record is never stored.
				weekOfMonth = scheduleMonthly.getMonthlyWeek().getWeekOfMonth().getValue();
				weekDay = scheduleMonthly.getMonthlyWeek().getWeekDay().getDayOfWeekValue();
				jobSchedule.setWeekOfMonth(weekOfMonth);
				jobSchedule.setDaysOfWeek(weekDay);
			} else if (scheduleMonthly.getDayOfMonth() != null) {
				monthlyScheduleType = MonthlySubScheduleFrequency.SCHEDULE_ON_SPECIFIC_DAY.getIntValue();
				dayOfMonth = scheduleMonthly.getDayOfMonth();
				jobSchedule.setDayOfMonth(dayOfMonth);
			} else if (scheduleMonthly.getIsLastDayOfMonth() != null) {
				// Only true is accepted for last day of month; false is rejected rather than read
				// as "not last day".
				if (scheduleMonthly.getIsLastDayOfMonth() == false) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"Invalid 'is_last_of_month' value supplied in monthly schedule. Valid option value is true");

				}
				monthlyScheduleType = MonthlySubScheduleFrequency.SCHEDULE_ON_LAST_DAY.getIntValue();
				// The last day is stored as day -1, while the local dayOfMonth stays 0; the range
				// check is skipped for this sub-type.
				jobSchedule.setDayOfMonth(-1);
			}

			Date date = validateScheduleMonthly(monthlyScheduleType, scheduleMonthly.getTime(), weekOfMonth, weekDay,
					dayOfMonth, timeZone);
			jobSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_MONTHLY);
			jobSchedule.setSubScheduleType(MonthlySubScheduleFrequency.getSubFrequency(monthlyScheduleType));
			jobSchedule.setRecurringTime(date);
		} else if (scheduleBean.getScheduleInterval() != null) {
			IScheduleInterval scheduleInterval = scheduleBean.getScheduleInterval();
			IScheduleIntervalFrequency intervalFrequency = scheduleInterval.getFrequencyInterval();

			Date date = validateScheduleInterval(scheduleInterval.getStartDateTime(), intervalFrequency, timeZone);

			jobSchedule.setSchedFreqType(ScheduleFrequency.SCHEDULE_INTERVAL);
			// Days, hours and minutes are stored as separate fields, each checked as non-negative
			// in validateScheduleInterval.
			jobSchedule.setIntervalDay(intervalFrequency.getDays());
			jobSchedule.setIntervalHour(intervalFrequency.getHours());
			jobSchedule.setIntervalMinute(intervalFrequency.getMinutes());
			jobSchedule.setStartTime(date);
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Schedule is empty , please specify atleast one type of schdule");
		}
		// The zone is stored for every frequency type, since all times above were parsed in it.
		jobSchedule.setRecurringTimeZone(timeZone);
		// validateSchedulFields has always set a priority by now, so in practice this always
		// copies it.
		if (scheduleBean.getPriority() != null) {
			jobSchedule.setJobPriority(scheduleBean.getPriority().getPriorityEnum());
		}

	}

	/**
	 * Builds a phase bean for a chained deploy phase; it has no time or zone, only the
	 * start-immediately flag and any approval passed in.
	 */
	private IDeploySchedule createDeployScheduleBean(Boolean startImmediatelyAfterPreviousStage,
			IApprovalRequest approvalRequest) throws BlException {
		IDeploySchedule scheduleBean = new DeployScheduleBean();

		if (startImmediatelyAfterPreviousStage != null) {
			scheduleBean.setStartImmediatelyAfterPreviousStage(startImmediatelyAfterPreviousStage);
		}
		if (approvalRequest != null) {
			scheduleBean.setApproval(approvalRequest);
		}

		return scheduleBean;
	}

	/**
	 * Deploy phases can only be one-time schedules; any other stored frequency is reported as a
	 * server error.
	 */
	private IDeploySchedule createDeployScheduleBean(JobSchedule schedule, int jobType,
			IApprovalRequest approvalRequest) throws BlException {
		IDeploySchedule scheduleBean = new DeployScheduleBean();

		// Time zone and priority are copied before the frequency check, so they are read even when
		// the method then throws.
		scheduleBean.setTimeZone(schedule.getRecurringTimeZone().getID());
		scheduleBean.setPriority(RestJobPriorityEnum.getRestJobPriorityEnum(schedule.getJobPriority()));

		if (schedule.getSchedFreqType() == ScheduleFrequency.SCHEDULE_ONCE) {
			IScheduleOnce scheduleOnce = new ScheduleOnce(schedule.getOnceDateTime(), schedule.getRecurringTimeZone());
			scheduleBean.setOnceSchedule(scheduleOnce);

			// The notification bean is built only when the schedule has notifications or a
			// notify-URL parameter, so its absence means no notifications.
			if (hasNotifications(schedule)) {
				IJobRunNotification jobRunNotification = new JobRunNotificationBean(schedule, jobType);
				scheduleBean.setNotifications(jobRunNotification);
			}

			if (approvalRequest != null) {
				scheduleBean.setApproval(approvalRequest);
			}

			return scheduleBean;
		}

		else {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, "Deploy Schedule can only be of type ONCE");
		}

	}

	private IApprovalRequest getApprovalRequestForSchedule(JobSchedule schedule) throws BlException {
		IApprovalRequest approvalRequest = null;
		// Returns null when the schedule holds no approval request. Otherwise each stored value is
		// mapped to its REST enum along with the schedule's approval status.
		ApprovalRequestInfo requestInfo = schedule.getApprovalRequest();
		if (requestInfo != null) {


			approvalRequest = new ApprovalRequest(schedule.getApprovalStatus(),
					RestApprovalTypeEnum.getRestApprovalTypeEnumFromApprovalType(requestInfo.getApprovalType()),
					requestInfo.getComments(), requestInfo.getChangeId(), requestInfo.getTaskId(),
					RestChangeTimingEnum.getRestChangeTimingEnumFromChangeTimingEnum(requestInfo.getChangeTimingEnum()),
					RestUrgencyEnum.getRestUrgencyEnumFromUrgencyEnum(requestInfo.getUrgencyEnum()),
					RestChangeTypeEnum.getRestChangeTypeEnumFromChangeTypeEnum(requestInfo.getChangeTypeEnum()),
					RestRiskLevelEnum.getRestRiskLevelEnumFromRiskLevelEnum(requestInfo.getRiskLevelEnum()),
					RestImpactEnum.getRestImpactEnumFromImpactEnum(requestInfo.getImpactEnum()));
		}
		return approvalRequest;
	}

	private IComplianceScheduleBean createComplianceScheduleBean(JobSchedule schedule, boolean isExecutionTask, int jobType ) throws BlException {

		// The compliance bean is built from the schedule first, and the shared filler then adds
		// the frequency, notification, approval and execution-task fields.
		ComplianceScheduleBean scheduleBean = new ComplianceScheduleBean(schedule);
		createScheduleBean(schedule, isExecutionTask, jobType, scheduleBean);

		
	
		return scheduleBean;
	}

	
	private IExecutionTaskScheduleBean createScheduleBean(JobSchedule schedule, boolean isExecutionTask, int jobType) throws BlException {

		ScheduleBean scheduleBean = new ScheduleBean(schedule);
		createScheduleBean(schedule, isExecutionTask, jobType, scheduleBean);

		return scheduleBean;
	}


	/**
	 * Fills a bean passed in, so both the plain and compliance variants share one mapping from the
	 * stored record.
	 */
	private void createScheduleBean(JobSchedule schedule, boolean isExecutionTask, int jobType, ScheduleBean scheduleBean)
			throws BlException {


		// Any frequency not listed, such as execute-now, leaves every frequency field unset; the
		// callers filter execute-now out before calling.
		switch (schedule.getSchedFreqType()) {
		case SCHEDULE_ONCE:
			IScheduleOnce scheduleOnce = new ScheduleOnce(schedule.getOnceDateTime(), schedule.getRecurringTimeZone());
			scheduleBean.setScheduleOnce(scheduleOnce);
			break;
		case SCHEDULE_DAILY:
			IScheduleDaily scheduleDaily = new ScheduleDailyBean(schedule);
			scheduleBean.setDailySchedule(scheduleDaily);
			break;
		case SCHEDULE_WEEKLY:
			IScheduleWeekly scheduleWeekly = new ScheduleWeekly(schedule);
			scheduleBean.setWeeklySchedule(scheduleWeekly);
			break;
		case SCHEDULE_MONTHLY:
			IScheduleMonthly scheduleMonthly = new ScheduleMonthly(schedule);
			scheduleBean.setScheduleMonthly(scheduleMonthly);
			break;
		case SCHEDULE_INTERVAL:
			IScheduleInterval scheduleInterval = new ScheduleInterval(schedule);
			scheduleBean.setScheduleInterval(scheduleInterval);

			break;
		default:

		}

		if (hasNotifications(schedule)) {
			IJobRunNotification jobRunNotification = new JobRunNotificationBean(schedule, jobType);
			scheduleBean.setNotifications(jobRunNotification);
		}

		IApprovalRequest approvalRequest = getApprovalRequestForSchedule(schedule);

		if (approvalRequest != null) {
			scheduleBean.setApproval(approvalRequest);
		}

		// Targets are reported only for execution-task schedules that have at least one device id.
		if (isExecutionTask && schedule.getDeviceIds().size() > 0) {
			IJobTargets targets = new JobTargetsBean(schedule.getDeviceIds());
			scheduleBean.setTargets(targets);
		}
		
		// Retry-till-completion data is reported only for execution tasks. With several stored
		// entries, each one overwrites the fields set by the one before.
		if (isExecutionTask && schedule.getSScheduleTillCompletionList().size() > 0) {
			IScheduleTillCompletion scheduleTillCompletion = new ScheduleTillCompletionBean();
			List<SScheduleTillCompletion> scheduleTillCompletionData = schedule.getSScheduleTillCompletionList();
			for (SScheduleTillCompletion data : scheduleTillCompletionData) {
				int numOfRetries = data.getRetriesMaxTimes();
				if (numOfRetries > 0) {
					scheduleTillCompletion.setIsMaxRetries(true);
					scheduleTillCompletion.setMaxRetries(numOfRetries);
				}
				Date retriesEndDate = data.getRetriesEndDate();
				// An end date wins over a retry count. For example, an entry with 3 retries and an
				// end date comes back with isMaxRetries false, maxRetries 3 and the end date shown
				// in the schedule's zone.
				if (retriesEndDate != null) {
					scheduleTillCompletion.setIsMaxRetries(false);
					scheduleTillCompletion.setEndDate(DateUtils.realDateTimeToString(retriesEndDate, schedule.getRecurringTimeZone()));
				}
				scheduleTillCompletion.setIsIncludeServersWarnings(data.isIncludeWarnings());
				scheduleTillCompletion.setIsIncludeServersNotRunStatus(data.isIncludeNotRun());
			}
			scheduleBean.setScheduleTillCompletion(scheduleTillCompletion);
		}
		
	}

	
	private boolean hasNotifications(JobSchedule schedule) {
		if (schedule.getNotificationList() != null && !schedule.getNotificationList().isEmpty()) {

			return true;
		}

		// A notify-URL callback counts as a notification. The name is compared case-sensitively
		// against NOTIFYURL, the key getNotificationUrlScheduleParamMap writes.
		List<SScheduleParams> scheduleParams = ((JobScheduleSvr) schedule).getScheduleParams();

		if (scheduleParams != null) {
			List<SScheduleParams> params = scheduleParams.stream()
					.filter(s -> s.getName().equals("notifyURL".toUpperCase())).collect(Collectors.toList());

			if (!params.isEmpty()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Helper method to find or create the Notification object and populate it
	 * 
	 * @param notification
	 * @param jobSchedule
	 * @param notificationType
	 */
	private Notification createOrUpdateJobScheduleDefaultNotification(INotification notification,
			JobSchedule jobSchedule, int notificationType) {

		Notification dbNotitfication = null;
		// An id that is given but not found, or a lookup error, is ignored and a new notification
		// is created in its place.
		if (notification.getId() != null) {
			try {
				dbNotitfication = NotificationFactory.getInstance().findById(notification.getId());

			} catch (NotFoundException | BlException e) {
				// if no notification found - ignore, create new
			}
		}

		if (dbNotitfication == null) {
			dbNotitfication = NotificationFactory.getInstance().createInstance();
		}

		// Type, recipient and status mask are always overwritten, whether the notification was
		// found or newly created.
		dbNotitfication.setNotificationType(notificationType);
		dbNotitfication.setRecipient(notification.getValue());
		dbNotitfication.setStatusTypes(getNotificationStatusTypes(notification));

		return dbNotitfication;
	}

	private Notification createOrUpdatePatchingJobScheduleNotifications(IEmailNotification notification,
			JobSchedule jobSchedule, int notificationType) {
		Notification dbNotification;

		try {
			dbNotification = createOrUpdateJobScheduleDefaultNotification(notification, jobSchedule, notificationType);
			// Size limit and append setting are changed only when the request gives them;
			// otherwise a found notification keeps its stored values.
			if (notification.getSizeLimit() != null) {
				dbNotification.setMaxEmailSize(notification.getSizeLimit());
			}

			if (notification.getAppendPatchAnalysisResult() != null) {
				dbNotification.setAppendAudit(notification.getAppendPatchAnalysisResult());
			}
			// Also writes the list-failed-servers parameter onto the schedule alongside the
			// notification.
			updateJobScheduleParamsForListFailedServers(notification, jobSchedule);
			return dbNotification;
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}

	}

	private Notification createOrUpdateDeployJobScheduleNotifications(IEmailNotification notification,
			JobSchedule jobSchedule, int notificationType) {
		Notification dbNotification;

		try {
			// Deploy and other non-patching email notifications get the basic fields plus the
			// list-failed-servers parameter, without size limit or append settings.
			dbNotification = createOrUpdateJobScheduleDefaultNotification(notification, jobSchedule, notificationType);
			updateJobScheduleParamsForListFailedServers(notification, jobSchedule);
			return dbNotification;
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}

	}

	private void updateJobScheduleParamsForListFailedServers(IEmailBaseNotification notification,
			JobSchedule jobSchedule) {
		boolean blistFailedServers;
		boolean paramFound = false;
		// A null flag counts as false, so the parameter is always written, as either "true" or
		// "false".
		if (notification.getListFailedServers() != null && notification.getListFailedServers()) {
			blistFailedServers = true;
		} else {
			blistFailedServers = false;
		}
		List<SScheduleParams> params = ((JobScheduleSvr) jobSchedule).getScheduleParams();
		// Only the first entry whose name matches, ignoring case, is updated. After
		// populateNotifications has cleared the parameters, none is found and the add branch runs.
		for (int i = 0; i < params.size(); i++) {
			if (params.get(i).getName().equalsIgnoreCase(LIST_FAILED_SERVERS_SCHEDULE_PARAM)) {
				if (notification.getListFailedServers() != null && notification.getListFailedServers()) {
					params.get(i).setValue("true");
				} else {
					params.get(i).setValue("false");
				}
				((JobScheduleSvr) jobSchedule).setScheduleParams(params);
				paramFound = true;
				break;
			}
		}
		// Adds exactly one entry when no match was found, so repeated calls do not pile up
		// duplicates.
		if (paramFound == false) {
			SScheduleParams param = null;
			if (blistFailedServers) {
				param = new SScheduleParams(LIST_FAILED_SERVERS_SCHEDULE_PARAM, "true");
			} else {
				param = new SScheduleParams(LIST_FAILED_SERVERS_SCHEDULE_PARAM, "false");
			}
			((JobScheduleSvr) jobSchedule).add(param);
		}
	}

	private void addJobScheduleParamsForNotificationURL(INotificationUrl notificationURL, JobSchedule jobSchedule) {
		Map<String, String> scheduleParams = getNotificationUrlScheduleParamMap(notificationURL);
		// No URL means no parameters are added, and nothing added earlier is removed.
		if (scheduleParams == null) {
			return;
		}

		for (Map.Entry<String, String> param : scheduleParams.entrySet()) {
			SScheduleParams schParam = new SScheduleParams(param.getKey(), param.getValue());
			((JobScheduleSvr) jobSchedule).add(schParam);
		}
	}

	private Map<String, String> getNotificationUrlScheduleParamMap(INotificationUrl notificationUrl) {
		// Gives null unless a URL is set. For example, a URL with retry count 3 gives four
		// entries: NOTIFYURL, NOTIFYACCEPT set to the JSON media type, NOTIFYRETRYCOUNT "3" and
		// NOTIFYCALLBACK "true".
		if (notificationUrl != null && notificationUrl.getUrl() != null) {
			Map<String, String> scheduleParams = new HashMap<String, String>();

			scheduleParams.put("notifyURL".toUpperCase(), notificationUrl.getUrl());
			String responseFormat = RESTResponseFormat.JSON.getMediaType();

			// The accept type defaults to JSON and is replaced only when the client gives one.
			if (notificationUrl.getAccept() != null) {
				responseFormat = notificationUrl.getAccept().getType().getMediaType();
			}
			scheduleParams.put("notifyAccept".toUpperCase(), responseFormat);
			if (notificationUrl.getRetryCount() != null)

				scheduleParams.put("notifyRetryCount".toUpperCase(), notificationUrl.getRetryCount().toString());
			if (notificationUrl.getRetryPause() != null)
				scheduleParams.put("notifyRetryPause".toUpperCase(), notificationUrl.getRetryPause().toString());
			// The retry timeout is stored under the NOTIFYTIMEOUT key, not under a retry-prefixed
			// name.
			if (notificationUrl.getRetryTimeout() != null)
				scheduleParams.put("notifyTimeout".toUpperCase(), notificationUrl.getRetryTimeout().toString());

			scheduleParams.put("NOTIFYCALLBACK", "true");

			return scheduleParams;
		}
		return null;
	}

	private int getNotificationStatusTypes(INotification notificaiton) {
		int iStatus = 0;
		// Builds a bit mask where null flags count as false: success adds 2, failure adds 4,
		// aborted adds 8. Success plus failure gives 6.
		if (notificaiton.onSuccess() != null && notificaiton.onSuccess()) {
			iStatus = iStatus | 2;
		}
		if (notificaiton.onAborted() != null && notificaiton.onAborted()) {
			iStatus = iStatus | 8;

		}
		if (notificaiton.onFailure() != null && notificaiton.onFailure()) {

			iStatus = iStatus | 4;
		}
		return iStatus;
	}

	private void validateSchedulFields(IScheduleBaseBean schedule) {

		// A missing zone and an unknown zone ID are rejected separately; only the unknown-ID case
		// is also logged.
		if (schedule.getTimeZone() == null) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"TimeZone is required for updating or modifying schedule");
		}
		if (!DateUtils.validateTimeZone(schedule.getTimeZone())) {
			String msg = "Invalid TimeZone ID [" + schedule.getTimeZone()
					+ "] provided in one of the schedules.Please specify valid TimeZone ID";
			log.error(msg);
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
		}

		// Writes the default into the request bean itself, so later steps and the caller see
		// NORMAL when no priority was given.
		if (schedule.getPriority() == null) {
			schedule.setPriority(RestJobPriorityEnum.NORMAL);
		}

	}

	public Date validateScheduleOnceFields(String startDateTime, TimeZone timeZone) {
		if (startDateTime == null || startDateTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "startDateTime is required for once schedule");
		}

		// The format is checked first, and the string is then parsed as a date-time in the
		// schedule's zone. No check against the current time is made here, unlike the
		// till-completion end date.
		DateUtils.validateDate(startDateTime, "yyyy-MM-dd HH:mm:ss");
		Date oneTimeDate = null;
		try {
			oneTimeDate = DateUtils.stringToRealDateTime(startDateTime, timeZone);
		} catch (ParseException e) {
			String msg = "Invalid Time: [" + startDateTime + "], Expected format is : YYYY-MM-DD HH:MM:SS";
			log.error(msg);
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg, e);
		}
		return oneTimeDate;
	}

	/**
	 * 
	 * @param endDateTime
	 * @param timeZone
	 * @return
	 */
	public Date validateScheduleTillCompletionEndDate(String endDateTime, TimeZone timeZone) {
		if (endDateTime == null || endDateTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "endDateTime is required for scheduleTillCompletion.");
		}

		DateUtils.validateDate(endDateTime, "yyyy-MM-dd HH:mm:ss");
		Date oneTimeDate = null;
		try {
			oneTimeDate = DateUtils.stringToRealDateTime(endDateTime, timeZone);
			// The end date is also checked against the current time in the schedule's zone by
			// DateUtils, after it has been parsed.
			DateUtils.validateAgainstCurrentTime(oneTimeDate, timeZone);
		} catch (ParseException e) {
			String msg = "Invalid Time: [" + endDateTime + "], Expected format is : YYYY-MM-DD HH:MM:SS";
			log.error(msg);
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg, e);
		}
		return oneTimeDate;
	}

	private Date validateScheduleDaily(String recurringTime, TimeZone timeZone) {
		if (recurringTime == null || recurringTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "recurringTime is required for daily schedule");
		}
		// Daily times are HH:mm only, so "23:30" passes while "23:30:00" does not match this
		// pattern.
		DateUtils.validateDate(recurringTime, "HH:mm");
		return DateUtils.stringToRealTime(recurringTime, timeZone);
	}

	private Date validateScheduleWeekly(Integer frequency, String recurringTime, Integer daysOfWeek,
			TimeZone timeZone) {
		if (recurringTime == null || recurringTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "recurringTime is required for weekly schedule");
		}
		Date timeToRealDate = null;

		DateUtils.validateDate(recurringTime, "HH:mm");
		timeToRealDate = DateUtils.stringToRealTime(recurringTime, timeZone);

		// The time is parsed before these checks, so a bad time is reported before a bad frequency
		// or an empty set of days.
		if (frequency < 1) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid frequency[" + frequency + "] supplied");
		}
		if (daysOfWeek == 0) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid daysOfWeek[" + daysOfWeek + "] supplied");
		}
		return timeToRealDate;
	}

	private Date validateScheduleMonthly(Integer monthlySubType, String recurringTime, Integer weekOfMonth,
			Integer daysOfWeek, Integer dayOfMonth, TimeZone timeZone) throws BlException {
		if (recurringTime == null || recurringTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "recurringTime is required for monthly schedule");
		}

		Date timeToRealDate = null;

		DateUtils.validateDate(recurringTime, "HH:mm");
		timeToRealDate = DateUtils.stringToRealTime(recurringTime, timeZone);
		if (monthlySubType == MonthlySubScheduleFrequency.SCHEDULE_ON_DAY_OF_WEEK.getIntValue()) {

			// The week of month must be 1 to 4, or -1 for the last week; 0 and 5 are rejected with
			// 400.
			if (weekOfMonth != -1 && (weekOfMonth < 1 || weekOfMonth > 4)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid weekOfMonth[" + weekOfMonth
								+ "] supplied. Valid options are : 1 (FIRST),2 (SECOND), 3 (THIRD), 4 (FOURTH), -1 (LAST)");
			}

			// An invalid weekday is thrown as BlException rather than as a 400, so the create and
			// update paths turn it into a 500 with the list of valid day values.
			if (daysOfWeek != DayOfWeek.MONDAY.getValue() && daysOfWeek != DayOfWeek.TUESDAY.getValue()
					&& daysOfWeek != DayOfWeek.WEDNESDAY.getValue() && daysOfWeek != DayOfWeek.THURSDAY.getValue()
					&& daysOfWeek != DayOfWeek.FRIDAY.getValue() && daysOfWeek != DayOfWeek.SATURDAY.getValue()
					&& daysOfWeek != DayOfWeek.SUNDAY.getValue()) {
				throw new BlException("Invalid DayOfWeek[" + daysOfWeek + "] supplied. Valid options are : "
						+ DayOfWeek.MONDAY.getValue() + "(MONDAY), " + DayOfWeek.TUESDAY.getValue() + "(TUESDAY), "
						+ DayOfWeek.WEDNESDAY.getValue() + "(WEDNESDAY), " + DayOfWeek.THURSDAY.getValue()
						+ "(THURSDAY), " + DayOfWeek.FRIDAY.getValue() + "(FRIDAY), " + DayOfWeek.SATURDAY.getValue()
						+ "(SATURDAY), " + DayOfWeek.SUNDAY.getValue() + "(SUNDAY)");
			}
		} else if (monthlySubType == MonthlySubScheduleFrequency.SCHEDULE_ON_SPECIFIC_DAY.getIntValue()) {

			// Only the range 1 to 31 is checked here, whatever the month.
			if (dayOfMonth < 1 || dayOfMonth > 31) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Invalid dayOfMonth[" + dayOfMonth + "] supplied. It should be in the range [1-31]");
			}
		} else if (monthlySubType == MonthlySubScheduleFrequency.SCHEDULE_ON_LAST_DAY.getIntValue()) {
		} else {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid monthly sub-schedule type[" + monthlySubType + "] specified");
		}

		return timeToRealDate;
	}

	private Date validateScheduleInterval(String startDateTime, IScheduleIntervalFrequency intervalFrequency,
			TimeZone timeZone) throws BlException {
		if (startDateTime == null || startDateTime.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "startDateTime is required for interval schedule");
		}

		// The format is checked before the interval, so a bad start date is reported even when the
		// interval is also missing.
		DateUtils.validateDate(startDateTime, "yyyy-MM-dd HH:mm:ss");

		if (intervalFrequency == null) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"ScheduleIntervalFrequency properties are required for interval schedule");
		}

		Date startTimeDate = null;
		try {
			startTimeDate = DateUtils.stringToRealDateTime(startDateTime, timeZone);
		} catch (ParseException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Invalid startDateTime: [" + startDateTime + "], Expected format is : YYYY-MM-DD HH:MM:SS", e);
		}

		// Each part must be zero or more, and at least one must be positive; for example 0 days, 0
		// hours and 30 minutes is accepted.
		if (intervalFrequency.getDays() < 0 || intervalFrequency.getHours() < 0 || intervalFrequency.getMinutes() < 0) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Intervals can't be negative");
		}
		if (intervalFrequency.getDays() == 0 && intervalFrequency.getHours() == 0
				&& intervalFrequency.getMinutes() == 0) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Atleast one interval must be greater than 0");
		}
		return startTimeDate;
	}

	/**
	 * 
	 * 
	 * @param executionTask
	 * @param schedules
	 */
	public void save(ExecutionTask executionTask, List<IExecutionTaskScheduleBean> schedules) {
		// Same id-based compare as save(Job), but against the schedules stored for the execution
		// task, which include targets and till-completion data.
		if (schedules == null) {
			// original schedules are not touched - DON"t modify
			return;
		}

		List<IExecutionTaskScheduleBean> currentSchedules = getSchedules(executionTask);

		// add schedules with id
		List<IExecutionTaskScheduleBean> updatedSchedules = schedules.stream().filter(s -> s.getId() != null)
				.collect(Collectors.toList());

		// Unknown ids are rejected before any delete, create or update runs.
		String notExistSchedules = updatedSchedules.stream()
				.filter(us -> currentSchedules.stream().allMatch(cs -> us.getId().intValue() != cs.getId().intValue())).map(s -> {
					return s.getId().toString();
				}).collect(Collectors.joining(","));
		if (notExistSchedules != null && !notExistSchedules.isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Schedule Ids [ " + notExistSchedules + " ] do not exists");
		}

		// add missing schedules
		List<IExecutionTaskScheduleBean> newSchedules = schedules.stream().filter(s -> s.getId() == null)
				.collect(Collectors.toList());

		// find deleted schedules
		List<IExecutionTaskScheduleBean> deletedSchedules = currentSchedules.stream()
				.filter(cs -> updatedSchedules.stream().allMatch(us -> us.getId().intValue() != cs.getId().intValue()))
				.collect(Collectors.toList());

		// As in save(Job), deletes run first, then creates, then updates, and each one persists on
		// its own.
		deletedSchedules.stream().forEach(schedule -> {
			delete(schedule.getId());
		});

		newSchedules.stream().forEach(schedule -> {
			create(executionTask, schedule);
		});

		updatedSchedules.stream().forEach(schedule -> {
			update(executionTask, schedule);
		});
	}

	/**
	 * 
	 * @param executionTask
	 * @param scheduleBean
	 */
	private void update(ExecutionTask executionTask, IExecutionTaskScheduleBean scheduleBean) {

		validateSchedulFields(scheduleBean);
		try {
			// The latest version of the task's job is used for target resolution, notifications
			// and the approval check.
			Job job = ServiceService.getInstance().getJobService()
					.findLatestById(executionTask.getSExecutionTaskJob().getJobId());

			ScheduleService service = ServiceService.getInstance().getScheduleService();
			JobSchedule jobSchedule = service.getById(scheduleBean.getId());
			// Links the stored schedule to this task again before it is refilled.
			jobSchedule.setExecutionTaskId(executionTask.getExecutionTaskId());
			// Targets and retry-till-completion are kept apart: targets clear the retry data, and
			// no targets clears the device ids and then sets retry data only if it was sent.
			if (scheduleBean.getTargets() != null) {
				jobSchedule.clearScheduleTillCompletion();
				populateScheduleTargets(job, scheduleBean, jobSchedule);
			} else {
				jobSchedule.clearDeviceIds();
				populateScheduleTillCompletion(job, scheduleBean, jobSchedule);

			}
			populateJobSchedule(scheduleBean, jobSchedule);
			// Execution-task schedules always use the plain job notification path, never the
			// compliance one.
			populateNotifications(job, scheduleBean.getNotifications(), jobSchedule);
			populateApproval(job, scheduleBean.getApproval(), jobSchedule);
			service.update(jobSchedule);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	private void populateScheduleTillCompletion(Job job, IExecutionTaskScheduleBean scheduleBean,
			JobSchedule jobSchedule) {
		// Nothing is changed when the request has no till-completion block, so an update keeps any
		// stored retry data in that case.
		if (scheduleBean.getScheduleTillCompletion() != null) {
			jobSchedule.clearScheduleTillCompletion();
			// Starts with both include flags false, so any flag the client leaves null stays
			// false.
			SScheduleTillCompletion data = new SScheduleTillCompletion(false, false);
			data.setScheduleId(jobSchedule.getScheduleId());
			ArrayList<SScheduleTillCompletion> list = new ArrayList<SScheduleTillCompletion>();
			Boolean ismaxRetries = scheduleBean.getScheduleTillCompletion().getIsMaxRetries();
			// When isMaxRetries is not true, an end date is required and must be later than the
			// current time, otherwise the request fails with 400.
			if (ismaxRetries != null && ismaxRetries) {
				Integer maxRetries = scheduleBean.getScheduleTillCompletion().getMaxRetries();
				data.setRetriesMaxTimes(maxRetries);
			} else {
				TimeZone timeZone = TimeZone.getTimeZone(scheduleBean.getTimeZone());
				Date date = validateScheduleTillCompletionEndDate(scheduleBean.getScheduleTillCompletion().getEndDate(),
						timeZone);
				data.setRetriesEndDate(date);
			}
			if (scheduleBean.getScheduleTillCompletion().getIsIncludeServersWarnings() != null) {
				data.setIncludeWarnings(scheduleBean.getScheduleTillCompletion().getIsIncludeServersWarnings());
			}
			if (scheduleBean.getScheduleTillCompletion().getIsIncludeServersNotRunStatus() != null) {
				data.setIncludeNotRun(scheduleBean.getScheduleTillCompletion().getIsIncludeServersNotRunStatus());
			}
			list.add(data);
			// The stored list is replaced by a single entry, so a schedule never holds more than
			// one through this path.
			jobSchedule.setScheduleTillCompletion(list);
		}
	}

	/**
	 * 
	 * @param executionTask
	 * @param scheduleBean
	 */
	private void create(ExecutionTask executionTask, IExecutionTaskScheduleBean scheduleBean) {
		validateSchedulFields(scheduleBean);

		try {
			Job job = ServiceService.getInstance().getJobService()
					.findLatestById(executionTask.getSExecutionTaskJob().getJobId());
			ScheduleService service = ServiceService.getInstance().getScheduleService();
			JobSchedule jobSchedule = JobScheduleFactory.createInstance();
			// The schedule is stored under the latest job version's id and linked to the task, so
			// it can be found both by job and by task.
			jobSchedule.setJobId(job.getJobId());
			jobSchedule.setExecutionTaskId(executionTask.getExecutionTaskId());
			// Without targets the schedule takes the till-completion path, which does nothing if
			// that block is absent too.
			if (scheduleBean.getTargets() != null) {
				populateScheduleTargets(job, scheduleBean, jobSchedule);
			} else {
				populateScheduleTillCompletion(job, scheduleBean, jobSchedule);
			}
			populateJobSchedule(scheduleBean, jobSchedule);
			populateNotifications(job, scheduleBean.getNotifications(), jobSchedule);
			populateApproval(job, scheduleBean.getApproval(), jobSchedule);
			service.create(jobSchedule);
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
	}

	/**
	 * 
	 * Finds the job schedules by ExecutionTaskId
	 *
	 * @param executionTask
	 * @return List IExecutionTaskScheduleBean
	 */
	public List<IExecutionTaskScheduleBean> getSchedules(ExecutionTask executionTask) {
		ScheduleService service;
		service = ServiceService.getInstance().getScheduleService();
		List<IExecutionTaskScheduleBean> scheduleList = new ArrayList<IExecutionTaskScheduleBean>();
		try {
			Job job = ServiceService.getInstance().getJobService()
					.findLatestById(executionTask.getSExecutionTaskJob().getJobId());
			// Schedules are found by task id, and true is passed below so targets and retry data
			// are filled in.
			Collection<JobScheduleSvr> schedules = service
					.findSchedulesByExecutionTaskID(executionTask.getExecutionTaskId());
			for (JobSchedule schedule : schedules) {
				if (schedule.getSchedFreqType() != ScheduleFrequency.SCHEDULE_EXECUTE_NOW) {
					scheduleList.add(createScheduleBean(schedule, true, job.getType()));
				}
			}
		} catch (AccessDeniedException e) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}
		// Read-only like the job version; the task save only streams over it to compare ids.
		return Collections.unmodifiableList(scheduleList);
	}

	/**
	 * 
	 * @param executionTask
	 * @param notificationUrl
	 * @param approval
	 * @return
	 * @throws BlRemoteException
	 * @throws BlException
	 */
	public Integer scheduleNow(ExecutionTask executionTask, INotificationUrl notificationUrl,
			IApprovalRequest approval) throws BlRemoteException, BlException {

		int result = 0;

		ScheduleService service = ServiceService.getInstance().getScheduleService();
		// Uses the latest job version, so an approval check and run apply to the current
		// definition of the task's job.
		Job job = jobServiceUtils.getLatestJobById(executionTask.getSExecutionTaskJob().getJobId());

		Map<String, String> scheduleParams = getNotificationUrlScheduleParamMap(notificationUrl);
		// A missing approval gives a 400 whose message names both the job and the task.
		if (isApprovalRequired(job)) {
			// Approval is Required.
			if (approval == null) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"Approval information is mandatory for the job - " + job.getName() + "in execution task - "
								+ executionTask.getName());
			}
			ApprovalRequestInfo approvalRequest = getApprovalRequestInfo(approval);
			// Schedule now with a pending approval.
			result = service.scheduleJobNow(job.getJobId(), executionTask.getExecutionTaskId(), null, null,
					approvalRequest, scheduleParams);
		} else {
			// The task id is passed so the run is recorded against this execution task, not only
			// against the job.
			result = service.scheduleJobNow(job.getJobId(), executionTask.getExecutionTaskId(), null, null,
					scheduleParams);
		}
		return result;
	}



	/**
	 * Finds the job schedules by Job ID
	 *
	 * @param job
	 * @return List of scheduled Compliance Jobs
	 * @throws BlRemoteException
	 * @throws BlException
	 * @throws NotFoundException
	 */
	public List<IComplianceScheduleBean> getComplianceJobSchedules(Job job)
			throws BlRemoteException, NotFoundException, BlException {
		ScheduleService service = ServiceService.getInstance().getScheduleService();

		List<IComplianceScheduleBean> scheduleList = new ArrayList<IComplianceScheduleBean>();
		// Same lookup and execute-now filter as getSchedules, but builds compliance beans, which
		// saveComplianceResultsNotification compares by id.
		Collection<JobSchedule> schedules = service.getByJobId(job.getJobId());

		for (JobSchedule schedule : schedules) {
			if (schedule.getSchedFreqType() != ScheduleFrequency.SCHEDULE_EXECUTE_NOW) {
				scheduleList.add(createComplianceScheduleBean(schedule, false, job.getType()));
			}
		}
		return Collections.unmodifiableList(scheduleList);
	}
	

	/**
	 * Populate all Compliance Notifications
	 * @param job
	 * @param scheduleBean
	 * @param jobSchedule
	 */
	private void populateComplianceNotifications(Job job, IScheduleBaseBean scheduleBean, JobSchedule jobSchedule) {
		// Beans that are not compliance beans, or that carry no compliance-result block, leave the
		// notifications as they are.
		if(scheduleBean instanceof IComplianceScheduleBean ) {
			IComplianceScheduleBean complianceSchduleBean =  (IComplianceScheduleBean)scheduleBean;
			IComplianceResultsNotification complianceResultsNotification = complianceSchduleBean.getComplianceResultNotification();
			if(null != complianceResultsNotification ) {
				populateComplianceResultsNotifications(complianceResultsNotification, jobSchedule);
			}
		}
	}

	/**
	 * 
	 * @param complianceResultNotification
	 * @param jobSchedule
	 */
	private void populateComplianceResultsNotifications(IComplianceResultsNotification complianceResultNotification,
			JobSchedule jobSchedule) {
		IComplianceEmailNotification emailNotification = complianceResultNotification
				.getComplianceEmailNotification();
		IComplaianceNotification snmpNotification = complianceResultNotification.getComplianceSNMPTrapNotification();
		// Adds to the list without clearing it, so it must run after
		// populateJobRunBaseNotification, which clears and fills the job-run notifications first.
		if (null != emailNotification) {
			// notification type 2: compliance result email
			Notification dbNotification = createComplianceResultEmailNotifications(emailNotification,
					2);
			if (null != dbNotification) {
				jobSchedule.add(dbNotification);
			}
		}

		// SNMP
		if (null != snmpNotification) {
			// notification type 4: compliance result SNMP trap
			Notification dbNotification = createComplianceResultSNMPNotifications(snmpNotification,
					4);
			jobSchedule.add(dbNotification);
		}

	}
	
	/**
	 * 
	 * @param emailNotification
	 * @param emailExitCode
	 * @return
	 */
	public Notification createComplianceResultEmailNotifications(IComplianceEmailNotification emailNotification, int emailExitCode) {
		// Always makes a new notification; no id lookup is done, unlike the job-run notifications.
		Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
		if (emailNotification.getSizeLimit() != null) {
			dbNotitfication.setMaxEmailSize(emailNotification.getSizeLimit());
		}

		if (null != emailNotification.getAppendComplianceResult()) {
			dbNotitfication.setAppendAudit(emailNotification.getAppendComplianceResult());
		}
		dbNotitfication.setNotificationType(emailExitCode);
		dbNotitfication.setRecipient(emailNotification.getValue());
		// The status mask comes from the consistent and inconsistent flags, not from the success
		// and failure flags used for job-run notifications.
		dbNotitfication.setStatusTypes(getComplianceResultNotificationStatusTypes(emailNotification));

		return dbNotitfication;
	}


	/**
	 * 
	 * @param snmpNotification
	 * @param snmpExitCode
	 * @return
	 */
	public Notification createComplianceResultSNMPNotifications(IComplaianceNotification snmpNotification, int snmpExitCode) {
		// Sets only type, recipient and the compliance status mask, with no size or append
		// settings.
		Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
		dbNotitfication.setNotificationType(snmpExitCode);
		dbNotitfication.setRecipient(snmpNotification.getValue());
		dbNotitfication.setStatusTypes(getComplianceResultNotificationStatusTypes(snmpNotification));
		return dbNotitfication;
	}


	/**
	 * 
	 * @param job
	 * @param jobRunNotification
	 * @param jobSchedule
	 */
	public void populateJobRunBaseNotification(Job job, IJobRunBaseNotification jobRunNotification , JobSchedule jobSchedule ) {

		// Works like populateNotifications, clearing notifications and parameters and then
		// rebuilding them, except that the email notification is the same whatever the job class.
		if (jobRunNotification != null) {
			jobSchedule.clearNotificationList();
			((JobScheduleSvr) jobSchedule).clearScheduleParams();

			IEmailBaseNotification emailNotification = jobRunNotification.getEmailNotification();
			INotification snmpNotification = jobRunNotification.getSNMPTrapNotification();
			INotificationUrl notificationURL = jobRunNotification.getJobNotificationUrl();

			Notification dbNotification = null;
			if (emailNotification != null) {
				
				// Gives the email notification the basic fields plus the list-failed-servers
				// parameter.
				dbNotification = createOrUpdateJobScheduleJobRunBaseNotifications(emailNotification, jobSchedule,  1 );

				jobSchedule.add(dbNotification);
			}

			if (snmpNotification != null) {
				dbNotification = createOrUpdateJobScheduleDefaultNotification(snmpNotification, jobSchedule,  3 );
				jobSchedule.add(dbNotification);
			}
			if (notificationURL != null) {
				addJobScheduleParamsForNotificationURL(notificationURL, jobSchedule);
			}
		}

	}

	private Notification createOrUpdateJobScheduleJobRunBaseNotifications(IEmailBaseNotification notification,
			JobSchedule jobSchedule, int notificationType) {
		Notification dbNotification;

		// The basic fields are set first, then the list-failed-servers parameter is written onto
		// the schedule.
		try {
			dbNotification = createOrUpdateJobScheduleDefaultNotification(notification, jobSchedule, notificationType);
			updateJobScheduleParamsForListFailedServers(notification, jobSchedule);
			return dbNotification;
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		}

	}


}
