/*
 * Carries an execution task in three roles: as the create and update request payloads, and as the
 * response built from the platform's ExecutionTask model. The model constructor resolves the job's
 * qualified name, turns the task's target devices and device groups into server and server-group
 * beans, and looks up the ACL. The copy constructor takes over only the editable fields of an
 * update request. Apart from the constructors, every method reads or writes one field with no
 * checks.
 */
package com.zaldetra.bladelogic.rest.beans.executiontasks;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.base.SExecutionTaskDevice;
import com.bladelogic.om.infra.model.base.SExecutionTaskDeviceGroup;
import com.bladelogic.om.infra.model.executiontask.ExecutionTask;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.Job;
import com.zaldetra.bladelogic.rest.beans.group.GroupBeanFactory;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.IServerGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IExecutionJobObjectHeader;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.JobOjectHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobTargetsBean;
import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IProperties;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamNameValue;
import com.zaldetra.bladelogic.rest.beans.jobs.nshscript.INSHScriptJobParamValue;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GeneralScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IExecutionTaskScheduleBean;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.servers.ServerBean;
import com.zaldetra.bladelogic.rest.service.RestAclService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ExecutionTasksBean implements IExecutionTaskRequest, IExecutionTaskResponse, IExecutionTaskUpdateRequest {

	private String name;
	private String description;
	private IJobGroup group;
	/**
	 * Defaults to false, so a request that omits the flag does not use job targets; the model
	 * constructor replaces it with the task's own setting.
	 */
	private Boolean useJobTargets = false;
	private IJobTargets targets;
	private List<IExecutionTaskScheduleBean> schedules;
	private IExecutionJobObjectHeader jobHeader;
	private List<INSHScriptJobParamValue> nshScriptParameters;
	/**
	 * Unlike the two flags initialised to false, this flag and overrideBlPackageProperties have no
	 * default and stay null until set.
	 */
	private Boolean overridedScriptParam;
	private List<INSHScriptJobParamNameValue> nshScriptParamDetails;
	private IBlAcl blAcl;
	private Integer execTaskId;
	/**
	 * Starts as false, but the copy constructor overwrites it with the source's value, which may
	 * be null.
	 */
	private Boolean overrideJobProperties = false;
	private List<IProperties> jobProperties;
	private Boolean overrideBlPackageProperties;
	private List<IProperties> blPackageProperties;

	/**
	 * Leaves every field at its declared default so that values can be filled in through the
	 * setters.
	 */
	public ExecutionTasksBean() {

	}

	/**
	 * Copies the name, description, group, the three override flags with their lists, and the
	 * schedules. Targets, job, useJobTargets, ACL and task id are not copied, so useJobTargets
	 * keeps its false default and the others stay null.
	 */
	public ExecutionTasksBean(IExecutionTaskUpdateRequest executionTask) {
		this.setName(executionTask.getName());
		this.setDescription(executionTask.getDescription());
		this.setGroup(executionTask.getGroup());
		this.setIsOverriddenJobProperties(executionTask.getIsOverriddenJobProperties());
		this.setOverriddenJobProperties(executionTask.getOverriddenJobProperties());
		this.setIsOverriddenScriptParams(executionTask.getIsOverriddenScriptParams());
		this.setOverriddenNSHScriptParameters(executionTask.getOverriddenNSHScriptParameters());
		this.setIsOverriddenBLPackageJobProperties(executionTask.getIsOverriddenBLPackageJobProperties());
		this.setOverriddenBLPackageJobProperties(executionTask.getOverriddenBLPackageJobProperties());

		this.setSchedules(executionTask.getSchedules());
	}

	/**
	 * The job header id comes from the task's job link, while the qualified name comes from
	 * execJob, so the caller must pass the job the task points to. groupName is used as given for
	 * the task's group.
	 */
	public ExecutionTasksBean(ExecutionTask executionTask, Job execJob, String groupName)
			throws BlException, SQLException {
		this.execTaskId = executionTask.getExecutionTaskId();
		this.name = executionTask.getName();
		this.description = executionTask.getDescription();

		this.group = new JobGroupBean(executionTask.getGroupId(), groupName);

		// qualified job name: the job's group path followed by the job name
		String jobQualifiedName = GroupFactory.getInstance().getQualifiedGroupName(5005, execJob.getGroupId());
		jobQualifiedName += "/" + execJob.getName();
		this.jobHeader = new JobOjectHeaderBean(executionTask.getSExecutionTaskJob().getJobId(), jobQualifiedName);

		this.useJobTargets = executionTask.isUseJobTargets();

		// A targets bean is always created, even when the task has no devices or device groups.
		this.targets = new JobTargetsBean();
		List<SExecutionTaskDevice> sExecutionTaskDeviceList = executionTask.getSExecutionTaskDeviceList();
		List<SExecutionTaskDeviceGroup> sExecutionTaskDeviceGroupList =executionTask.getSExecutionTaskDeviceGroupList();

		List<IServerIdentifier> servers = null;
		List<IServerGroup> serverGroups = null;

		// A null or empty device list skips setServers, so the targets bean keeps whatever server
		// list it starts with instead of getting an empty one.
		if (sExecutionTaskDeviceList != null && sExecutionTaskDeviceList.size() > 0) {
			servers = new ArrayList<IServerIdentifier>();
			for (SExecutionTaskDevice jobDevice : sExecutionTaskDeviceList) {
				servers.add(new ServerBean(jobDevice));
			}
			targets.setServers(servers);
		}

		if (sExecutionTaskDeviceGroupList != null && sExecutionTaskDeviceGroupList.size() > 0) {
			serverGroups = new ArrayList<IServerGroup>();
			for (SExecutionTaskDeviceGroup jobDeviceGroup : sExecutionTaskDeviceGroupList) {
				// Each device group is looked up to learn its type, which decides the bean class
				// GroupBeanFactory builds. The cast throws ClassCastException if that class is not
				// an IServerGroup.
				Group serverGroup = GroupFactory.getInstance().findById(jobDeviceGroup.getGroupId());
				serverGroups.add(
						(IServerGroup) GroupBeanFactory.buildGroupBean(serverGroup.getType(), jobDeviceGroup.getGroupId()));
			}
			targets.setServerGroups(serverGroups);
		}

		// A task without an ACL leaves blAcl null; otherwise the ACL is rebuilt from its id and
		// the task's object type.
		if (executionTask.getBlAcl() != null) {
			this.blAcl = new RestAclService().getAclFromId(executionTask.getBlAcl().getBlAclId(), executionTask.getObjectTypeId());
		}
	}

	@Override
	public IJobTargets getTargets() {
		return targets;
	}

	@Override
	public void setTargets(IJobTargets jobTargets) {
		this.targets = jobTargets;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public IJobGroup getGroup() {
		return this.group;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;
	}

	@Override
	public IExecutionJobObjectHeader getJob() {
		return this.jobHeader;
	}

	@Override
	public Boolean getUseJobTargets() {
		return useJobTargets;
	}

	@Override
	public void setUseJobTargets(Boolean useJobTargets) {
		this.useJobTargets = useJobTargets;
	}

	/**
	 * The schedule constraint sits on this getter, so validation checks the list that it returns.
	 */
	@Override
	@GeneralScheduleConstraint
	public List<IExecutionTaskScheduleBean> getSchedules() {
		return this.schedules;
	}

	@Override
	public void setSchedules(List<IExecutionTaskScheduleBean> schedules) {
		this.schedules = schedules;
	}


	@Override
	public List<INSHScriptJobParamValue> getOverriddenNSHScriptParameters() {
		return this.nshScriptParameters;
	}

	@Override
	public void setJob(IExecutionJobObjectHeader jobObjectHeader) {
		this.jobHeader = jobObjectHeader;

	}

	@Override
	public void setOverriddenNSHScriptParameters(List<INSHScriptJobParamValue> nshScriptParameterValue) {
		this.nshScriptParameters = nshScriptParameterValue;

	}

	@Override
	public Boolean getIsOverriddenScriptParams() {
		return this.overridedScriptParam;
	}

	@Override
	public void setIsOverriddenScriptParams(Boolean overrideScripParam) {
		this.overridedScriptParam = overrideScripParam;

	}

	/**
	 * These name-value details are held apart from the parameter values and are not filled by any
	 * constructor here.
	 */
	@Override
	public List<INSHScriptJobParamNameValue> getOverriddenNSHScriptParameterNameValues() {
		return this.nshScriptParamDetails;
	}

	@Override
	public void setOverriddenNSHScriptParameterNameValues(List<INSHScriptJobParamNameValue> nshScriptParameterNameValues) {
		this.nshScriptParamDetails = nshScriptParameterNameValues;

	}

	@Override
	public IBlAcl getBlAcl() {
		return this.blAcl;
	}

	@Override
	public void setBlAcl(IBlAcl blAcl) {
		this.blAcl = blAcl;
	}

	@Override
	public Boolean getIsOverriddenJobProperties() {
		return overrideJobProperties;
	}

	@Override
	public List<IProperties> getOverriddenJobProperties() {
		return jobProperties;
	}

	@Override
	public void setIsOverriddenJobProperties(Boolean overrideProperties) {
		this.overrideJobProperties = overrideProperties;

	}

	@Override
	public void setOverriddenJobProperties(List<IProperties> properties) {
		this.jobProperties = properties;
	}

	@Override
	public Boolean getIsOverriddenBLPackageJobProperties() {
		return overrideBlPackageProperties;
	}

	@Override
	public List<IProperties> getOverriddenBLPackageJobProperties() {
		return this.blPackageProperties;
	}

	@Override
	public void setIsOverriddenBLPackageJobProperties(Boolean overrideBLPackageProperties) {
		this.overrideBlPackageProperties = overrideBLPackageProperties;
	}

	@Override
	public void setOverriddenBLPackageJobProperties(List<IProperties> properties) {
		this.blPackageProperties = properties;
	}

	@Override
	public Integer getExecutionTaskId() {
		return execTaskId;
	}

	@Override
	public void setExecutionTaskId(Integer execTaskId) {
		this.execTaskId = execTaskId;

	}

}
