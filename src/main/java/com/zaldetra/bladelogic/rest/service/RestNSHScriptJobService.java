/*
 * Exposes NSH script job operations as a Spring service. Requests are checked against the
 * referenced script, turned into an NSHScriptJob with parameter values and runtime options, and
 * saved in one transaction together with group, targets, notifications and schedules. Creation
 * resolves the script by id or depot path, checks READ access on it, fills in parameters, saves,
 * optionally schedules an immediate run, and returns a response whose parameter list merges job
 * values with script defaults. Detail, execute, delete and schedule-update calls first look the
 * job up by id and turn any job of another type into 404. Listing runs a named, paged query
 * limited by the caller's role id.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.app.api.NSHScriptService;
import com.bladelogic.om.infra.app.db.DBException;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.app.db.TransactionType;
import com.bladelogic.om.infra.app.db.TransactionalOperation;
import com.bladelogic.om.infra.app.remote.BlRemoteException;
import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.rbac.BlSecurityManagerFactory;
import com.bladelogic.om.infra.app.service.rbac.ObjectLevelSecurityManager;
import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.depot.script.NSHScript;
import com.bladelogic.om.infra.model.depot.script.NSHScriptParam;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.script.NSHScriptJob;
import com.bladelogic.om.infra.model.job.script.NSHScriptJobFactory;
import com.bladelogic.om.infra.model.job.script.NSHScriptJobParamRuntimeOptions;
import com.bladelogic.om.infra.model.job.script.NSHScriptJobParamRuntimeOptionsFactory;
import com.bladelogic.om.infra.model.job.script.NSHScriptParamValue;
import com.bladelogic.om.infra.model.job.script.NSHScriptParamValueFactory;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;
import com.bladelogic.om.infra.shared.file.FilePathUtil;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.common.IExecuteNowRequest;
import com.zaldetra.bladelogic.rest.beans.common.IUpdateScheduleRequest;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobList;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamNameValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobRequest;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobResponse;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NSHScriptJobBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NSHScriptJobListBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NSHScriptParamValueBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NshscriptJobHeaderBean;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;
import com.zaldetra.bladelogic.rest.util.Util;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Creates, updates, runs, deletes and lists NSH script jobs.
 */

@Service
public class RestNSHScriptJobService {
	/**
	 * Filter key names for the listing; of these only the date keys are checked in this class, and
	 * the rest reach the query through FilterParams.
	 */
	public static final String FILTER_JOB_ID = "id";
	public static final String FILTER_JOB_RUN_ID = "run_id";
	public static final String FILTER_NAME = "name";
	public static final String FILTER_GROUP_ID = "group_id";
	public static final String FILTER_NSHSCRIPT_ID = "nshscript_id";
    /**
     * Each date filter present is passed to DateUtils.validateDate before the listing query runs.
     */
    public static final String FROM_DATE_CREATED = "from_date_created";
    public static final String TO_DATE_CREATED = "to_date_created";
    public static final String FROM_DATE_MODIFIED = "from_date_modified";
    public static final String TO_DATE_MODIFIED = "to_date_modified";
    
	/**
	 * Parameter name under which the session's role id is passed to the listing query.
	 */
	private static final String ROLE_ID = "ROLE_ID";

	private RestScheduleService scheduleService;
	/**
	 * Both this field and jobServiceUtil receive a JobServiceUtils. This one is used inside the
	 * save transaction for group, targets, notifications and execution override; the other is used
	 * to look jobs up by id.
	 */
	private JobServiceUtils jobServiceUtils;
	public DeleteServiceUtils deleteService;
	public JobServiceUtils jobServiceUtil;
	public RestServiceServiceWrapper serviceServiceWrapper;

	private Logger log = RestLoggerUtil.getLogger(RestNSHScriptJobService.class);

