/*
 * Serves the REST operations on execution tasks: create, update, read, delete, run now and list.
 * Create and update resolve the bound job, then apply job property overrides, BL package property
 * overrides, NSH script parameter overrides, general options and schedules in one transaction
 * around the task. Every read-style reply goes through getExecutionTaskResponse, which reloads the
 * group, the latest job version, the stored overrides and the schedules. Request problems surface
 * as ResponseStatusException with a 400, 404 or 500 status. Listing runs the named query
 * "get_all_execution_tasks" with the caller's role id and returns one header bean per row plus a
 * total count.
 */
package com.zaldetra.bladelogic.rest.service;

import com.bladelogic.om.infra.app.api.JobService;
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
import com.bladelogic.om.infra.model.base.SExecutionTaskOverriddenProps;
import com.bladelogic.om.infra.model.base.keys.SBlValueKeyImpl;
import com.bladelogic.om.infra.model.depot.script.NSHScript;
import com.bladelogic.om.infra.model.depot.script.NSHScriptParam;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskFactory;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskNshParamOverride;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskOverriddenPropsWithBlValue;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskService;
import com.bladelogic.om.infra.model.executiontask.PropertySource;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.job.Job;
import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.bladelogic.om.infra.model.job.script.NSHScriptJob;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.rbac.AuthorizationEnum;
import com.bladelogic.om.infra.model.typesystem.BlValueParseException;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.ListDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;
import com.bladelogic.om.infra.model.typesystem.value.BlValueService;
import com.bladelogic.om.infra.shared.file.FilePathUtil;
import com.bladelogic.om.infra.shared.typesystem.value.BlValueFormat;
import com.zaldetra.bladelogic.rest.beans.common.ExecuteNowResponseBean;
import com.zaldetra.bladelogic.rest.beans.executiontasks.ExecutionTaskHeaderBean;
import com.zaldetra.bladelogic.rest.beans.executiontasks.ExecutionTaskListBean;
import com.zaldetra.bladelogic.rest.beans.executiontasks.ExecutionTasksBean;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskHeader;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskList;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskRequest;
import com.zaldetra.bladelogic.rest.beans.executiontasks.IExecutionTaskResponse;
import com.zaldetra.bladelogic.rest.beans.job.DeleteResponseBean;
import com.zaldetra.bladelogic.rest.beans.job.IDeleteResponse;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.INotificationUrl;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.PropertiesBean;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamNameValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.NSHScriptParamValueBean;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.configuration.FilterParams;
import com.zaldetra.bladelogic.rest.configuration.PagingParams;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.util.DateUtils;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

/**
 * Spring bean whose collaborators all come in through the constructor; deleteService and
 * serviceServiceWrapper are public and non-final, so outside code can also replace them.
 */
@Service
public class RestExecutionTaskService {

	/**
	 * Used for reading, saving and scheduling a task's schedules, and for run-now requests.
	 */
	private RestScheduleService scheduleService;
	/**
	 * Supplies the job property eligibility check and the group and target setters used on the
	 * task.
	 */
	private JobServiceUtils jobServiceUtils;
	public DeleteServiceUtils deleteService;
	public RestServiceServiceWrapper serviceServiceWrapper;
	/**
	 * Filter key names callers can put in FilterParams; the four date keys below are the ones this
	 * class checks itself before the listing query runs.
	 */
	public static final String FILTER_JOB_ID = "job_id";
	public static final String FILTER_JOB_RUN_ID = "run_id";
	public static final String FILTER_NAME = "name";
	public static final String FILTER_GROUP_ID = "group_id";
	/**
	 * Date filter keys; each one present is passed through DateUtils.validateDate before any
	 * database work.
	 */
	public static final String FROM_DATE_CREATED = "from_date_created";
	public static final String TO_DATE_CREATED = "to_date_created";
	public static final String FROM_DATE_MODIFIED = "from_date_modified";
	public static final String TO_DATE_MODIFIED = "to_date_modified";
	/**
	 * Parameter name under which the current session's role id is handed to the listing query.
	 */
	private static final String ROLE_ID = "ROLE_ID";
	
	private Logger log = RestLoggerUtil.getLogger(RestExecutionTaskService.class);

	@Autowired
	public RestExecutionTaskService(JobServiceUtils jobServiceUtils, RestScheduleService scheduleService,
			DeleteServiceUtils deleteService, RestServiceServiceWrapper serviceServiceWrapper) {

		this.jobServiceUtils = jobServiceUtils;
		this.scheduleService = scheduleService;
		this.deleteService = deleteService;
		this.serviceServiceWrapper=serviceServiceWrapper;
	}

	/**
	 * Creates a task bound to the job named in the request. The order is: reject a missing job,
	 * resolve it by id or path, check READ access on it, build the task, persist it in a
	 * transaction, then read the saved state back into the response.
	 */
	public IExecutionTaskResponse createExecutionTask(IExecutionTaskRequest executionTaskRequest) throws BlRemoteException, BlException,SQLException {

		ExecutionTask executionTask = null;
		Job job = null;
		
		if (executionTaskRequest.getJob() == null) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Job is not specified. Please provide valid Job id or path for execution task");
		}
		
		job = loadJob(executionTaskRequest);
		// Caller must have read access to the job
		ObjectLevelSecurityManager manager = BlSecurityManagerFactory.createInstance(job);
		manager.checkAccess(AuthorizationEnum.READ);
			
		executionTask = ExecutionTaskFactory.createInstance();
		// Only the job id is stored on the task; responses later reload the latest job version
		// through this id.
		executionTask.setSExecutionTaskJob(job.getJobId());
		
		// A null useJobTargets in the request leaves whatever value ExecutionTaskFactory gave the
		// new task.
		if(executionTaskRequest.getUseJobTargets()!=null) {
			executionTask.setUseJobTargets(executionTaskRequest.getUseJobTargets());	
		}
		
