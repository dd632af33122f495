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
import com.bladelogic.om.infra.app.service.session.Session;
import com.bladelogic.om.infra.compliance.job.ComplianceJob;
import com.bladelogic.om.infra.compliance.job.RemediationContext;
import com.bladelogic.om.infra.mfw.util.AccessDeniedException;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.base.keys.STemplateKeyImpl;
import com.bladelogic.om.infra.model.base.views.MTemplateHeaderView;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.notification.NotificationFactory;
import com.bladelogic.om.infra.model.template.TemplateService;
import com.bladelogic.om.infra.smarthub.workmanager.client.model.RestErrorResponse;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceEmailNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplianceResultsNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IEmailBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunBaseNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.ComplianceJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobCreateRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.IComplianceJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.ComplianceRemediationJobReponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IComplianceRemediationJobReponse;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobAsyncRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.remediation.IRemediateComplianceJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobResultDeviceListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobRuleResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobRuleResultListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobServerResultBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.ComplianceJobsListResponseBean;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.IComplianceJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.IComplianceJobResultDevice;
import com.zaldetra.bladelogic.rest.beans.jobs.compliance.results.IComplianceJobRuleResult;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.templates.ITemplateReference;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.controllers.util.RestCacheManager;
import com.zaldetra.bladelogic.rest.controllers.util.RestControllerUtils;
import com.zaldetra.bladelogic.rest.controllers.util.async.BsaRestSessionContext;
import com.zaldetra.bladelogic.rest.controllers.util.callback.CallbackNotificationBean;
import com.zaldetra.bladelogic.rest.controllers.util.callback.CallbackNotificationTask;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.Util;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * 
 * Compliance job service.
 */
@Service
public class RestComplianceJobService {

    /** The filter jobId. */
    public static final String FILTER_JOB_ID = "id";

    /** The filter server id. */
    public static final String FILTER_SERVER_ID = "device_id";

    /** The filter server name. */
    public static final String FILTER_SERVER_NAME = "device_name";

    /** The filter rule id. */
    public static final String FILTER_RULE_ID = "compliance_rule_id";

    /** The filter rule name. */
    public static final String FILTER_RULE_NAME = "rule_name";

    /** The filter jobrunId. */
    public static final String FILTER_JOB_RUN_ID = "run_id";

    /** The filter name. */
    public static final String FILTER_NAME = "name";

    /** The filter group id. */
    public static final String FILTER_GROUP_ID = "group_id";

    /** The filter from date created. */
    public static final String FROM_DATE_CREATED = "from_date_created";

    /** The filter to date created. */
    public static final String TO_DATE_CREATED = "to_date_created";

    /** The filter from date modified. */
    public static final String FROM_DATE_MODIFIED = "from_date_modified";

    /** The filter to date modified. */
    public static final String TO_DATE_MODIFIED = "to_date_modified";

    /** The Constant ROLE_ID. */
    private static final String ROLE_ID = "ROLE_ID";

    /** Schedule service. */
    private RestScheduleService scheduleService;

    /** Job service util. */
    public JobServiceUtils jobServiceUtil;

    /** Delete service util. */
    public DeleteServiceUtils deleteService;

    /** Call back notification. */
    private CallbackNotificationTask callBackNotificationHandler;

    /** Cache manager. */
    private RestCacheManager cacheManager;

    /** Compliance util. */
    public ComplianceJobServiceUtils complianceServiceUtils;

    /** Service wrapper. */
    public RestServiceServiceWrapper serviceServiceWrapper;

    /**
     * Logger object.
     */
    private Logger log = RestLoggerUtil.getLogger(RestComplianceJobService.class);

    /**
     * Constructor for Compliance Job Service
     * 
     * @param jobServiceUtils
     * @param scheduleService
     * @param deleteService
     * @param complianceServiceUtils
     * @param callBackNotificationHandler
     * @param cacheManager
     * @param serviceServiceWrapper
     */
    public RestComplianceJobService(JobServiceUtils jobServiceUtils, RestScheduleService scheduleService,
	    DeleteServiceUtils deleteService, ComplianceJobServiceUtils complianceServiceUtils,
	    CallbackNotificationTask callBackNotificationHandler, RestCacheManager cacheManager,
	    RestServiceServiceWrapper serviceServiceWrapper) {
	this.jobServiceUtil = jobServiceUtils;
	this.scheduleService = scheduleService;
	this.deleteService = deleteService;
	this.complianceServiceUtils = complianceServiceUtils;
	this.callBackNotificationHandler = callBackNotificationHandler;
	this.cacheManager = cacheManager;
	this.serviceServiceWrapper = serviceServiceWrapper;
    }

