/*
 * Declares the JSON and Swagger contract for a batch job as the REST layer returns it, with a
 * getter and a matching setter for each property. Jackson turns any value typed as this interface
 * into a BatchJobBean. On output it drops properties whose value is null, so optional parts such
 * as description or schedules disappear when unset. JSON key order follows the class-level
 * @JsonPropertyOrder list, while Swagger ordering uses each getter's position value.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Response bean of batch job.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BatchJobBean.class)
@JsonPropertyOrder({ "id", "name", "description", "group", "members", "execution_override", "execute_options",
		"is_job_targets", "targets", "notifications", "schedules", "execute_now_schedule_id", "approval", "acl" })
@ApiModel(value = "Batch Job Response", description = "TSSA batch job response.")
public interface IBatchJobResponse {

	// Marked required in both the Swagger and the Jackson annotation. The JSON key is "id" even
	// though the getter is getJobId, so renaming the Java method leaves the wire format unchanged.
	@ApiModelProperty(name = "id", required = true, position = 1, value = "Job Identifier")
	@JsonProperty(value = "id", index = 1, required = true)
	public IJobId getJobId();

	// The JSON key is fixed by @JsonProperty, so "name" stays the same even if the Java accessor
	// changes.
	@ApiModelProperty(name = "name", required = true, position = 5, value = "Name of the job.", example = "TestJob")
	@JsonProperty(value = "name", index = 5, required = true)
	public String getName();

	@ApiModelProperty(name = "description", required = false, position = 10, allowEmptyValue = true, value = "Description of the job.", example = "TestJob")
	@JsonProperty(value = "description", index = 10)
	public String getDescription();

	// The group is a nested bean object, not a plain name or ID, and it is marked required like id
	// and name.
	@ApiModelProperty(name = "group", required = true, position = 15, value = " Specifies the job group details where the new job needs to be created.")
	@JsonProperty(value = "group", index = 15, required = true)
	public IJobGroup getGroup();

	// Serialized under "members". Each element follows IMemberJob, so an entry carries id, name,
	// sequence_id, path and type, each only when it is non-null.
	@ApiModelProperty(name = "members", position = 20, value = "List of member jobs.")
	@JsonProperty(value = "members", index = 20)
	public List<IMemberJob> getMemberJobs();

	// Declared as Boolean rather than boolean, so an unset value stays null and is left out of the
	// JSON instead of appearing as false.
	@ApiModelProperty(name = "execution_override", required = false, position = 25, allowEmptyValue = true, value = "Default : false, This job will always execute as the user and role which schedules the job.", example = "true")
	@JsonProperty(value = "execution_override", index = 25)
	public Boolean getExecutionOverride();

	// Uses the same position and index value, 25, as execution_override. The JSON order between
	// the two therefore comes from the class-level @JsonPropertyOrder list, which puts
	// execute_options second.
	@ApiModelProperty(name = "execute_options", required = false, position = 25, value = "Batch job execute options details.")
	@JsonProperty(value = "execute_options", index = 25)
	public IBatchJobExecuteOptions getExecuteOptions();

	// The Java name and the JSON name differ: getIsServerOverridden and setIsServerOverridden are
	// exposed as is_job_targets, so code that works from JSON keys must use that name.
	@ApiModelProperty(name = "is_job_targets", position = 26, value = "True, if server group or groups are job targets for all jobs. False, if server group or groups are member jobs targets.")
	@JsonProperty(value = "is_job_targets", index = 26)
	public Boolean getIsServerOverridden();

	@ApiModelProperty(name = "targets", required = false, position = 30, allowEmptyValue = true, value = "Specifies the servers where this job runs.")
	@JsonProperty(value = "targets", index = 30)
	public IJobTargets getTargets();

	// A single notification object, serialized under the plural key "notifications".
	@ApiModelProperty(name = "notifications", required = false, position = 35, allowEmptyValue = true, value = "Specifies options for defining default notifications that are generated when a job completes. If you "
			+ "have set up notifications for a particular scheduled job, those notifications are generated "
			+ "instead of default notifications.")
	@JsonProperty(value = "notifications", index = 35)
	public IJobRunNotification getNotification();

	@ApiModelProperty(name = "schedules", required = false, position = 40, allowEmptyValue = true, value = "Specifies the date and time when the job or phase of a job should run.")
	@JsonProperty(value = "schedules", index = 40)
	public List<IScheduleBean> getSchedules();

	// getScheduleId maps to execute_now_schedule_id, one Integer for the execute-now run, kept
	// apart from the schedules list above.
	@ApiModelProperty(name = "execute_now_schedule_id", required = false, position = 45, value = "Specifies the schedule ID for execute now.")
	@JsonProperty(value = "execute_now_schedule_id", index = 45)
	public Integer getScheduleId();

	@ApiModelProperty(name = "approval", required = false, position = 50, value = "Specifies the details of the approval request for execute_now.")
	@JsonProperty(value = "approval", index = 50)
	public IApprovalRequest getApproval();

	// The setters have no Jackson or Swagger annotations. Jackson pairs each one with its getter
	// by Java property name, so the JSON key comes from the getter's @JsonProperty.
	public void setApproval(IApprovalRequest approval);

	@ApiModelProperty(name = "acl", required = false, position = 55, value = "RBAC Access Control List")
	@JsonProperty(value = "acl", index = 55)
	public IBlAcl getBlAcl();

	public void setJobId(IJobId jobId);

	public void setName(String name);

	public void setDescription(String description);

	public void setGroup(IJobGroup group);

	public void setMemberJobs(List<IMemberJob> memberJobs);

	public void setExecutionOverride(Boolean executionOverride);

	public void setExecuteOptions(IBatchJobExecuteOptions executeOptions);

	public void setTargets(IJobTargets targets);

	public void setNotification(IJobRunNotification notification);

	public void setSchedules(List<IScheduleBean> schedules);

	public void setBlAcl(IBlAcl blAcl);

	public void setScheduleId(Integer scheduleId);

	public void setIsServerOverridden(Boolean isServerOverridden);
}
