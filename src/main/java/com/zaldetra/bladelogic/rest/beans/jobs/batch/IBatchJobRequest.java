/*
 * Defines the JSON body of a batch job request, written in the listed order with null properties
 * left out and read into BatchJobBean. Only name and group are marked required, and there is no
 * job id property. Member jobs, execute options, targets, notifications, schedules and approval
 * each map to their own interface type.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.batch;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = BatchJobBean.class)
@JsonPropertyOrder({ "name", "description", "group", "member_jobs", "execution_override", "execute_options", "targets", "notifications", "schedules", "execute_now", "approval" })
@ApiModel(value = "Batch Job Request", description = "TSSA batch job request.")
public interface IBatchJobRequest {

	@ApiModelProperty (name = "name", required = true, value = "Name of the job.", example = "TestJob", position = 5)
	@JsonProperty (value = "name", required = true, index = 5)
	String getName();

	@ApiModelProperty (name = "description", value = "Description of the job.", example = "TestJob", position = 10, allowEmptyValue = true)
	@JsonProperty (value = "description", index = 10)
	String getDescription();

	@ApiModelProperty (name = "group", required = true, value = " Specifies the job group details where the new job needs to be created.", position = 15)
	@JsonProperty (value = "group", required = true, index = 15)
	IJobGroup getGroup();

	// member_jobs is read into IMemberJobRequest items, held in a BatchJobBean field apart from
	// its IMemberJob list.
	@ApiModelProperty (name = "member_jobs", value = "List of member jobs.", position = 20)
	@JsonProperty (value = "member_jobs", index = 20)
	public List<IMemberJobRequest> getMemberJobsRequest();

	// On a bean built from a stored job, this is true exactly when the job has an execution user.
	@ApiModelProperty (name = "execution_override", value = "Default : false, This job will always execute as the user and role which schedules the job.", example = "true", position = 25, allowEmptyValue = true)
	@JsonProperty (value = "execution_override", index = 25)
	Boolean getExecutionOverride();

	@ApiModelProperty (name = "execute_options", value = "Batch job execute options details.", position = 25)
	@JsonProperty (value = "execute_options", index = 25)
	public IBatchJobExecuteOptions getExecuteOptions();

	// On a bean built from a stored job, targets is filled only when the job is server-overridden
	// and is absent otherwise.
	@ApiModelProperty (name = "targets", value = "Specifies the servers where this job runs.", position = 30, allowEmptyValue = true)
	@JsonProperty (value = "targets", index = 30)
	public IJobTargets getTargets();

	// BatchJobBean attaches a notification constraint to this getter, so a value read here is
	// subject to that validation.
	@ApiModelProperty (name = "notifications", value = "Specifies options for defining default notifications that are generated when a job completes. If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.", position = 35, allowEmptyValue = true)
	@JsonProperty (value = "notifications", index = 35)
	IJobRunNotification getNotification();

	// Schedules are never filled from a stored job; they come only from input or setSchedules.
	@ApiModelProperty (name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", position = 40, allowEmptyValue=true)
	@JsonProperty (value = "schedules", index = 40)
	List<IScheduleBean> getSchedules();

	// Neither BatchJobBean constructor sets executeNow, so it is present only when input or a
	// setter provides it.
	@ApiModelProperty (name = "execute_now", value = "Default : true, Specifies whether you want to execute the job immediately. Select false if you want to execute the job later at a scheduled time.", example = "true", position = 45, allowEmptyValue=true)
	@JsonProperty (value = "execute_now", index = 45)
	Boolean getExecuteNow();

	// Like executeNow, approval comes only from input or setApproval, never from the converting
	// constructor.
	@ApiModelProperty(name = "approval", value = "Specifies the details of the approval request for execute_now.", position = 50)
	@JsonProperty(value = "approval", index = 50)
	IApprovalRequest getApproval();

	// Setters carry no annotations; Jackson matches each one to its annotated getter by property
	// name, so setMemberJobsRequest receives member_jobs through getMemberJobsRequest.
	void setName(String name);

	void setDescription(String description);

	void setGroup(IJobGroup group);

	void setMemberJobsRequest(List<IMemberJobRequest> memberJobsRequest);

	void setExecutionOverride(Boolean executionOverride);

	void setExecuteOptions(IBatchJobExecuteOptions executeOptions);

	void setTargets(IJobTargets targets);

	void setNotification(IJobRunNotification notification);

	void setSchedules(List<IScheduleBean> schdules);

	void setExecuteNow(Boolean executeNow);

	void setApproval(IApprovalRequest approval);
}