		// isNew=true makes the transaction call create rather than update.
		saveExecutionTask(executionTaskRequest, executionTask, job, true);
			
		return getExecutionTaskResponse(job, executionTask);
	}

	/**
	 * Updates an existing task in place. The job binding is fixed, so a request that names a job
	 * is rejected with 400.
	 */
	public IExecutionTaskResponse updateExecutionTask(Integer executionTaskId,IExecutionTaskRequest executionTaskRequest)
			throws BlRemoteException, BlException ,SQLException{

		ExecutionTask executionTask = getExecutionTaskJob(executionTaskId);
		// Both lookups happen before the job check below, so an unknown task id yields 404 before
		// any 400 about the job field.
		Job job = serviceServiceWrapper.getJobService().findLatestById(executionTask.getSExecutionTaskJob().getJobId());
		if(executionTaskRequest.getJob() != null)
		{
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"Job property specified.Job property of execution task cannot be updated");
		}		

		saveExecutionTask(executionTaskRequest, executionTask, job, false);
		return getExecutionTaskResponse(job, executionTask);
	}
	
	/**
	 * Checks only that name and group are present; a null request is let through without error.
	 */
	public void validateExecutionTaskRequest(@Valid IExecutionTaskRequest executionTaskRequest) {
		if (executionTaskRequest != null && (executionTaskRequest.getName() == null || executionTaskRequest.getGroup() == null))
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, 
		"Mandatory fields like Name, Group are missing in JSON.");
	}
	
	/**
	 * Assembles the full response. The job argument decides which override sections apply, while
	 * execJob is fetched fresh by the task's job id and feeds only the bean constructor.
	 */
	public IExecutionTaskResponse getExecutionTaskResponse(Job job, ExecutionTask executionTask) throws BlRemoteException, BlException,SQLException {
		// A missing group for the task's group id propagates as the group service's exception.
		String groupName = serviceServiceWrapper.getGroupService().findById(executionTask.getGroupId()).getName();
		JobService jobService = serviceServiceWrapper.getJobService();
		Job execJob = jobService.findLatestById(executionTask.getSExecutionTaskJob().getJobId());
		IExecutionTaskResponse executionTaskResponse = new ExecutionTasksBean(executionTask,execJob,groupName);
		getOverriddenNSHParameters(job, executionTask, executionTaskResponse);
		getOverriddenJobProperties(job, executionTaskResponse, executionTask);
		getOverriddenBLPackageProperties(job, executionTaskResponse, executionTask);
		// Schedules are read last, so they are attached to a response that already carries all
		// override sections.
		executionTaskResponse.setSchedules(scheduleService.getSchedules(executionTask));

		return executionTaskResponse;
	}
	
	/**
	 * Applies NSH overrides only to type 111 jobs, which are cast to NSHScriptJob to find their
	 * script, and only when the request flag is true. A null parameter list keeps the stored
	 * overrides but still runs the required-parameter checks; a non-null list, even an empty one,
	 * clears them first.
	 */
	private void setOverriddenNSHScriptParameters(Job job, ExecutionTask executionTask, IExecutionTaskRequest executionTaskRequest)
			throws BlRemoteException, BlException {
		// Handling NSHScript overridden parameters
		if (job.getType() == 111) {
			NSHScript nshScript = ServiceService.getInstance().getNSHScriptService()
					.findByDBKey(((NSHScriptJob) job).getScriptKey());
			if (executionTaskRequest.getIsOverriddenScriptParams() != null && executionTaskRequest.getIsOverriddenScriptParams()) {
				
				if (executionTaskRequest.getOverriddenNSHScriptParameters() != null ) {
					// Clearing before setNSHScriptParameters means the request list fully replaces
					// the stored overrides instead of merging with them.
					executionTask.clearNshParamOverrides();
				}
				setNSHScriptParameters(executionTaskRequest, nshScript, executionTask);
			}
		}
    }
	/**
	 * Job property overrides follow these rules: a flag that is not true, or a null list, leaves
	 * the stored overrides untouched; an empty list clears them; a non-empty list clears them and
	 * then replaces them.
	 */
	private void setOverriddenJobProperties (Job job, ExecutionTask executionTask, IExecutionTaskRequest executionTaskRequest) throws BlException {
		// Handling Job Properties
		if (executionTaskRequest.getIsOverriddenJobProperties() != null && executionTaskRequest.getIsOverriddenJobProperties()) {
			
			if (executionTaskRequest.getOverriddenJobProperties() != null) { 
				// The clear happens before any entry is validated, so a failing entry is thrown
				// after the JOB overrides have already been emptied on this task object.
				executionTask.clearExecutionTaskOverriddenProps(PropertySource.JOB);
				if (!executionTaskRequest.getOverriddenJobProperties().isEmpty()) {
					overrideJobProperties(executionTaskRequest, executionTask, job);
				}
			}
		}
	}
	
	/**
	 * Same pattern for BL package overrides, limited to type 30 jobs, which are cast to DeployJob.
	 * A non-null list gets a 400 when the job has no overridable package properties or when the
	 * list is empty, so with this flag an empty list cannot be used to clear.
	 */
	private void setOverriddenBLPackageProperties (Job job, ExecutionTask executionTask, IExecutionTaskRequest executionTaskRequest) throws BlException {
		// Handling OverriddenBLPackageJobProperties
		
		if (isBLPackageDeployJob(job.getType()) && executionTaskRequest.getIsOverriddenBLPackageJobProperties() != null && 
				executionTaskRequest.getIsOverriddenBLPackageJobProperties()) {

			if (executionTaskRequest.getOverriddenBLPackageJobProperties() != null) {
				// The BL_PACKAGE overrides are cleared on the task before the emptiness and
				// eligibility checks that follow.
				executionTask.clearExecutionTaskOverriddenProps(PropertySource.BL_PACKAGE);
				if ((((DeployJob)job).getBLPackageOverridableProperties().size() > 0)
						&& (!executionTaskRequest.getOverriddenBLPackageJobProperties().isEmpty()))
				{
					overrideBLPackageJobProperties(executionTaskRequest, executionTask,job);
				}
				else
				{
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
							"The deploy Job id- "+ job.getJobId() + " name-" + job.getName() + "does not have any overridable BLPackage properties");
				}
			}
		}
	}
	/**
	 * True only for type code 30; the callers use this to cast the job to DeployJob safely.
	 */
	private boolean isBLPackageDeployJob(int jobType) {
		if(jobType == 30) {
			return true;
		}
		return false;
	}
     
	/**
	 * For type 111 jobs, sets isOverriddenScriptParams according to whether the task holds any NSH
	 * overrides, and loads the script only when it does. Other job types leave the flag and the
	 * list unset.
	 */
	private void getOverriddenNSHParameters(Job job, ExecutionTask executionTask,
			IExecutionTaskResponse executionTaskResponse) throws BlRemoteException, BlException {
    // Handling NSHScript Parameters
		if (job.getType() == 111) {
			boolean isNSHScriptParamOverrided = !executionTask.getNshParamOverrides().isEmpty();
			if (isNSHScriptParamOverrided) {
				NSHScript nshScript = ServiceService.getInstance().getNSHScriptService()
						.findByDBKey(((NSHScriptJob) job).getScriptKey());
				
				getNSHScriptParameterNameValues(executionTaskResponse, executionTask, nshScript);
			} 
			executionTaskResponse.setIsOverriddenScriptParams(isNSHScriptParamOverrided);
		}
	}
	/**
	 * Fills job property overrides only when the task stores some. Otherwise neither the flag nor
	 * the list is touched, unlike the BL package variant, which sets its flag to false.
	 */
	private void getOverriddenJobProperties(Job job, IExecutionTaskResponse executionTaskResponse,ExecutionTask executionTask)
			throws NotFoundException, BlRemoteException, DBException, BlException {
		//Handling Job Properties
		List<SExecutionTaskOverriddenProps> overridenProperties = null;
		overridenProperties = executionTask.getExecutionTaskOverriddenProps(PropertySource.JOB);
		if (overridenProperties != null && !overridenProperties.isEmpty()) {
				List<IProperties> properties = new ArrayList<>();
				HashMap<Integer,Property> propertyIdToPropertyMap=retrieveJobProperties(job);

                pouplateProperty( properties, propertyIdToPropertyMap,
								 overridenProperties);

				executionTaskResponse.setIsOverriddenJobProperties(true);
				executionTaskResponse.setOverriddenJobProperties(properties);
		}

	}
	/**
	 * For type 30 jobs, reports stored BL_PACKAGE overrides with their names taken from the
	 * package's eligible properties, or sets the flag to false when there are none. Other job
	 * types leave both fields unset.
	 */
	private void getOverriddenBLPackageProperties(Job job, IExecutionTaskResponse executionTaskResponse,ExecutionTask executionTask)
			throws  NotFoundException, BlRemoteException, DBException, BlException {
		if(isBLPackageDeployJob(job.getType())) {

			List<SExecutionTaskOverriddenProps> overridenProperties = null;
			overridenProperties = executionTask.getExecutionTaskOverriddenProps(PropertySource.BL_PACKAGE);
			if (overridenProperties != null && !overridenProperties.isEmpty()) {

				List<IProperties> properties = new ArrayList<>();
				HashMap<Integer, Property> propertyIdToPropertyMap = retrieveOverriddenBLPackageProperties((DeployJob) job);
                pouplateProperty( properties, propertyIdToPropertyMap,
								 overridenProperties);

				executionTaskResponse.setIsOverriddenBLPackageJobProperties(true);
				executionTaskResponse.setOverriddenBLPackageJobProperties(properties);
			}
			else {
				executionTaskResponse.setIsOverriddenBLPackageJobProperties(false);
			}
		}
	}
