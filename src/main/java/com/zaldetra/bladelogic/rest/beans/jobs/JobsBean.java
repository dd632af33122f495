/*
 * Abstract base for job request and response bodies, holding fields shared by job types: identity,
 * name, group, parallelism, targets, notifications, schedules, ACL, approval and properties. The
 * bean is either filled through setters when a request is read, or built from a server-side Job.
 * In that case the constructor copies the job's own attributes and builds the nested target,
 * notification, property and ACL beans from it. That constructor leaves executeNow, schedules,
 * scheduleId and approval null, so they only carry values set afterwards.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.job.Job;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IJobProperties;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.group.JobGroupBean;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.JobRunNotificationBean;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GeneralScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GenericJobRunNotificationConstraint;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.zaldetra.bladelogic.rest.service.JobServiceUtils;
import com.zaldetra.bladelogic.rest.service.RestAclService;

import java.sql.SQLException;
import java.util.List;

public abstract class JobsBean implements  IJobSReponse,IJobSRequest{

		private IJobId jobId;
		private String name;
		private String description;
		private IJobGroup group;
		private Integer maxParallelTargets;
		private Boolean executionOverride; 
		private IJobTargets targets;
		private IJobRunNotification notification;
		private Boolean executeNow;
		private List<IScheduleBean> schedules;
		private IBlAcl blAcl;
		private Integer scheduleId;
		private IApprovalRequest approval;
		private List<IJobProperties> properties;
		
		public JobsBean(){	}
		
		
		
		/**
		 * Delegates with a null group name, so the group bean is built from the group id alone.
		 */
		public JobsBean(Job job) throws BlException, SQLException{
			this(job,null);
		}

		public JobsBean(Job job,String groupName) throws BlException, SQLException{
			this.jobId = new JobId(Integer.valueOf(job.getJobId()), Integer.valueOf(job.getJobVersionId()));
			this.name = job.getName();
			this.description = job.getDescription();
			// With a group name the group bean gets both the id and the name; without one, it gets
			// only the id.
			if (null == groupName ){
				this.group = new JobGroupBean(Integer.valueOf(job.getGroupId()));
			}else{
				this.group = new JobGroupBean(job.getGroupId(),groupName);
			}
			this.maxParallelTargets = job.getParallelProcs();
			// True when the job has an execution user set and false otherwise; the user itself is
			// not copied into this bean.
			this.executionOverride = job.getExecutionUser() != null;
			// Targets are built from the job's device and device group lists. If either list is
			// null or empty, the matching field of JobTargetsBean stays null. The skip flag is not
			// set here.
			this.targets = new JobTargetsBean(
					job.getSJobDeviceList(),
					job.getSJobDeviceGroupList());
			this.notification = new JobRunNotificationBean(job);
			this.properties = new JobServiceUtils().getProperties(job);
			// The ACL is looked up only when the job has one, so a job without an ACL leaves blAcl
			// null; the object type id is passed along with the ACL id for the lookup.
			if (job.getBlAcl() != null) {
				this.blAcl = new RestAclService().getAclFromId(job.getBlAcl().getBlAclId(), job.getObjectTypeId());
			}
		}
		
		public IJobId getJobId() {
			return jobId;
		}

		public void setJobId(IJobId id) {
			this.jobId = id;
		}

		
		public IJobTargets getTargets() {
			return targets;
		}

		public void setTargets(IJobTargets jobTargets) {
			this.targets = jobTargets;
		}

		/**
		 * Gets the BlAcl for this Object
		 * @return {@link IBlAcl} blAcl
		 */
		public IBlAcl getBlAcl() {
			return blAcl;
		}

		/**
		 * Sets the BlAcl for this Object
		 * Parameter {@link IBlAcl} blAcl
		 */
		public void setBlAcl(IBlAcl blAcl) {
			this.blAcl = blAcl;
		}

		

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public IJobGroup getGroup() {
			return group;
		}

		public void setGroup(IJobGroup group) {
			this.group = group;
		}

		public Integer getMaxParallelTargets() {
			return maxParallelTargets;
		}

		public void setMaxParallelTargets(Integer maxParallelTargets) {
			this.maxParallelTargets = maxParallelTargets;
		}

		public Boolean getExecutionOverride() {
			return executionOverride;
		}

		public void setExecutionOverride(Boolean executionOverride) {
			this.executionOverride = executionOverride;
		}

		/**
		 * Because the annotation sits on the getter, the notification constraint is applied to the
		 * notification value when this bean is validated.
		 */
		@GenericJobRunNotificationConstraint
		public IJobRunNotification getNotification() {
			return notification;
		}

		public void setNotification(IJobRunNotification notification) {
			this.notification = notification;
		}

		public Boolean getExecuteNow() {
			return executeNow;
		}

		public void setExecuteNow(Boolean executeNow) {
			this.executeNow = executeNow;
		}

		/**
		 * The schedule constraint is attached to the getter, so it checks the schedules list when
		 * the bean is validated.
		 */
		@GeneralScheduleConstraint
		public List<IScheduleBean> getSchedules() {
			return schedules;
		}

		public void setSchedules(List<IScheduleBean> schedules) {
			this.schedules = schedules;
		}



		public Integer getScheduleId() {
			return scheduleId;
		}



		public void setScheduleId(Integer scheduleID) {
			this.scheduleId = scheduleID;
		}
		
		public IApprovalRequest getApproval() {
			return this.approval;
		}



		public void setApproval(IApprovalRequest approval) {
			this.approval = approval;
		}
		
		public List<IJobProperties> getProperties() {
			return this.properties;
		}



		public void setProperties(List<IJobProperties> properties) {
			this.properties = properties;
		}


}