    /**
     * Updates schedule details for the compliance jobs.
     *
     * @param jobId
     * @param scheduleRequest
     * @throws BlRemoteException
     * @throws BlException
     * @throws ResponseStatusException
     */
    public void updateSchedules(final Integer jobId, @Valid IUpdateScheduleRequest scheduleRequest)
	    throws BlRemoteException, BlException {
	ComplianceJob complianceJob = getComplianceJobById(jobId);
	this.scheduleService.save(complianceJob, scheduleRequest.getSchedules());
    }

    /**
     * 
     * @param complJobId
     * @return job for this jobId
     * @throws BlRemoteException
     * @throws BlException
     * @throws ResponseStatusException
     */
    private ComplianceJob getComplianceJobById(final Integer complJobId) throws BlRemoteException, BlException {

	try {
	    Job job = this.serviceServiceWrapper.getJobService().findLatestById(complJobId);
	    if (!(job instanceof ComplianceJob)) {
		throw new ResponseStatusException(HttpStatus.NOT_FOUND,
			"No Compliance Job found with id : " + complJobId);
	    }
	    return (ComplianceJob) job;
	} catch (AccessDeniedException e) {
	    throw new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage());
	} catch (NotFoundException e) {
	    throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No Compliance Job found with id : " + complJobId);
	}
    }

    /**
     * Executes a ComplianceJob now
     * 
     * @param complJobId
     * @param notificationUrl
     * @throws BlRemoteException
     * @throws BlException
     * @throws ResponseStatusException
     */
    public ExecuteNowResponseBean executeComplianceJob(final Integer complJobId,
	    final INotificationUrl notificationUrl, final IApprovalRequest approval)
	    throws BlRemoteException, BlException {
	Integer scheduleId = null;
	Job job = this.jobServiceUtil.getLatestJobById(complJobId);
	if (!(job instanceof ComplianceJob)) {
	    throw new ResponseStatusException(HttpStatus.NOT_FOUND,
		    "No Compliance Job found with id : " + complJobId);
	}
	scheduleId = this.scheduleService.scheduleNow(job, notificationUrl, approval);
	return new ExecuteNowResponseBean(scheduleId);
    }

    /**
     * This Method deletes job and returns status
     * 
     * @param jobId
     * @return IDeleteResponse
     * @throws BlException
     * @throws ResponseStatusException
     */
    public IDeleteResponse deleteJob(Integer jobId) throws BlException {
	Job job = this.jobServiceUtil.getLatestJobById(jobId);
	if (!(job instanceof ComplianceJob)) {
	    throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No compliance job found with ID : " + jobId);
	}
	Boolean deleteStatus = this.deleteService.deleteJob(job);
	IDeleteResponse response = new DeleteResponseBean(jobId, deleteStatus);
	return response;
    }

    /**
     * This method gets the Compliance Job details for a particular Job Id
     * 
     * @param complJobId
     * @return IComplianceJobResponse object
     * @throws ResponseStatusException
     * @throws SQLException
     */
    public IComplianceJobResponse getComplianceJobDetailsByID(final Integer complJobId)
	    throws BlRemoteException, BlException, SQLException {
	ComplianceJob complianceJob = getComplianceJobById(complJobId);
	String groupName = this.serviceServiceWrapper.getGroupService().findById(complianceJob.getGroupId())
		.getName();
	IComplianceJobResponse complianceJobResponse = new ComplianceJobBean(complianceJob, groupName);
	// Get ACL.
	if (complianceJob.getBlAcl() != null) {
	    IBlAcl blAcl = new RestAclService().getAclFromId(complianceJob.getBlAcl().getBlAclId(),
		    complianceJob.getObjectTypeId());
	    complianceJobResponse.setBlAcl(blAcl);
	}
	complianceJobResponse.setSchedules(this.scheduleService.getComplianceJobSchedules(complianceJob));

	return complianceJobResponse;
    }

    /**
     * Create Compliance Job
     * 
     * @param complianceJobRequest
     * @return
     * @throws ResponseStatusException
     */
    public IComplianceJobResponse createComplianceJob(@Valid IComplianceJobCreateRequest complianceJobRequest)
	    throws BlException {

	// Name and templates are mandatory for creation
	if (null == complianceJobRequest.getName() || complianceJobRequest.getName().trim().isEmpty()) {
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Compliance job name is empty or not specified.");
	}

	List<ITemplateReference> templateList = complianceJobRequest.getTemplates();
	if (null == templateList || templateList.size() == 0) {
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Template data is missing to create job.");

	}
	try {
	    ComplianceJob compliJob = this.serviceServiceWrapper.getComplianceJobService().createComplianceJob();
	    saveComplianceJob(complianceJobRequest, compliJob, true);
	    Integer executeNowScheduleId = null;
	    // If executeNow option is true, schedule the job with the
	    // notification and send the schedule id.
	    if (complianceJobRequest.getExecuteNow() != null && complianceJobRequest.getExecuteNow()) {
		INotificationUrl notificationUrl = complianceJobRequest.getNotification() != null
			? complianceJobRequest.getNotification().getJobNotificationUrl() : null;
		executeNowScheduleId = this.scheduleService.scheduleNow(compliJob, notificationUrl,
			complianceJobRequest.getApproval());
	    }
	    final String groupName = this.serviceServiceWrapper.getGroupService().findById(compliJob.getGroupId())
		    .getName();
	    final IComplianceJobResponse cmplJobResponse = new ComplianceJobBean(compliJob, groupName);
	    cmplJobResponse.setSchedules(this.scheduleService.getComplianceJobSchedules(compliJob));
	    cmplJobResponse.setSechduleId(executeNowScheduleId);
	    return cmplJobResponse;
	} catch (SQLException e) {
	    log.error("Error in creating compliance job as : " + e.getMessage());
	    log.error(ExceptionUtils.getStackTrace(e));
	    throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
		    "Error in saving compliance job as : " + e.getMessage(), e);
	}
    }

    /**
     * Set compliance job and notification setting and save
     * 
     * @param cmplJobReq
     * @param job
     * @param isNew
     * @throws BlException
     */
    private void saveComplianceJob(final IComplianceJobRequest cmplJobReq, final ComplianceJob job,
	    final boolean isNew) throws BlException {
	// Resolve each template reference to its latest version
	TemplateService templateService = ServiceService.getInstance().getTemplateService();
	for (ITemplateReference templateReference : cmplJobReq.getTemplates()) {
	    MTemplateHeaderView templateHeaderView = templateService
		    .findLatestHeaderViewByTemplateId(templateReference.getId());
	    templateReference.setId(templateHeaderView.getDBKey().getTemplateId());
	    templateReference.setVersionId(templateHeaderView.getDBKey().getTemplateVersionId());
	}
	TransactionalOperation operation = new TransactionalOperation(job) {
	    @Override
	    protected void doDBOperation() throws BlException, DBException, ResponseStatusException {

		setComplianceJobGeneralOptions(cmplJobReq, job, isNew);
		jobServiceUtil.setTargets(cmplJobReq.getTargets(), job, null);
		setNotificationsToJob(cmplJobReq, job);
		setComplianceTemplates(cmplJobReq.getTemplates(), job);
		if (isNew) {
		    ComplianceJob localJob = (ComplianceJob) serviceServiceWrapper.getJobService()
			    .create((ComplianceJob) getWorkObject());
		} else {
		    ComplianceJob localJob = (ComplianceJob) serviceServiceWrapper.getJobService()
			    .update((ComplianceJob) getWorkObject());
		}

		// Save the compliance results notification for the schedules.
		scheduleService.saveComplianceResultsNotification(job, cmplJobReq.getSchedules());

	    }
	};
	operation.execute(TransactionType.REQUIRED);
    }

    /**
     * Set notification against compliance job
     * 
     * @param cmplJobReq
     * @param compliJob
     */
    private void setNotificationsToJob(IComplianceJobRequest cmplJobReq, ComplianceJob compliJob) {
	List<Notification> notificationList = new ArrayList<Notification>();
	notificationList.addAll(setNotifications(cmplJobReq.getNotification(), compliJob));
	notificationList.addAll(setComplianceNotifications(cmplJobReq.getComplianceResultNotification(), compliJob));
	compliJob.addNotificationList(notificationList);
    }

    /**
     * Build the job run notifications
     * 
     * @param notification
     * @param cmplJob
     * @return
     */
    private List<Notification> setNotifications(final IJobRunBaseNotification notification,
	    final ComplianceJob cmplJob) {
	final List<Notification> lstJobNotifications = new ArrayList<Notification>();

	if (notification != null) {
	    final IEmailBaseNotification emailNotification = notification.getEmailNotification();
	    final INotification snmpNotification = notification.getSNMPTrapNotification();

	    if (emailNotification != null) {
		final Notification emailNoticn = createComplianceJobEmailNotifications(emailNotification, cmplJob,
			1);
		if (emailNoticn != null) {
		    lstJobNotifications.add(emailNoticn);
		}
		if (emailNotification.getListFailedServers() != null) {
		    cmplJob.setOptionValue(303,
			    emailNotification.getListFailedServers());
		}
	    }
	    if (snmpNotification != null) {
		final Notification snmpNoticn = createComplianceJobSNMPNotifications(snmpNotification, cmplJob,
			3);
		if (snmpNoticn != null) {
		    lstJobNotifications.add(snmpNoticn);
		}
	    }

	}
	return lstJobNotifications;
    }

    /**
     * Create Notifications
     * 
     * @param notification
     * @param job
     * @return
     */
    private Notification createComplianceJobSNMPNotifications(final INotification notification, final Job job,
	    final int notType) {
	final Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
	dbNotitfication.setNotificationType(notType);
	dbNotitfication.setRecipient(notification.getValue());
	dbNotitfication.setStatusTypes(getNotificationStatusTypes(notification));
	return dbNotitfication;
    }

    /**
     * Build the compliance result notifications
     * 
     * @param notification
     * @param cmplJob
     * @return
     */
    private List<Notification> setComplianceNotifications(final IComplianceResultsNotification notification,
	    final ComplianceJob cmplJob) {
	final List<Notification> lstJobNotifications = new ArrayList<Notification>();

	if (notification != null) {
	    final IComplianceEmailNotification emailNotification = notification.getComplianceEmailNotification();
	    final IComplaianceNotification snmpNotification = notification.getComplianceSNMPTrapNotification();

	    if (emailNotification != null) {
		final Notification emailNoticn = this.scheduleService.createComplianceResultEmailNotifications(
			emailNotification, 2);
		if (emailNoticn != null) {
		    lstJobNotifications.add(emailNoticn);
		}
	    }
	    if (snmpNotification != null) {
		final Notification snmpNoticn = this
			.scheduleService
			.createComplianceResultSNMPNotifications(snmpNotification,
				4);
		if (snmpNoticn != null) {
		    lstJobNotifications.add(snmpNoticn);
		}
	    }

	}
	return lstJobNotifications;
    }

    /**
     * Create Notifications
     * 
     * @param notification
     * @param job
     * @return
     */
    private Notification createComplianceJobEmailNotifications(final IEmailBaseNotification notification,
	    final Job job, final int notifnType) {
	final Notification dbNotitfication = NotificationFactory.getInstance().createInstance();
	dbNotitfication.setNotificationType(notifnType);
	dbNotitfication.setRecipient(notification.getValue());
	dbNotitfication.setStatusTypes(getNotificationStatusTypes(notification));
	return dbNotitfication;
    }

    /**
     * get a integer value for the notification statuses
     * 
     * @param notificaiton
     * @return
     */
    private int getNotificationStatusTypes(final INotification notificaiton) {

	int iStatus = 0;
	if (notificaiton.onSuccess() != null && notificaiton.onSuccess()) {
	    iStatus |= 2;
	}

	if (notificaiton.onAborted() != null && notificaiton.onAborted()) {
	    iStatus |= 8;
	}

	if (notificaiton.onFailure() != null && notificaiton.onFailure()) {
	    iStatus |= 4;
	}
	return iStatus;
    }

    /**
     * Set TemplatesToJob
     * 
     * @param templates
     * @param job
     */
    private void setComplianceTemplates(final List<ITemplateReference> templates, final ComplianceJob job) {

	final List<SJobTemplate> templateList = new ArrayList<SJobTemplate>();
	for (final ITemplateReference tmplRef : templates) {
	    final STemplateKeyImpl templKey = new STemplateKeyImpl(tmplRef.getId(), tmplRef.getVersionId());
	    final SJobTemplate template = new SJobTemplate(templKey);
	    templateList.add(template);
	}
	job.setSJobTemplateList(templateList);
    }

    /**
     * Set the general name, description, group and Override execution as role.
     * 
     * @param cmplJobReq compliance job request .
     * @param job the {@link ComplianceJob},
     * @param isNew boolean parameter to set new or updated details.
     * @throws BlException In case of any error while setting Max parallel target
     */
    private void setComplianceJobGeneralOptions(final IComplianceJobRequest cmplJobReq, final ComplianceJob job,
	    final boolean isNew) throws BlException {

	final String jobName = cmplJobReq.getName();

	log.debug("Creating job with name %s", jobName);
	job.setName(jobName);
	// Set description of job
	if (cmplJobReq.getDescription() != null) {
	    job.setDescription(cmplJobReq.getDescription());
	}

	// Set group of job
	final Integer groupId = this.complianceServiceUtils.getGroupForComplianceJob(cmplJobReq.getGroup());
	if (groupId != null) {
	    job.setGroupId(groupId);

	    // Set max parallel setting
	    Util.setMaxParallelTargets(job, cmplJobReq.getMaxParallelTargets(), isNew);

	    // Set Override execution as job
	    if (cmplJobReq.getExecutionOverride() != null && cmplJobReq.getExecutionOverride()) {
		job.setJobToExecuteAsCurrentSecurityContext();
	    } else {
		job.clearJobExecuteAsOverride();
	    }

	    if (cmplJobReq.isAutoDiscovery() != null) {
		job.setAutoDiscoveryOption(cmplJobReq.isAutoDiscovery());
	    }
	    if (cmplJobReq.isContinueDespiteComplDataCollectionError() != null) {
		job.setOptionValue(950,
			cmplJobReq.isContinueDespiteComplDataCollectionError());
	    }
	} else {
	    log.error("Invalid group found as null");
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid  group id. (null) ");
	}

    }

    /**
     * Returns the server wise compliance results of a job run, filtered and paged as requested.
     * 
     * @param jobRunId
     *        a valid job run id. If specified value is 0, no records will be returned.
     * 
     * @throws BlException,
     *         BlRemoteException
     */
    public ComplianceJobResultDeviceListBean getServerResultsForJobRunId(final Integer jobRunId,
	    final FilterParams filterParams, final PagingParams pagingParams) throws BlRemoteException, BlException {

	final List<IComplianceJobResultDevice> jobResultDevices = new ArrayList<IComplianceJobResultDevice>();
	final Map<Integer, ComplianceJobServerResultBean> existingDevicesInMap = new LinkedHashMap<Integer, ComplianceJobServerResultBean>();
	int totalRecords = 0;

	if (jobRunId != 0) {

	    SPrimitiveHashMap params = new SPrimitiveHashMap();
	    ResultSet rs = null;
	    try {
		params.put("JOB_RUN_ID", jobRunId);
		Query query = new Query("get_all_compliance_server_results_by_job_run_id", params);
		query.setFilterParams(filterParams);
		query.setPagingParams(pagingParams);
		rs = query.execute();
		while (rs.next()) {
		    totalRecords = rs.getInt("total_records");
		    final ComplianceJobServerResultBean currentServerResultBean = new ComplianceJobServerResultBean(rs);
		    ComplianceJobServerResultBean existingServerResultBean = null;
		    // It is possible that different component of same server has been configured in the job, in that case
		    // merge the component result counts to get server wise result counts.
		    if (null != currentServerResultBean.getServerIdentifier()) {
			final int deviceIdToCheck = currentServerResultBean.getServerIdentifier().getId();
			if (existingDevicesInMap.containsKey(deviceIdToCheck)) {
			    existingServerResultBean = existingDevicesInMap.get(
				    currentServerResultBean.getServerIdentifier().getId());
			} else {
			    existingDevicesInMap.put(deviceIdToCheck, currentServerResultBean);
			}
		    }
		    if (!mergeServerResultOfDifferentComponent(currentServerResultBean,
			    existingServerResultBean)) {
			jobResultDevices.add(currentServerResultBean);
		    }
		}
	    } catch (SQLException | IOException e) {
		throw new BlException(e);
	    } finally {
		DBServiceImpl.cleanupResources(rs);
	    }
	}
	ComplianceJobResultDeviceListBean deviceList = new ComplianceJobResultDeviceListBean(jobResultDevices,
		totalRecords);
	return deviceList;
    }

    /**
     * Update count of result for same server, which may be due to different component.
     * 
     * @param currentServerResultBean Server entry which is being processed.
     * @param existingServerResultBean matching server entry which has been found from the map.
     * @return true if the counts were merged into the existing entry
     */
    private boolean mergeServerResultOfDifferentComponent(final ComplianceJobServerResultBean currentServerResultBean,
	    final ComplianceJobServerResultBean existingServerResultBean) {

	if (null != currentServerResultBean && null != existingServerResultBean) {
	    if (null != currentServerResultBean.getComponentName()
		    && null != existingServerResultBean.getComponentName()) {

		if (currentServerResultBean.getComponentName().equals(existingServerResultBean.getComponentName())) {
		    // if same component key is present, need to add this result.
		    return false;
		}

		existingServerResultBean.setCompliantCount(currentServerResultBean.getCompliantCount()
			+ existingServerResultBean.getCompliantCount());
		existingServerResultBean.setNoncompliantCount(currentServerResultBean.getNoncompliantCount()
			+ existingServerResultBean.getNoncompliantCount());
		existingServerResultBean.setIndeterminateCount(currentServerResultBean.getIndeterminateCount()
			+ existingServerResultBean.getIndeterminateCount());
		return true;
	    } else {
		return false;
	    }
	}
	return false;
    }

    /**
     * Returns the compliance rule results of a job run, filtered and paged as requested.
     * 
     * @param jobRunId
     *        a valid job run id. If specified value is 0, no records will be returned.
     * 
     * @throws BlException,
     *         BlRemoteException
     */
    public ComplianceJobRuleResultListBean getRuleResultsForJobRunId(final Integer jobRunId,
	    final FilterParams filterParams, final PagingParams pagingParams) throws BlRemoteException, BlException {

	final List<IComplianceJobRuleResult> jobResultDevices = new ArrayList<IComplianceJobRuleResult>();
	int totalRecords = 0;

	if (jobRunId != 0) {

	    SPrimitiveHashMap params = new SPrimitiveHashMap();
	    ResultSet rs = null;
	    try {
		params.put("JOB_RUN_ID", jobRunId);
		Query query = new Query("get_all_compliance_rule_results_by_job_run_id", params);
		query.setFilterParams(filterParams);
		query.setPagingParams(pagingParams);
		rs = query.execute();
		while (rs.next()) {
		    totalRecords = rs.getInt("total_records");
		    jobResultDevices.add(new ComplianceJobRuleResultBean(rs));
		}
	    } catch (SQLException | IOException e) {
		throw new BlException(e);
	    } finally {
		DBServiceImpl.cleanupResources(rs);
	    }
	}
	ComplianceJobRuleResultListBean deviceList = new ComplianceJobRuleResultListBean(jobResultDevices, totalRecords);
	return deviceList;
    }

    /**
     * Create (execute or schedule) Compliance Remediation Job.
     * 
     * @param complianceJobRemediationRequest
     * @param complianceJob
     * @return
     * @throws BlException
     */
    public IComplianceRemediationJobReponse createRemediationJob(
	    final IRemediateComplianceJobRequest complianceJobRemediationRequest, ComplianceJob complianceJob)
	    throws BlException {
	RemediationContext remediationContext = new ComplianceRemediationContextHelper(serviceServiceWrapper)
		.createRemediationContext(complianceJobRemediationRequest, complianceJob);

	ComplianceRemediationCreator transactionalOperation = new ComplianceRemediationCreator(remediationContext,
		complianceJob, complianceJobRemediationRequest, serviceServiceWrapper, jobServiceUtil, scheduleService,
		complianceServiceUtils);

	Job remediationJob = transactionalOperation.createAndGetRemediationJob();
	Group jobGroup = this.serviceServiceWrapper.getGroupService()
		.findById(complianceJobRemediationRequest.getGroup().getGroupId());
	log.info("About to return response post completion of compliance remediation job creation");
	IComplianceRemediationJobReponse response = null;
	try {
	    response = new ComplianceRemediationJobReponseBean(remediationJob, jobGroup.getName());
	    response.setScheduleId(transactionalOperation.getExecuteNowScheduleId());
	    response.setSchedule(complianceServiceUtils
		    .getIDeployScheduleOfRemediationRequest(complianceJobRemediationRequest));
	    return response;
	} catch (SQLException e) {
	    log.error("Error in creating compliance job as : " + e.getMessage());
	    log.error(ExceptionUtils.getStackTrace(e));
	    throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,
		    "Error in creating compliance remediation job as : " + e.getMessage(), e);
	}
    }

    /**
     * 
     * @param complianceJobRemediationRequest
     * @throws BlRemoteException
     * @throws BlException
     * @throws ResponseStatusException
     */
    public void validateIRemediateComplianceJobRequest(
	    final IRemediateComplianceJobRequest complianceJobRemediationRequest)
	    throws BlRemoteException, BlException {

	// validate and get deploy/compliance group id
	this.complianceServiceUtils.validateAndSetGroupIdInRequest(complianceJobRemediationRequest);

	// Check for access permissions on depot group
	RestControllerUtils.verifyGroupAccessByIdAndType(complianceJobRemediationRequest.getDepotGroupId(), 5001);
    }

    /**
     * This method will call the core createRemediationJob() and hence the BlException and ResponseStatusException would be catched. It will relay the same message and code
     * from core to the api layer.
     * 
     * @param request: compliance remediation job request.
     * @param complianceJob : compliance job to be remediated
     * @param cacheKey: This key contains the tokenId from where the response object can be created and cached. Also, this key is used by client to read the job
     *        creation response.
     * @param session: The session credential so that remediation job can be created with right set of privilege in the async thread
     * @return Typical response object as being returned during synchronous job creation.
     */
    @Async("createJobExecutor")
    public IComplianceRemediationJobReponse createRemediationJobAsync(
	    final IRemediateComplianceJobAsyncRequest request, final ComplianceJob complianceJob,
	    final String cacheKey, final Session session) {
	// set the session in async thread
	BsaRestSessionContext.setSession(session);
	ServiceManager.getInstance().getSessionService().createSession(session.getSecurityContext());
	IComplianceRemediationJobReponse response = null;
	try {
	    response = createRemediationJob(request, complianceJob);
	    cacheManager.put(cacheKey, response);
	    log.info("Successfully created compliance remediation job");
	} catch (AccessDeniedException e) {
	    cacheManager.put(cacheKey, new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage()));
	    log.error("AccessDeniedException occured while creating compliance remediation job: ", e);
	} catch (BlException e) {
	    if (e.getCause() instanceof NotFoundException) {
		cacheManager.put(cacheKey, new ResponseStatusException(HttpStatus.NOT_FOUND, e.getCause().getMessage()));
		log.error("NotFoundException occured while creating compliance remediation job: ",
			e.getCause().getMessage());
	    } else if (e.getCause() instanceof AccessDeniedException) {
		log.error("AccessDeniedException occured while creating compliance remediation job: ",
			e.getCause().getMessage());
		cacheManager.put(cacheKey, new ResponseStatusException(HttpStatus.FORBIDDEN, e.getMessage()));
	    } else if (e.getCause() instanceof ResponseStatusException) {
		log.error("ResponseStatusException occured while creating compliance remediation job: ",
			e.getCause().getMessage());
		cacheManager.put(cacheKey, e.getCause());
	    } else {
		String errorMessage = e.getMessage();
		if (null != e.getCause()) {
		    errorMessage = e.getCause().getMessage();
		}
		log.error("BlException occured while creating compliance remediation job: ", errorMessage);
		cacheManager.put(cacheKey,
			new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, errorMessage));
	    }
	    log.error(ExceptionUtils.getStackTrace(e));
	} catch (ResponseStatusException e) {
	    log.error("ResponseStatusException occured while creating compliance remediation job: ", e.getMessage());
	    cacheManager.put(cacheKey, e);
	    log.error(ExceptionUtils.getStackTrace(e));
	} catch (Exception e) {
	    log.error(ExceptionUtils.getStackTrace(e));
	    log.error("Exception occured while creating compliance remediation job: ", e.getMessage());
	    cacheManager.put(cacheKey, new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage()));
	}

	// Send Notification here - If callback_url is not null.
	log.info("Going to send notification for cacheKey: " + cacheKey + " and callback_url: "
		+ request.getCallbackUrl());
	if (null != cacheKey && null != request.getCallbackUrl() && !request.getCallbackUrl().isEmpty()) {
	    CallbackNotificationBean bean = new CallbackNotificationBean();
	    ObjectMapper mapper = new ObjectMapper();
	    try {
		bean.setNotifyUrl(request.getCallbackUrl());
		Object dataToReturn = cacheManager.get(cacheKey);
		String payLoad = null;
		if (null != dataToReturn) {
		    if (dataToReturn instanceof IComplianceRemediationJobReponse) {
			payLoad = mapper.writeValueAsString(cacheManager.get(cacheKey));
		    } else if (dataToReturn instanceof ResponseStatusException) {
			ResponseStatusException cachedException = (ResponseStatusException) cacheManager.get(cacheKey);
			RestErrorResponse r = new RestErrorResponse();
			r.setCode(cachedException.getRawStatusCode());
			r.setMessage(cachedException.getReason());
			payLoad = mapper.writeValueAsString(r);
		    } else if (dataToReturn instanceof Exception) {
			Exception cachedException = (Exception) cacheManager.get(cacheKey);
			RestErrorResponse r = new RestErrorResponse();
			r.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
			r.setMessage(cachedException.getMessage());
			payLoad = mapper.writeValueAsString(r);
		    }
		}
		bean.setPayLoad(payLoad);
		log.info("Sending notification now for cacheKey: " + cacheKey);
		callBackNotificationHandler.send(bean);
		log.info("Successfully sent notification of create compliance remediation job.");
	    } catch (Exception e) {
		log.error("Failed in sending notification of create compliance remediation job.", e);
	    }
	}
	BsaRestSessionContext.clear();
	ServiceManager.getInstance().getSessionService().removeCurrentSession();
	return response;
    }

    /**
     * This Method fetches a Paged Compliance Job record based on the supplied parameters
     * 
     * @param filterParams - will be used to filter on Job Details. Support multiple params
     * @param pagingParams - will be used to page the Job Details
     * @return returns ComplianceJobsListResponseBean Object
     * @throws BlException
     */

    public ComplianceJobsListResponseBean getAllComplianceJobDetails(FilterParams filterParams,
	    PagingParams pagingParams) throws BlException {

	ComplianceJobsListResponseBean complianceJobsListResponseBean = null;

	if (filterParams.containsFilter(FROM_DATE_CREATED)) {
	    DateUtils.validateDate((filterParams.getFilterValue(FROM_DATE_CREATED).toString()));
	}
	if (filterParams.containsFilter(TO_DATE_CREATED)) {
	    DateUtils.validateDate((filterParams.getFilterValue(TO_DATE_CREATED).toString()));
	}
	if (filterParams.containsFilter(FROM_DATE_MODIFIED)) {
	    DateUtils.validateDate((filterParams.getFilterValue(FROM_DATE_MODIFIED).toString()));
	}
	if (filterParams.containsFilter(TO_DATE_MODIFIED)) {
	    DateUtils.validateDate((filterParams.getFilterValue(TO_DATE_MODIFIED).toString()));
	}
	SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession()
		.getSecurityContext();
	SPrimitiveHashMap params = new SPrimitiveHashMap();
	params.put(ROLE_ID, securityContext.getRoleId());

	List<IComplianceJobHeader> complianceJobHeaders = new ArrayList<IComplianceJobHeader>();
	ResultSet rs = null;
	int totalRecords = 0;
	try {
	    Query query = new Query("get_all_compliance_jobs", params);
	    query.setFilterParams(filterParams);
	    query.setPagingParams(pagingParams);
	    rs = query.execute();
	    IComplianceJobHeader objBatchJobHeader = null;
	    Group group = null;
	    GroupService groupService = this.serviceServiceWrapper.getGroupService();
	    while (rs.next()) {
		group = groupService.findById(rs.getInt("group_id"));
		objBatchJobHeader = new ComplianceJobHeaderBean(rs, group.getName());
		complianceJobHeaders.add(objBatchJobHeader);
		totalRecords = rs.getInt("total_records");
	    }
	} catch (IOException | SQLException e) {
	    throw new BlException(e);
	} finally {
	    DBServiceImpl.cleanupResources(rs);
	}
	complianceJobsListResponseBean = new ComplianceJobsListResponseBean(complianceJobHeaders,
		Integer.valueOf(totalRecords));
	return complianceJobsListResponseBean;
    }

    /**
     * Method for modifying a Compliance Job details. This Operation is similar to Create Compliance Job except that Job ID is provided
     * 
     * @param jobId
     * @param complianceJobRequest
     * @throws BlException, BlRemoteException
     */
    public void updateComplianceJob(Integer jobId, IComplianceJobRequest complianceJobRequest)
	    throws BlRemoteException, BlException {

	// Name, group and templates are mandatory for update
	if (complianceJobRequest.getName() == null || complianceJobRequest.getName().isBlank()) {
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Compliance job name is empty or not specified.");
	}
	if (complianceJobRequest.getGroup() == null) {
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Compliance group is not specified.");
	}
	if (complianceJobRequest.getTemplates() == null || complianceJobRequest.getTemplates().isEmpty()) {
	    throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Template details not specified.");
	}

	final ComplianceJob compliJob = getComplianceJobById(jobId);
	saveComplianceJob(complianceJobRequest, compliJob, false);

    }
}