/**
 * Turns each stored override into a response bean, in stored order. The id comes from the
 * override, the name from the property map built for the job, and the type and value from the
 * BlValue reloaded by the override's stored value id.
 */
private void pouplateProperty( List<IProperties> properties, HashMap<Integer,Property> propertyIdToPropertyMap,List<SExecutionTaskOverriddenProps>   overridenProperties)
		throws  NotFoundException, BlRemoteException, DBException, BlException 
{
	for (SExecutionTaskOverriddenProps overriddenProperty : overridenProperties) {
		Property originalProperty = propertyIdToPropertyMap.get(overriddenProperty.getPropertyId());
		IProperties property = new PropertiesBean();			
		// The value is fetched from the database by key for every override, so n overrides cost n
		// lookups.
		BlValue blValue = serviceServiceWrapper.getBlValueService().findBlValueByDBKey(new SBlValueKeyImpl(overriddenProperty.getOverridenPropBlValueId()));
		property.setPropertyId(overriddenProperty.getPropertyId());
		property.setPropertyName(originalProperty.getName());
		setDataType(blValue,property);
		setPropertyValue(blValue,property);
		
		properties.add(property);				
	}				
}
		/**
		 * Derives a display type string. A list becomes "List of " plus the element type name; a
		 * non-built-in enumeration over INTEGER or STRING gets a fixed label, another non-built-in
		 * enumeration gets its name, and a built-in one its display name. Any other type gives its
		 * name, and a null value or type leaves the field unset.
		 */
		private void setDataType(BlValue blValue, IProperties property) 
		{
			if (blValue != null)
			{				
				String IntegerEnum= "Integer enumeration";
				String StringEnum= "String enumeration";	    	       		
				DataType type = blValue.getValueType();
				if(type != null)
				{
					if (type instanceof ListDataType)
					{
						ListDataType listType =  (ListDataType) type;							
						property.setDataType("List of "+listType.getElementType().getName());
					}
					else if (type instanceof EnumeratedDataType)
					{
						// For example, a user-defined enumeration whose element type equals
						// PrimitiveDataType.INTEGER is reported as "Integer enumeration".
						if(type.isBuiltIn()==false)
						{								
							EnumeratedDataType enumType = (EnumeratedDataType) type;	   	      	        	  	        	           
							if (enumType.getElementType().equals(PrimitiveDataType.INTEGER))
							{
								property.setDataType(IntegerEnum);
							}
							else if (enumType.getElementType().equals(PrimitiveDataType.STRING))
							{
								property.setDataType( StringEnum);
							}
							else
							{
								property.setDataType(type.getName());
							}
						}
						else
						{
							property.setDataType(type.getDisplayName());
						}
					}				        		
					else
					{
						property.setDataType( type.getName());
					}
				}
			}

		}	
		/**
		 * Chooses the text form of a value: a PropertySetInstance shows its name, a DATE uses
		 * getValueAsString, and everything else goes through BlValueFormat. A null value becomes
		 * "", so this field is never null in the response.
		 */
		private void setPropertyValue(BlValue blValue, IProperties property) 
		{
			if (blValue != null)
			{
				if (blValue instanceof PropertySetInstance)
				{
					property.setValue(((PropertySetInstance)blValue).getName());
				}
				 else if (PrimitiveDataType.DATE.equals(blValue.getValueType()))
				{							
					property.setValue(blValue.getValueAsString());
				} else {
				BlValueFormat ValueFormater = new BlValueFormat();
				property.setValue(ValueFormater.format(blValue));	
				}
			}
			else
			{
				property.setValue("");		        		
			}
		}

	/**
	 * Builds the BL package overrides from the request. Each requested id must be in the
	 * eligible-property map, or the call ends with a 400. Each value is normalised by
	 * validateReqProperty before conversion, and the task's BL_PACKAGE list is set once, after
	 * every entry has converted.
	 */
	private void overrideBLPackageJobProperties(IExecutionTaskRequest executionTaskRequest, ExecutionTask executionTask,
			Job job) throws NotFoundException, BlRemoteException, DBException, BlException {

		List<SExecutionTaskOverriddenProps> executeProper = new ArrayList<>();
		List<IProperties> properties = executionTaskRequest.getOverriddenBLPackageJobProperties();
		HashMap<Integer, Property> propertyIdToPropertyMap = retrieveOverriddenBLPackageProperties((DeployJob) job);

		for (IProperties reqProperty : properties) {
			Property originalProperty = propertyIdToPropertyMap.get(reqProperty.getPropertyId());
			if (originalProperty != null) {
				validateReqProperty(originalProperty, reqProperty);
				BlValueService blValueService = serviceServiceWrapper.getBlValueService();
				BlValue blValue = null;

				DataType dataType = originalProperty.getDataType();
				// ACE, ACE mask and list types are built with createConcreteBlValue; all other
				// types go through convertObjectToPrimitiveBlValue.
				if (PrimitiveDataType.FILE_PERMISSION_ACE.equals(dataType) 
						|| PrimitiveDataType.FILE_AUDIT_ACE.equals(dataType)
						|| PrimitiveDataType.REGISTRY_PERMISSION_ACE.equals(dataType)
						|| PrimitiveDataType.REGISTRY_AUDIT_ACE.equals(dataType)
						|| PrimitiveDataType.FILE_PERMISSION_ACE_MASK.equals(dataType)
						|| PrimitiveDataType.FILE_AUDIT_ACE_MASK.equals(dataType)
						|| PrimitiveDataType.REGISTRY_PERMISSION_ACE_MASK.equals(dataType)
						|| PrimitiveDataType.REGISTRY_AUDIT_ACE_MASK.equals(dataType)
						|| dataType instanceof ListDataType) {
					blValue = blValueService.createConcreteBlValue(dataType, reqProperty.getValue());
				} else {
					blValue = blValueService.convertObjectToPrimitiveBlValue(dataType, reqProperty.getValue());
				}
				ExecutionTaskOverriddenPropsWithBlValue prop = new ExecutionTaskOverriddenPropsWithBlValue();
				prop.setPropertyId(reqProperty.getPropertyId());
				prop.setOverridenPropBlValue(blValue);
				// The source is stored as its DB value, so reading the overrides back with
				// PropertySource.BL_PACKAGE finds these entries.
				prop.setPropertySource(PropertySource.BL_PACKAGE.getDBValue());
				executeProper.add(prop);
			} else {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "The property with id - "
						+ reqProperty.getPropertyId() + " and name - " + reqProperty.getPropertyName()+ " is not supported for override. Please give correct name and id or remove them form the request body.");
			}
		}
		executionTask.setExecutionTaskOverriddenProps(executeProper, PropertySource.BL_PACKAGE);
	}
	
	/**
	 * Job property variant of the same flow: look up, validate and collect, then replace the list
	 * at the end. Here every value, whatever its type, goes through createConcreteBlValue against
	 * the property's data type.
	 */
	private void overrideJobProperties(IExecutionTaskRequest executionTaskRequest, ExecutionTask executionTask,
			Job job) throws BlValueParseException {

		List<SExecutionTaskOverriddenProps> executeProper = new ArrayList<>();
		List<IProperties> properties = executionTaskRequest.getOverriddenJobProperties();
		HashMap<Integer, Property> propertyIdToPropertyMap = retrieveJobProperties(job);

		for (IProperties reqProperty : properties) {
			Property originalProperty = propertyIdToPropertyMap.get(reqProperty.getPropertyId());
			if (originalProperty != null) {
				validateReqProperty(originalProperty, reqProperty);
				BlValueService blValueService = serviceServiceWrapper.getBlValueService();
				// The value string has already been rewritten by validateReqProperty, for example
				// an octal permission is now decimal text.
				BlValue blValue = blValueService.createConcreteBlValue(originalProperty.getDataType(),reqProperty.getValue());
				ExecutionTaskOverriddenPropsWithBlValue prop = new ExecutionTaskOverriddenPropsWithBlValue();
				prop.setPropertyId(reqProperty.getPropertyId());
				prop.setOverridenPropBlValue(blValue);
				prop.setPropertySource(PropertySource.JOB.getDBValue());
				executeProper.add(prop);
			} else {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "The property with id - "
						+ reqProperty.getPropertyId() + " and name - " + reqProperty.getPropertyName()+ " is not supported for override. Please give correct name and id or remove them form the request body.");
			}
		}
		executionTask.setExecutionTaskOverriddenProps(executeProper, PropertySource.JOB);
	}
	/**
	 * Checks the request value and writes a normalised form back into the request bean, which the
	 * caller converts afterwards. A required property needs a non-empty value. A name that is
	 * given must equal the property's name, while a null name skips that check.
	 */
	private void validateReqProperty(Property property, IProperties customProperty) {
		String propValue = customProperty.getValue();
		if (property.isRequired() && (customProperty.getValue()==null || customProperty.getValue().equals(""))) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "A value is required for the property ID : " + property.getId());
		}
		if (customProperty.getPropertyName() != null && !customProperty.getPropertyName().equals(property.getName())) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "The name of the property ID "+ customProperty.getPropertyId() + " does not match. Please give correct name or remove name form the request body.");
		}
		
		DataType locPropertyDataType = property.getDataType();
		if( locPropertyDataType instanceof PrimitiveDataType || locPropertyDataType instanceof EnumeratedDataType
				|| locPropertyDataType instanceof ListDataType) {
			// Convert octal unix permission to decimal
	        if(PrimitiveDataType.UNIX_PERMISSION.equals(locPropertyDataType)) {
	            // An empty or null UNIX_PERMISSION value is treated as "0" so parseInt gets a
	            // number to read.
	            if(propValue == null || propValue.isEmpty()) propValue="0";
	            try {
	                // Parses with radix 8 and stores decimal text: "755" gives 7*64+5*8+5 = 493,
	                // and "644" gives 420. Text such as "8" or "9x" throws NumberFormatException,
	                // which becomes a 400.
	                propValue=Integer.parseInt(propValue,8)+"";
	            } catch (NumberFormatException e) {
	                throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "An octal value is required for the property ID : " + property.getId());
	            }
	        }
	        else if( (PrimitiveDataType.INTEGER.equals(locPropertyDataType) || 
	        			PrimitiveDataType.DECIMAL.equals(locPropertyDataType) || 
	        			PrimitiveDataType.DATE.equals(locPropertyDataType)) && "".equals(propValue)) {
		        	// An empty INTEGER, DECIMAL or DATE value becomes null rather than "", so the
		        	// conversion receives no value instead of text it cannot parse.
		        	propValue = null;
		     }
		}
		customProperty.setValue(propValue);		
	}
	
	/**
	 * Get the overridable properties of the specific Job, keyed by property id
	 */
	private HashMap<Integer, Property> retrieveJobProperties(Job job) {
		
		
		// Keeps a property of the job's property set class only when
		// jobServiceUtils.isSupportedProperty accepts it together with the job's associated
		// instance. The map is keyed by property id, and a repeated id overwrites the earlier
		// entry.
		PropertySetInstance propertySetInstance = job.deprecatedGetAssociatedInstance();
		List<Property> eligibleProperties = new ArrayList<Property>();
		HashMap<Integer, Property> propertyIdToPropertyMap = new HashMap<>();
		PropertySetClass propertySetClass = job.getPropertySetClass();
		Collection<Property> properties = propertySetClass.getProperties();
		for (Property property : properties) {

			if (jobServiceUtils.isSupportedProperty(property, propertySetInstance)) {
				eligibleProperties.add(property);
				propertyIdToPropertyMap.put(property.getId(), property);
			}
		}
		return propertyIdToPropertyMap;
	}
	/**
	 * Reads the current property set class for the data type id of the deploy job's associated
	 * package instance, and keeps only properties that isSupportedBLPackageProperty accepts.
	 */
	private HashMap<Integer, Property> retrieveOverriddenBLPackageProperties(DeployJob job) throws  NotFoundException, BlRemoteException, DBException, BlException {

		List<Property> eligibleProperties = new ArrayList<Property>();
		HashMap<Integer, Property> propertyIdToPropertyMap = new HashMap<>();
		PropertySetClass propertySetClass = serviceServiceWrapper.getPropertySetClassService().getCurrentPropertySetClass(
				((PropertySetClass) job.getAssociatedDeployedPackageInstance().getClassType()).getDataTypeId());
		Collection<Property> properties = propertySetClass.getProperties();
		for (Property property : properties) {

			if (isSupportedBLPackageProperty(property)) {
				eligibleProperties.add(property);
				propertyIdToPropertyMap.put(property.getId(), property);
			}
		}
		return propertyIdToPropertyMap;
	}
	
	/**
	 * Accepts a property only when it is both non-intrinsic and editable.
	 */
	public boolean isSupportedBLPackageProperty(Property property)
    {		
		if (!property.isIntrinsic() && property.isEditable() )			
		{
			return true;
		}
		return false;
    }

	/**
	 * Pairs each stored override with its script parameter, following the script's parameter
	 * order. Overrides whose id matches no current script parameter are left out of the response,
	 * and duplicate ids among the overrides make Collectors.toMap throw IllegalStateException.
	 */
	private void getNSHScriptParameterNameValues(IExecutionTaskResponse executionTaskResponse,
			ExecutionTask executionTask, NSHScript nshScript) {
		List<NSHScriptParam> nshScriptParams = nshScript.getNSHParams();
		List<ExecutionTaskNshParamOverride> jobNshScriptParams = executionTask.getNshParamOverrides();
		List<INSHScriptJobParamNameValue> requestNSHScriptParams = new ArrayList<INSHScriptJobParamNameValue>();
		Map<Integer, ExecutionTaskNshParamOverride> requestParamMap = jobNshScriptParams.stream()
				.collect(Collectors.toMap(x -> x.getNshParameterId(), x -> x));
		for (NSHScriptParam param : nshScriptParams) {
			ExecutionTaskNshParamOverride paramValue = requestParamMap.get(param.getNshParameterId());
			if (paramValue != null) {
				INSHScriptJobParamNameValue paramNameValue = new NSHScriptParamValueBean(param,paramValue);
				requestNSHScriptParams.add(paramNameValue);
			}
		}
		executionTaskResponse.setOverriddenNSHScriptParameterNameValues(requestNSHScriptParams);
	}
	
	/**
	 * Validates the request list against the script's parameters, then applies each match. A list
	 * sent for a script with no parameters gets a 400, and unknown ids are reported together,
	 * comma-joined, for example "7,9". Script parameters that are absent from the request are only
	 * checked: a required one (flag 2) with no default gets a 500.
	 */
	private void setNSHScriptParameters(IExecutionTaskRequest executionTaskRequest, NSHScript nshScript, ExecutionTask executionTask) {
		List<NSHScriptParam> nshScriptParams = nshScript.getNSHParams();
		List<INSHScriptJobParamValue> requestNshScriptParams = executionTaskRequest.getOverriddenNSHScriptParameters();
		Map<Integer,INSHScriptJobParamValue> requestParamMap = null;
		if(requestNshScriptParams != null && (nshScriptParams == null || nshScriptParams.isEmpty())) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "NSHScript with name - "+ nshScript.getName()+ " does not conain any parameters. Extraneous attribute script_parameters");
		}
		if (requestNshScriptParams != null) {
			// Duplicate ids in the request make Collectors.toMap throw IllegalStateException
			// before any validation message is built.
			requestParamMap = requestNshScriptParams.stream()
					.collect(Collectors.toMap(x -> x.getId(), x -> x));

			// Keeps request entries whose id equals no script parameter id. allMatch would be true
			// on an empty stream, but the check above already rules out an empty script list here.
			String notExistingParameters = requestNshScriptParams.stream()
					.filter(us -> nshScriptParams.stream().allMatch(cs -> us.getId().intValue() != cs.getNshParameterId()))
					.map(s -> s.getId().toString())
					.collect(Collectors.joining(","));
			
			if(notExistingParameters != null && !notExistingParameters.isEmpty()) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
						"NSH Parameter Ids [ "+ notExistingParameters + " ] do not exists");
			}
		}

		if (nshScriptParams != null) {
			for (NSHScriptParam param : nshScriptParams) {
				// requestParamMap stays null when no list was sent, so every parameter falls
				// through to the required-default check.
				INSHScriptJobParamValue reqParam = requestParamMap != null ? requestParamMap.get(param.getNshParameterId()) : null;
				if (reqParam != null) {
					updateNSHParameter(param, reqParam, executionTask);
				}
				else
				{		        
			        // flag 2: parameter is required
			        if(((param.getParameterFlags() & 2) == 2) && (param.getDefaultValue() == null || param.getDefaultValue().isEmpty())) {
			        	throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR, nshScript.getName()+" nshscript has NSHParameter with id - " + param.getNshParameterId() + " and name - " + param.getName() + " can not have null or empty default value. Please provide non-null value as part of script_paramters");
					}
				}
			}
		}
	}
	
	/**
	 * A parameter without the editable flag (4) must not receive a non-empty value (400). A
	 * required parameter (flag 2) that is not editable gets a 500 when both the request value and
	 * the default are empty. Otherwise a non-null value, even "", is recorded. For example, flags
	 * 6 with "x" is added, flags 0 with "x" gets a 400, and flags 2 with "" and no default gets a
	 * 500.
	 */
	private void updateNSHParameter(NSHScriptParam param, INSHScriptJobParamValue reqParam, ExecutionTask executionTask) {							
		int iFlags = param.getParameterFlags();
			   
		 // flag 4: parameter is editable, flag 2: parameter is required
		 if ((iFlags & 4) != 4 && reqParam.getValue() != null && !reqParam.getValue().isEmpty()) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "NSHParameter with id - " + param.getNshParameterId() + " and name - " + param.getName() + " is not editable");	
		}
		else if ((iFlags & 2) == 2 && (iFlags & 4) != 4 
				&& (reqParam.getValue() == null || reqParam.getValue().isEmpty()) && (param.getDefaultValue() == null || param.getDefaultValue().isEmpty())) {
			throw new ResponseStatusException(HttpStatus.INTERNAL_SERVER_ERROR,"NSHParameter with id - " + param.getNshParameterId() + " and name - " + param.getName() + " can not have null or empty default value. Please provide non-null value as part of script_paramters");		
		}
		else {
			if(reqParam.getValue() != null) {
				 ExecutionTaskService etSvc = ServiceService.getInstance().getExecutionTaskService();
                 // Null skip flags in the request count as false.
                 ExecutionTaskNshParamOverride override = etSvc.createExecutionTaskNshParamOverride(param.getNshParameterId(), reqParam.getIsSkipFlag() == null?false:reqParam.getIsSkipFlag().booleanValue(), reqParam.getIsSkipValue() == null?false:reqParam.getIsSkipValue().booleanValue());				
				 override.setValue(reqParam.getValue());
                 executionTask.addNshParamOverride(override);
			}

		}
	}
	/**
	 * Resolves the job by id first and by path second. By id it takes the latest version, rejects
	 * a type 30 job that is not a basic deploy job, rejects a deleted job, and maps
	 * NotFoundException to 404. By path a not-found is only logged, and job stays null for the 404
	 * below; other BlExceptions are logged and rethrown.
	 */
	private Job loadJob(IExecutionTaskRequest executionTaskRequest) throws BlException {

		Job job = null;

		if (executionTaskRequest.getJob().getId() == null
				&& executionTaskRequest.getJob().getPath() == null) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
					"#: required key [job] not found For more information refer swagger document.");
		}
		
		
		if (executionTaskRequest.getJob().getId() != null) {
			try {
				Integer id = executionTaskRequest.getJob().getId();
				job = serviceServiceWrapper.getJobService().findLatestById(id);
				// The type check runs before the deleted check, so a deleted advanced deploy job
				// gets the advanced-deploy message.
				if(job.getType() == 30) {
					if(!((DeployJob)job).isBasicDeployJob()) {
				        throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
										"Please specify Job. Execution Task is not supported for Advance Deploy Job");	
					}
				} 
				if(job.isDeleted()) {
					throw new ResponseStatusException(HttpStatus.BAD_REQUEST, 
							"The Job with ID : " + id + " no longer exists.");
				}				
			} catch (NotFoundException nfe) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND,
						"Job with id " + executionTaskRequest.getJob().getId() + " not found.", nfe);
			}
		
		}  else if (executionTaskRequest.getJob().getPath() != null){
			try {
				// The path is split into its last component, used as the job name, and its parent
				// directory, used as the group's qualified name.
				String jobName = FilePathUtil.getLastComponentOfPath(executionTaskRequest
				                       .getJob().getPath());
				String parentGroupName = FilePathUtil.getParentDir(executionTaskRequest
				                          .getJob().getPath());     
				// Group and job are looked up under fixed numeric type codes; the group's DB key
				// narrows the name search to that group.
				Group jobGroup = ServiceService.getInstance().getGroupService().getGroupByQualifiedName(
				           5005, parentGroupName);	
			    job = ServiceService.getInstance().getJobService().findByTypeGroupAndName(
			        9005, jobGroup.getDBKey(), jobName);
							} catch (NotFoundException nfe) {
				log.warn("Job with path " + executionTaskRequest.getJob().getPath()
						+ " for type " + ModelTypeEnum.id2DisplayString(4) + " not found.");
				
			} catch (BlRemoteException e) {
				log.error("Error while loading job " + executionTaskRequest.getJob().getPath()
						+ ": " + e);
				throw e;
			} catch (BlException e) {
				log.error("Error while loading job " + executionTaskRequest.getJob().getPath()
						+ ": " + e);
				throw e;
			} 
		} 
		
		// job can be null here only after the path branch, which is why the message names the
		// path.
		if (job == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND, "Job with path "
					+ executionTaskRequest.getJob().getPath() + " not found.");
		}

		return job;

	}
	
	    /**
	     * Applies the request to the task in a fixed order: job property overrides, BL package
	     * overrides, NSH parameters, then name, description, group and targets. Any
	     * ResponseStatusException stops the sequence at that step.
	     */
	    public void setExecutionTaskProperties(IExecutionTaskRequest executionTaskRequest, ExecutionTask executionTask,Job job, boolean isNew) throws BlException {
		setOverriddenJobProperties(job, executionTask, executionTaskRequest);	
		setOverriddenBLPackageProperties(job, executionTask,  executionTaskRequest);
		setOverriddenNSHScriptParameters(job, executionTask, executionTaskRequest);
        setExecutionTaskGeneralOptions(job,executionTaskRequest, executionTask, isNew);
        } 
	 
	    /**
	     * Runs property setting, create or update, and schedule saving as one
	     * TransactionalOperation over the task. When the BlException that execute throws has a
	     * ResponseStatusException as its cause, that cause is rethrown so the caller gets the
	     * intended HTTP status; any other BlException passes through unchanged.
	     */
	    private void saveExecutionTask(final IExecutionTaskRequest executionTaskRequest, 
	    												final ExecutionTask executionTask, 
	    												final Job job,
	    												final boolean isNew)
	    										throws BlException {
	    	final boolean newTask = true;
	    	TransactionalOperation operation = new TransactionalOperation(executionTask) {

	    		@Override
	    		protected void doDBOperation() throws BlException, DBException, ResponseStatusException {
	    			// Properties are applied to the work object inside the transaction, so a
	    			// validation failure is raised before create or update is reached.
	    			setExecutionTaskProperties(executionTaskRequest, executionTask, job, newTask);
	    			ExecutionTask localTask;
	    			if (isNew) {
	    				localTask = serviceServiceWrapper.getExecutionTaskService().create((ExecutionTask) getWorkObject());	
	    			} else {
	    				localTask = serviceServiceWrapper.getExecutionTaskService().update((ExecutionTask) getWorkObject());
	    			}
	    			// Schedules are saved against the task returned by create or update, not the
	    			// request-side object, with the request's schedule list.
	    			scheduleService.save(localTask,executionTaskRequest.getSchedules());
	    		} 
	    	};
	    	try {
	    		operation.execute(TransactionType.REQUIRED);
	    	} catch (BlException ble) {
	    		if (ble.getCause() instanceof ResponseStatusException) {
	    			throw (ResponseStatusException)ble.getCause();
	    		} else { 
	    			throw ble;
	    		}
	    	}
	    }
	    
	    
	    /**
	     * When isNew is false, a useJobTargets value that differs from the task's current value is
	     * rejected with 400. Name, description and group change only when supplied.
	     */
	    private void setExecutionTaskGeneralOptions(Job job, IExecutionTaskRequest executionTaskRequest, 
	    		ExecutionTask task,
	    		boolean isNew) throws BlException {
		
		
			if (!isNew && task.isUseJobTargets() != executionTaskRequest.getUseJobTargets().booleanValue())
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, 
				"Cannot update useJobTargets flag for execution Task: " + task.getExecutionTaskId());
			
			if (executionTaskRequest.getName() != null) {
				task.setName(executionTaskRequest.getName());
			}
			if (executionTaskRequest.getDescription() != null) {
				task.setDescription(executionTaskRequest.getDescription());
			}
			
			if (executionTaskRequest.getGroup() != null) {
				// Both the group id and the path go to setJobGroup, with null in its first
				// argument and the task as the object to change.
				jobServiceUtils.setJobGroup(null, task, executionTaskRequest.getGroup().getGroupId(), executionTaskRequest.getGroup().getPath());
			}
			
			// Request targets are applied only when the task does not use the job's own targets.
			if (!task.isUseJobTargets()) {
				jobServiceUtils.setTargets(executionTaskRequest.getTargets(), job, task);
			} 
		} 
	    
	    /**
	     * Maps NotFoundException to 404; other failures propagate unchanged.
	     */
	    private ExecutionTask getExecutionTaskJob(Integer executionTaskId) throws BlRemoteException, BlException {
			try {
				return serviceServiceWrapper.getExecutionTaskService().findById(executionTaskId);
			} catch (NotFoundException e) {
				throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No execution task found with ID: " + executionTaskId);
			}
		}

	    	/**
	    	 * Read path: load the task (404 if it is missing), load the latest job version by the
	    	 * task's job id, then build the reply with the shared response builder.
	    	 */
	    	public IExecutionTaskResponse getExecutionTaskDetails(Integer executionTaskId)
	    			throws BlRemoteException, BlException,SQLException {

	    		ExecutionTask executionTask = getExecutionTaskJob(executionTaskId);
	    		Job job = ServiceService.getInstance().getJobService().findLatestById(executionTask
	    														.getSExecutionTaskJob().getJobId());
	    		return	getExecutionTaskResponse(job,executionTask);
	    	}
	  
	  /**
	   * Confirms the task exists (404 otherwise) before handing it to DeleteServiceUtils; the
	   * response pairs the task id with the status that call returns.
	   */
	  public IDeleteResponse deleteExecutionTask(Integer executionTaskId) throws BlRemoteException, BlException {
			ExecutionTask executionTask = getExecutionTaskJob(executionTaskId);
			
			Boolean deleteStatus = deleteService.deleteExecutionTask(executionTask);
			IDeleteResponse response = new DeleteResponseBean(executionTask.getExecutionTaskId(), deleteStatus);
		
			return response;
		}

		/**
		 * Starts an immediate run through the schedule service, passing the optional notification
		 * URL and approval, and returns only the schedule id it reports.
		 */
		public ExecuteNowResponseBean executeExecutionTask(Integer executionTaskId, INotificationUrl notificationUrl, IApprovalRequest approval)
				throws BlRemoteException, BlException {
            ExecutionTask executionTask = getExecutionTaskJob(executionTaskId);	
		    Integer  scheduleId = scheduleService.scheduleNow(executionTask, notificationUrl, approval);
			return new ExecuteNowResponseBean(scheduleId);
		}

		/**
		 * Lists the tasks for the caller's role. Date filters that are present are validated
		 * first, then the named query runs with the role id plus the filter and paging settings.
		 */
		public IExecutionTaskList getAllExecutionTasks(FilterParams filterParams, PagingParams pagingParams)
				throws BlException {

			if(filterParams.containsFilter(FROM_DATE_CREATED)){
				DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_CREATED).toString());
			}

			if(filterParams.containsFilter(TO_DATE_CREATED)){
				DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_CREATED).toString());
			}

			if(filterParams.containsFilter(FROM_DATE_MODIFIED)){
				DateUtils.validateDate(filterParams.getFilterValue(FROM_DATE_MODIFIED).toString());
			}

			if(filterParams.containsFilter(TO_DATE_MODIFIED)){
				DateUtils.validateDate(filterParams.getFilterValue(TO_DATE_MODIFIED).toString());
			}
			
			SecurityContext securityContext = ServiceManager.getInstance().getSessionService().getCurrentSession().getSecurityContext();
			
			SPrimitiveHashMap params = new SPrimitiveHashMap();
			// The role id comes from the current session's security context.
			params.put(ROLE_ID, securityContext.getRoleId());
			
			List<IExecutionTaskHeader> executionTasks = new ArrayList<>();
			ResultSet rs = null;
			int totalRecords = 0;
			try {
				Query query = new Query("get_all_execution_tasks",params);
				query.setFilterParams(filterParams);
				query.setPagingParams(pagingParams);
				rs = query.execute();
				IExecutionTaskHeader executionTaskHeader = null;
				while (rs.next()) {
					// total_records is read on every row and overwritten each time, so the last
					// row's value is reported, and an empty page reports 0.
					totalRecords = rs.getInt("total_records");
					executionTaskHeader = new ExecutionTaskHeaderBean(rs);
					executionTasks.add(executionTaskHeader);
				}
			} catch (SQLException | IOException e) {
				throw new BlException(e);
			} finally {
				DBServiceImpl.cleanupResources(rs);
			}
			
			return new ExecutionTaskListBean(executionTasks, totalRecords);
		}	
}