	@Autowired
	public RestNSHScriptJobService(RestScheduleService scheduleService, 
			JobServiceUtils jobServiceUtils, DeleteServiceUtils deleteService,
			JobServiceUtils jobServiceUtil, RestServiceServiceWrapper serviceServiceWrapper) {
		this.scheduleService = scheduleService;
		this.jobServiceUtils = jobServiceUtils;
		this.deleteService = deleteService;
		this.jobServiceUtil = jobServiceUtil;
		this.serviceServiceWrapper = serviceServiceWrapper;
	}

	/**
	 * The order matters: the script must be resolved and readable before its key and parameters go
	 * onto the job. Scheduling an immediate run happens only after saveNSHScriptJob returns, so a
	 * failed save never leaves a run scheduled. A request without any script reference gets 400.
	 */
	public INSHScriptJobResponse createNSHScriptJob(INSHScriptJobRequest nshScriptJobRequest) throws BlRemoteException,
			BlException, SQLException {

		NSHScriptJob job = null;
		NSHScript nshScript = null;
		
		if (nshScriptJobRequest.getNSHScript() == null) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "NSHScript is not specified. Please provide "
					+ "valid NSHScript id or path");
		}

		nshScript = loadNSHScript(nshScriptJobRequest);
		// READ access on the script is enforced here, so a failure in checkAccess stops creation
		// before any job object is built.
		ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(nshScript);
		manager.checkAccess(AuthorizationEnum.READ);

		job = NSHScriptJobFactory.createInstance();
		job.setScriptKey((SDepotObjectKey) nshScript.getDBKey());
		
		// Checks the requested parameters against the script's own and attaches values and runtime
		// options to the job; it can fail with 400 or 500 before anything is saved.
		setNSHScriptParameters(nshScriptJobRequest, nshScript, job);

		// Execute and log options are copied only when present; otherwise the new job instance
		// keeps whatever it already holds.
		if (nshScriptJobRequest.getExecuteOptions() != null) {
			job.setAsynchronousExecuteOption(nshScriptJobRequest.getExecuteOptions());
		}
		if (nshScriptJobRequest.getLogOptions() != null) {
			job.setDisableRootLogsOption(nshScriptJobRequest.getLogOptions());
		}

		// Passing true makes the transaction call create rather than update and keeps the script
		// key set above instead of reloading it.
		saveNSHScriptJob(nshScriptJobRequest, job, true);
		
		Integer executeNowScheduleId = null;
		// A null executeNow counts as false, and the response's schedule id stays null unless an
		// immediate run was scheduled.
		if (nshScriptJobRequest.getExecuteNow() != null && nshScriptJobRequest.getExecuteNow()) {

			// The notification block is optional; when it is missing, scheduleNow receives a null
			// URL.
			INotificationUrl notificationUrl = nshScriptJobRequest.getNotification() != null ? nshScriptJobRequest
					.getNotification().getJobNotificationUrl() : null;

			executeNowScheduleId = scheduleService.scheduleNow(job, notificationUrl, nshScriptJobRequest.getApproval());
		}

		INSHScriptJobResponse nshScriptJobResponse = new NSHScriptJobBean(job);
		nshScriptJobResponse.setSchedules(scheduleService.getSchedules(job));
		nshScriptJobResponse.setScheduleId(executeNowScheduleId);
		
		getNSHScriptParameterNameValues(nshScriptJobResponse, job, nshScript);
		
		return nshScriptJobResponse;
	}

	/**
	 * Builds one name/value entry per parameter declared on the script, in the script's order, so
	 * parameters the job never stored still appear. Job values and runtime options are indexed by
	 * parameter id, and Collectors.toMap throws IllegalStateException if the job holds two entries
	 * for one id. Example: script parameters 3 (default "a") and 5 (default "b") with a job value
	 * "x" for 5 give 3→"a" and 5→"x", each paired with its runtime option or null.
	 */
	private void getNSHScriptParameterNameValues(INSHScriptJobResponse nshScriptJobResponse, 
			NSHScriptJob job, NSHScript nshScript) {

		List<NSHScriptParam> nshScriptParams = nshScript.getNSHParams();
		List<NSHScriptParamValue> jobNshScriptParams = job.getNSHScriptParamValues();
		List<NSHScriptJobParamRuntimeOptions> jobNshScriptParamOptions = job.getNSHScriptJobParamOptions();
			
		List<INSHScriptJobParamNameValue> requestNSHScriptParams = new ArrayList<INSHScriptJobParamNameValue>();
		
		Map<Integer,NSHScriptParamValue> requestParamMap = 
				jobNshScriptParams.stream().collect(Collectors.toMap(x -> x.getNshParameterId(), x -> x));
		Map<Integer,NSHScriptJobParamRuntimeOptions> requestParamOptionsMap = 
				jobNshScriptParamOptions.stream().collect(Collectors.toMap(x -> x.getNshParameterId(), x -> x));
		
		for (NSHScriptParam param: nshScriptParams) {
			NSHScriptParamValue paramValue = requestParamMap.get(param.getNshParameterId());
			NSHScriptJobParamRuntimeOptions paramOption = requestParamOptionsMap.get(param.getNshParameterId());
			//Situation where parameter value from job is null, so we will populate from 
			//nsh script parameter default value, regardless of value or defaultvaluetobereturned flag
			String value;
			if (paramValue != null) {
				value = paramValue.getValue();
			} else {
				value = param.getDefaultValue();
			}
			INSHScriptJobParamNameValue paramNameValue = new NSHScriptParamValueBean(param, paramOption, value);
			
			requestNSHScriptParams.add(paramNameValue);
		}
		
		nshScriptJobResponse.setNSHScriptParameterNameValues(requestNSHScriptParams);
	}


	/**
	 * Checks the request's script parameters against the script's parameters and records the
	 * accepted ones on the job through updateNSHParameter. Sending any parameter list for a script
	 * without parameters is a 400, even an empty list, because only null counts as absent. A
	 * required script parameter (flag bit 2) left out of the request must have a non-empty
	 * default, otherwise the request fails with 500.
	 */
	private void setNSHScriptParameters(INSHScriptJobRequest nshScriptJobRequest, NSHScript nshScript, NSHScriptJob job) {

		List<NSHScriptParam> nshScriptParams =  nshScript.getNSHParams();
		List<INSHScriptJobParamValue> requestNshScriptParams = nshScriptJobRequest.getNSHScriptParameters();
		
		Map<Integer,INSHScriptJobParamValue> requestParamMap = null;
		
		if (requestNshScriptParams != null && (nshScriptParams == null || nshScriptParams.isEmpty())) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "NSHScript with name - " + nshScript.getName()
					+ " does not conain any parameters. Extraneous attribute script_parameters");
		}
		
		if (requestNshScriptParams != null) {
			// Duplicate ids in the request make Collectors.toMap throw IllegalStateException
			// before the unknown-id check runs.
			requestParamMap = requestNshScriptParams.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
			
			// Collects request ids that match no script parameter. Example: request ids 3 and 7
			// against script ids 3 and 5 yield "7", and the request fails with 400 naming it.
			String notExistingParameters = 
				requestNshScriptParams.stream()
				.filter(us -> nshScriptParams.stream().allMatch(cs -> us.getId().intValue() != cs.getNshParameterId()))
				.map(s -> s.getId().toString()).collect(Collectors.joining(","));
	
			if (notExistingParameters != null && !notExistingParameters.isEmpty()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "NSH Parameter Ids [ " + 
						notExistingParameters + " ] do not exists");
			}
		}

		if (nshScriptParams != null) {
			for (NSHScriptParam param : nshScriptParams) {
				
				INSHScriptJobParamValue reqParam = 
						(requestParamMap != null) ? requestParamMap.get(param.getNshParameterId()) : null;
				if (reqParam != null) {
					updateNSHParameter(param, reqParam, job);
				} else {
					//NSHParameter with REQUIRED flag (2) set and no default value specified
					if ((param.getParameterFlags() & 2) == 2) {
						if (param.getDefaultValue() == null || param.getDefaultValue().isEmpty()) {
							throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,  nshScript.getName() +
									" nshscript has NSHParameter with id - " +
									param.getNshParameterId() + " and name - " +
									param.getName() + " can not have null or empty default value. Please " +
									"provide non-null value as part of script_paramters");
						}
					}
				}
			}//Loop through all script parameters
		}//NSH Parameters not null
		
	}

	/**
	 * Applies one requested parameter to the job according to the script parameter's flag bits. A
	 * non-editable parameter rejects any non-empty value with 400, so for it only runtime options
	 * can be set and its value comes from the script default. A value object is added only for a
	 * non-empty value, and a runtime option object is added unless the parameter is both a flag
	 * (8) and required (2). Example: flags 10 add no option, while flags 2 or 6 add one whose skip
	 * settings come from the request.
	 */
	private void updateNSHParameter(NSHScriptParam param, INSHScriptJobParamValue reqParam, NSHScriptJob job) {
		int iFlags = param.getParameterFlags();
		Boolean flagRequired = false, valueRequired = false;
		// Flag bits: 2 = required, 4 = editable, 8 = is flag
		if ((iFlags & 4) != 4) {
			if (reqParam.getValue() != null && !reqParam.getValue().isEmpty()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,  "NSHParameter with id - " +
								param.getNshParameterId() + " and name - " + param.getName() +
								" is not editable");
			}
		}
		

		//If this parameter is required but not editable, its final value
		//has to come from the NSH script parameter default value
		if ((iFlags & 2) == 2 && (iFlags & 4) != 4) {
			// A non-editable parameter that reaches this point has an empty request value, so this
			// fails with 500 exactly when the script default is also empty.
			if ((reqParam.getValue() == null || reqParam.getValue().isEmpty()) && 
					(param.getDefaultValue() == null || param.getDefaultValue().isEmpty())) {
				throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,  "NSHParameter with id - " +
						param.getNshParameterId() + " and name - " + param.getName() + " can not have null or empty default value. Please " +
						"provide non-null value as part of script_paramters");
			}
		}
		
		//1. Setting up NSHScriptParameterValue
		//Only when the request parameter list contains a value
		if (reqParam.getValue() != null && !reqParam.getValue().isEmpty()) {
			// An empty string counts as no value, so no value object is stored and response
			// building falls back to the script default.
			NSHScriptParamValue paramValue = NSHScriptParamValueFactory.createInstance();
			paramValue.setJobKey(job.getDBKey());
			paramValue.setNshParameterId(param.getNshParameterId());
			paramValue.setValue(reqParam.getValue());
			//NSHScriptParamValues Array of this Job object
			job.addNSHScriptParamValue(paramValue);
		}


		//2. Now setting up execution flags if they are required
		flagRequired = (iFlags & 8) == 8;
		valueRequired = (iFlags & 2) == 2;
		
		if (flagRequired && valueRequired) {
			//This is normal NSH parameter available for editing without any explicit run time flags
			return;
		}
		
		//We need to initialize explicit runtime flags
		//This flag is required when parameter is flag, but it is not 
		//required to show up on NSHScript Execution
		//Or when parameter value is not required, its default value 
		//should not show up on NSHScript Execution
			NSHScriptJobParamRuntimeOptions paramOption = NSHScriptJobParamRuntimeOptionsFactory.createInstance();
			paramOption.setJobKey(job.getDBKey());
			paramOption.setNshParameterId(param.getNshParameterId());
			// Skip settings missing from the request default to false.
			paramOption.setSkipFlag((reqParam.getIsSkipFlag() == null)?false:reqParam.getIsSkipFlag().booleanValue());
			paramOption.setSkipValue((reqParam.getIsSkipValue() == null)?false:reqParam.getIsSkipValue().booleanValue());
			
			//NSHScriptJobParamOptions Array of this Job object
			job.addNSHScriptJobParamOption(paramOption);
	}

	/**
	 * Resolves the script by id when one is given, otherwise by path; the id wins when both are
	 * set. By id, the latest depot object must have type 1 and must not be deleted, else 400, and
	 * an unknown id gives 404. By path, the last component is the script name and the rest is the
	 * group's qualified name. A path lookup that finds nothing is only logged, and the null check
	 * at the end turns it into 404. Other BlException failures during the path lookup are logged
	 * and rethrown.
	 */
	private NSHScript loadNSHScript(INSHScriptJobRequest nshScriptJobRequest) throws BlException {
		NSHScript nshScript = null;
		if (nshScriptJobRequest.getNSHScript().getId() != null) {
			try {
				Integer id = nshScriptJobRequest.getNSHScript().getId();
				DepotObject object = ServiceService.getInstance().getDepotObjectService().findLatestById(id);
				if(object.getType() != 1) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Please specify valid NSH Script ID.");
				}
				if(object.isDeleted()) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "The NSH Script "
							+ " with ID : "+id+" no longer exists.");
				}
				nshScript = ServiceService.getInstance().getNSHScriptService()
						.findLatestById(id);
			} catch (NotFoundException nfe) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "NSHScript with id " + 
						nshScriptJobRequest.getNSHScript().getId() + " not found.", nfe);
			}
		} else if (nshScriptJobRequest.getNSHScript().getPath() != null) {
			try {

				String nshScriptName = FilePathUtil.getLastComponentOfPath(nshScriptJobRequest.getNSHScript()
						.getPath());
				String parentGroupName = FilePathUtil
						.getParentDir(nshScriptJobRequest.getNSHScript().getPath());

				Group depotGroup = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(
						5001, parentGroupName);

				nshScript = (NSHScript) ServiceService.getInstance().getDepotObjectService()
						.findByTypeGroupAndName(1, depotGroup.getDBKey(),
								nshScriptName);
			} catch (NotFoundException nfe) {
				log.warn("NSHScript with path " + nshScriptJobRequest.getNSHScript().getPath() + " for type "
						+ ModelTypeEnum.id2DisplayString(2) + " not found.");
			} catch (BlRemoteException e) {
				log.error("Error while loading nshScript " + nshScriptJobRequest.getNSHScript().getPath() + ": " + e);
				throw e;
			} catch (BlException e) {
				log.error("Error while loading nshScript " + nshScriptJobRequest.getNSHScript().getPath() + ": " + e);
				throw e;
			}
		}
		// Also reached when the request carries neither id nor path, which likewise gives 404.
		if (nshScript == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "NSHScript with path " + 
					nshScriptJobRequest.getNSHScript().getPath() + " not found.");
		}
		return nshScript;
	}

	/**
	 * Runs general options, targets, notifications, the create or update call and the schedule
	 * save inside one TransactionalOperation executed with TransactionType.REQUIRED. The object
	 * passed to JobService comes from getWorkObject(), and schedules are saved against the
	 * instance that create or update returns.
	 */
	private void saveNSHScriptJob(final INSHScriptJobRequest nshScriptJobRequest,
			final NSHScriptJob job, final boolean isNew)
			throws BlException {

		TransactionalOperation operation = new TransactionalOperation(job) {

			@Override
			protected void doDBOperation() throws BlException, DBException, ResponseStatusException {
				setNSHScriptJobGeneralOptions(nshScriptJobRequest, job, isNew);
				jobServiceUtils.setTargets(nshScriptJobRequest.getTargets(), job, null);
				jobServiceUtils.setNotifications(nshScriptJobRequest.getNotification(), job);

				NSHScriptJob localJob = null;

				if (isNew) {
					NSHScriptJob nshScriptJob = (NSHScriptJob) getWorkObject();
					localJob = (NSHScriptJob) ServiceService.getInstance().getJobService().create(nshScriptJob);
				} else {
					localJob = (NSHScriptJob) ServiceService.getInstance().getJobService().update((NSHScriptJob) getWorkObject());
				}
				scheduleService.save(localJob, nshScriptJobRequest.getSchedules());
			}
		};

		try {
			operation.execute(TransactionType.REQUIRED);
		} catch (BlException ble) {
			// A ResponseStatusException raised inside doDBOperation can arrive as the cause of a
			// BlException. Rethrowing that cause keeps its HTTP status for the caller, while any
			// other failure propagates unchanged.
			if (ble.getCause() instanceof ResponseStatusException) {
				throw (ResponseStatusException) ble.getCause();
			} else {
				throw ble;
			}
		}
	}

	/**
	 * The name is always overwritten, the description only when given. For an existing job the
	 * script is reloaded from the request and its key replaces the job's; a new job already got
	 * its key in createNSHScriptJob. The request must carry a group, because getGroup() is
	 * dereferenced without a null check, and isNew is passed on to the max-parallel-targets
	 * setting.
	 */
	private void setNSHScriptJobGeneralOptions(INSHScriptJobRequest nshScriptJobRequest,
			NSHScriptJob job, boolean isNew) throws BlException {

		job.setName(nshScriptJobRequest.getName());

		if (nshScriptJobRequest.getDescription() != null) {
			job.setDescription(nshScriptJobRequest.getDescription());
		}

		if (!isNew) {
			NSHScript nshScript = loadNSHScript(nshScriptJobRequest);
			job.setScriptKey((SDepotObjectKey) nshScript.getDBKey());
		}

		jobServiceUtils.setJobGroup(job, null, nshScriptJobRequest.getGroup().getGroupId(),
				nshScriptJobRequest.getGroup().getPath());
		Util.setMaxParallelTargets(job, nshScriptJobRequest.getMaxParallelTargets(), isNew);
		jobServiceUtils.setExecutionOverride(job, nshScriptJobRequest.getExecutionOverride());
	}

	/**
	 * Schedules an immediate run of an existing NSH script job, and a job of any other type gives
	 * 404. A null request schedules the run without notifications or approval.
	 */
	public ExecuteNowResponseBean executeNSHScriptJob(Integer jobId, IExecuteNowRequest executeNowRequest)
			throws BlRemoteException, BlException {

		Job job = jobServiceUtil.getLatestJobById(jobId);

		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}

		Integer scheduleId = executeNowRequest == null ? scheduleService.scheduleNow(job, null, null)
				: scheduleService.scheduleNow(job, executeNowRequest.getNotifications(), executeNowRequest.getApproval());
		return new ExecuteNowResponseBean(scheduleId);
	}

	/**
	 * Older overload that passes a notification URL but no approval to scheduleNow.
	 */
	@Deprecated
	public ExecuteNowResponseBean executeNSHScriptJob(Integer jobId, INotificationUrl iNotificationUrl)
			throws BlRemoteException, BlException {
		Job job = jobServiceUtil.getLatestJobById(jobId);

		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}

		Integer scheduleId = scheduleService.scheduleNow(job, iNotificationUrl, null);
		return new ExecuteNowResponseBean(scheduleId);
	}

	/**
	 * Only NSH script jobs can be deleted through this method: other types get 404 before
	 * DeleteServiceUtils is called, and its result is returned as the delete status.
	 */
	public IDeleteResponse deleteJob(Integer jobId) throws BlException {

		Job job = jobServiceUtil.getLatestJobById(jobId);

		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}

		Boolean deleteStatus = deleteService.deleteJob(job);

		IDeleteResponse response = new DeleteResponseBean(jobId, deleteStatus);
		return response;

	}
	
	/**
	 * Looks the job up directly through JobService and turns both a NotFoundException and a job of
	 * another type into the same 404.
	 */
	private NSHScriptJob getNSHScriptJob(Integer jobId) throws BlRemoteException, BlException {
		Job job;
		try {
			job = ServiceService.getInstance().getJobService().findLatestById(jobId);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}

		if (!(job instanceof NSHScriptJob)) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No NSHScript Job found with ID: " + jobId);
		}
		
		return (NSHScriptJob) job;
	}
	
	/**
	 * Passes the requested schedules to scheduleService.save for the job after the same id and
	 * type check; unlike creation, no TransactionalOperation wraps this call.
	 */
	public void updateSchedules(Integer jobId, IUpdateScheduleRequest updateScheduleRequest) 
			throws BlRemoteException, BlException {
		NSHScriptJob job = getNSHScriptJob(jobId);
		scheduleService.save(job, updateScheduleRequest.getSchedules());
	}

	/**
	 * Loads the job, its script by the stored key and its schedules, then builds the same response
	 * shape as createNSHScriptJob, without a schedule id.
	 */
	public INSHScriptJobResponse getNSHScriptJobDetails(Integer jobId) throws BlRemoteException, BlException, SQLException {

		NSHScriptJob job = getNSHScriptJob(jobId);
		NSHScript nshScript = ServiceService.getInstance().getNSHScriptService().findByDBKey(job.getScriptKey());
		INSHScriptJobResponse nshScriptJobResponse = new NSHScriptJobBean(job);
		nshScriptJobResponse.setSchedules(scheduleService.getSchedules(job));
		getNSHScriptParameterNameValues(nshScriptJobResponse, job, nshScript);

		return nshScriptJobResponse;
	}

	/**
	 * Validates any date filters first, then runs the named query get_all_nsh_scripts_jobs with
	 * the caller's role id, filters and paging. Each row becomes a header bean carrying its
	 * group's name, which is looked up once per row. The total is read from the total_records
	 * column of each row, so it stays 0 when the page is empty.
	 */
	public INSHScriptJobList getAllNshscriptJobsDetails(FilterParams filterParams, PagingParams pagingParams) throws BlException {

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
		
        SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession()
                .getSecurityContext();
        
        // The role id comes from the current session's security context, so this method needs an
        // active session.
        SPrimitiveHashMap params = new SPrimitiveHashMap();
		params.put(ROLE_ID, securityContext.getRoleId());

		List<INSHScriptJobHeader> nshscriptJobs = new ArrayList<INSHScriptJobHeader>();
		
		ResultSet rs = null;
		int totalRecords = 0;
		try {
			Query query = new Query("get_all_nsh_scripts_jobs", params);
			query.setFilterParams(filterParams);
			query.setPagingParams(pagingParams);
			rs = query.execute();
			INSHScriptJobHeader nshscriptJobHeader = null;
			
			NSHScriptService scriptService = serviceServiceWrapper.getNSHScriptService();
			GroupService groupService = serviceServiceWrapper.getGroupService(); 
			while (rs.next()) {
				totalRecords = rs.getInt("total_records");
				Group group = groupService.findById(rs.getInt("group_id"));
				nshscriptJobHeader = new NshscriptJobHeaderBean(rs, scriptService, group.getName());
				nshscriptJobs.add(nshscriptJobHeader);
			}
		} catch (SQLException | IOException e) {
			throw new BlException(e);
		} catch (NotFoundException e) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, e.getMessage(), e);
		} catch (BlException e) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, e.getMessage(), e);
		} finally {
			// Runs on both success and failure; rs is still null if the query never returned.
			DBServiceImpl.cleanupResources(rs);
		}

		return new NSHScriptJobListBean(nshscriptJobs, totalRecords); 
	}
}
