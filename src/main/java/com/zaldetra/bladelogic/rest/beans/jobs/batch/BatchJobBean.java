/*
 * Holds one batch job both as a request body and as a returned object. Jackson builds it through
 * the no-argument constructor and setters, because IBatchJobRequest points deserialization here.
 * Server code fills it from a BatchJob through the converting constructors. That path copies name
 * and description, wraps the job id and version in a JobId, and builds the group, execute options
 * and notification beans from the same job. It fills targets and the ACL only when the job carries
 * them, and leaves the member lists, schedules, executeNow, scheduleId and approval null for the
 * caller to set.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.batch.BatchJob;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.JobRunNotificationBean;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.jobs.JobTargetsBean;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GeneralScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GenericJobRunNotificationConstraint;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.service.RestAclService;

import java.sql.SQLException;
import java.util.List;

public class BatchJobBean implements IBatchJobResponse, IBatchJobRequest {

	/**
	 * Filled from the BatchJob id and version; IBatchJobRequest has no property for it, so a
	 * deserialized request leaves it null.
	 */
	private IJobId jobId;
	private String name;
	private String description;
	private IJobGroup group;
	/**
	 * Two separate member lists: members is reached only through getMemberJobs/setMemberJobs, and
	 * membersRequest is what a request's member_jobs fills. Neither constructor sets either one,
	 * and setting one leaves the other unchanged.
	 */
	private List<IMemberJob> members;
	private List<IMemberJobRequest> membersRequest;
	private Boolean executionOverride;
	private IBatchJobExecuteOptions executeOptions;
	private IJobTargets targets;
	private IJobRunNotification notification;
	private Boolean executeNow;
	private List<IScheduleBean> schedules;
	private IBlAcl blAcl;
	/**
	 * Set only through setScheduleId; no constructor reads a schedule from the job.
	 */
	private Integer scheduleId;
	private IApprovalRequest approval;
	/**
	 * Copied from the job and used by the converting constructor to decide whether targets is
	 * built.
	 */
	private Boolean isServerOverridden;

	public BatchJobBean() {
	}

	/**
	 * Delegates with a null group name, so the group bean is built from the group id alone.
	 */
	public BatchJobBean(BatchJob job) throws BlException, SQLException {
		this(job, null);
	}

	/**
	 * Throws BlException or SQLException from the nested bean constructors or the ACL lookup, in
	 * which case no bean is returned.
	 */
	public BatchJobBean(BatchJob job, String groupName) throws BlException, SQLException {
		this.jobId = new JobId(job.getJobId(), job.getJobVersionId());
		this.name = job.getName();
		this.description = job.getDescription();
		// With a name such as "Patching", the group bean gets both id and name; with null it gets
		// only the id.
		if (null == groupName) {
			this.group = new JobGroupBean(job.getGroupId());
		} else {
			this.group = new JobGroupBean(job.getGroupId(), groupName);
		}
		// Derives the execute_jobs value from the job's by-stage and parallel flags; see
		// BatchJobExecuteOptionsBean.
		this.executeOptions = new BatchJobExecuteOptionsBean(job);
                // Never null on this path: true when the job has an execution user, false when it
                // has none.
                this.executionOverride = ((job.getExecutionUser() != null) ? true : false);
                this.isServerOverridden = job.isServerOverridden();
                // Targets are built from the job's device and device-group lists only for a
                // server-overridden job; otherwise targets stays null.
                if(isServerOverridden)
                     this.targets = new JobTargetsBean(job.getSJobDeviceList(), job.getSJobDeviceGroupList());
                this.notification = new JobRunNotificationBean(job);
                // Resolves the ACL by its id and the job's object type through RestAclService; a
                // job with no ACL leaves blAcl null.
                if (job.getBlAcl() != null)
                        this.blAcl = new RestAclService().getAclFromId(job.getBlAcl().getBlAclId(), job.getObjectTypeId());
	}

	@Override
	public IJobId getJobId() {
		return jobId;
	}


	@Override
	public void setJobId(IJobId id) {
            this.jobId = id;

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
	public IBlAcl getBlAcl() {
		return this.blAcl;
	}

	@Override
	public void setBlAcl(IBlAcl blAcl) {
		this.blAcl = blAcl;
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
		return group;
	}

	@Override
	public void setGroup(IJobGroup group) {
		this.group = group;

	}

	@Override
	public Boolean getExecutionOverride() {
		return executionOverride;
	}

	@Override
	public void setExecutionOverride(Boolean executionOverride) {
		this.executionOverride = executionOverride;
	}

	/**
	 * The constraint sits on the getter, so it applies to the notification held here whenever bean
	 * validation checks this object.
	 */
	@Override
	@GenericJobRunNotificationConstraint
	public IJobRunNotification getNotification() {
		return notification;
	}

	@Override
	public void setNotification(IJobRunNotification notification) {
		this.notification = notification;

	}

	@Override
	public Boolean getExecuteNow() {
		return executeNow;

	}

	@Override
	public void setExecuteNow(Boolean executeNow) {
		this.executeNow = executeNow;
	}

	/**
	 * As with notifications, the schedule constraint applies to the list returned here, including
	 * a null list.
	 */
	@Override
	@GeneralScheduleConstraint
	public List<IScheduleBean> getSchedules() {
		return schedules;
	}

	@Override
	public void setSchedules(List<IScheduleBean> schedules) {
		this.schedules = schedules;
	}

	@Override
	public Integer getScheduleId() {
		return scheduleId;
	}

	@Override
	public void setScheduleId(Integer scheduleID) {
		this.scheduleId = scheduleID;

	}

	@Override
	public IApprovalRequest getApproval() {

		return this.approval;
	}

	@Override
	public void setApproval(IApprovalRequest approval) {
		this.approval = approval;
	}

	/**
	 * Returns the IMemberJob list, not the request list that getMemberJobsRequest returns.
	 */
	@Override
	public List<IMemberJob> getMemberJobs() {

		return this.members;
	}

	@Override
	public void setMemberJobs(List<IMemberJob> members) {
		this.members = members;
	}

	@Override
	public IBatchJobExecuteOptions getExecuteOptions() {
		return this.executeOptions;
	}

	@Override
	public void setExecuteOptions(IBatchJobExecuteOptions executeOptions) {
		this.executeOptions = executeOptions;
	}

	@Override
	public List<IMemberJobRequest> getMemberJobsRequest() {
		return this.membersRequest;
	}

	@Override
	public void setMemberJobsRequest(List<IMemberJobRequest> membersRequest) {
		this.membersRequest = membersRequest;
	}

	@Override
	public Boolean getIsServerOverridden() {
		return this.isServerOverridden;
	}

	@Override
	public void setIsServerOverridden(Boolean isServerOverridden) {
		this.isServerOverridden = isServerOverridden;
	}


}
