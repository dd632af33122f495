/*
 * Describes the body of a request that creates a job: its name, description, job group, parallel
 * target limit, execution override, default notifications, whether to run it at once, and an
 * approval for that run. Jackson reads any such body into JobsBean, the class that also backs
 * IJobResponse, IJobSReponse, IJobTRequest and IJobSRequest, and fills it through the setters
 * declared here. IJobTRequest extends this type with targets, and IJobSRequest extends that one
 * with schedules, so a full create request uses the most derived of the three. Numbers and flags
 * are wrapper types, so each may be null, and null members are left out on output. Each index sets
 * a property's place in the JSON, and each position sets its place in the API model.
 */
package com.zaldetra.bladelogic.rest.beans.jobs;

import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * targets is listed in the order even though only IJobTRequest declares it, so this list gives one
 * order for this type and for the subtypes built on it. execute_now and approval come last.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobsBean.class)
@JsonPropertyOrder({ "name", "description", "group", "max_parallel_targets", "execution_override", "targets",
		"notifications", "execute_now", "approval" })
@ApiModel(value = "Job Request", description = "TSSA Job")
public interface IJobRequest {

	/**
	 * @return name
	 */
	@ApiModelProperty(name = "name", required = true, value = "Name of the job.", example = "TSSAJob", position = 5)
	@JsonProperty(value = "name", required = true, index = 5)
	public String getName();

	/**
	 * @return description
	 */
	@ApiModelProperty(name = "description", value = "Description of the job.", example = "TSSA Job", position = 10, allowEmptyValue = true)
	@JsonProperty(value = "description", index = 10)
	public String getDescription();

	/**
	 * @return group
	 */
	@ApiModelProperty(name = "group", required = true, value = " Specifies the job group details where the new job"
			+ " needs to be created.", position = 15)
	@JsonProperty(value = "group", required = true, index = 15)
	public IJobGroup getGroup();

	/**
	 * @return maxParallelTargets
	 */
	@ApiModelProperty(name = "max_parallel_targets", value = "Default : 0, Specifies the number of target servers to process in parallel. Specify 0 "
			+ "to run the job in parallel on as many target servers as possible."
			+ " If a decimal number is provided, then the nearest integer which is less than or equal to the number is considered. "
  + "Specify negative value or not having this attribute as part of payload will use the value of property GlobalDefaultJobParallelism from blasadmin.", position = 20, allowEmptyValue = true)
	@JsonProperty(value = "max_parallel_targets", index = 20)
	public Integer getMaxParallelTargets();

	/**
	 * @return executionOverride
	 */
	@ApiModelProperty(name = "execution_override", value = "Default : false, This job will always execute as the user"
			+ " and role which schedules the job.", example = "true", position = 25, allowEmptyValue = true)
	@JsonProperty(value = "execution_override", index = 25)
	public Boolean getExecutionOverride();

	/**
	 * @return notification
	 */
	@ApiModelProperty(name = "notifications", value = "Specifies options for defining default notifications that are "
			+ "generated when a job completes. If you have set up notifications for a"
			+ " particular scheduled job, those notifications are generated instead of "
			+ "default notifications.", position = 35, allowEmptyValue = true)
	@JsonProperty(value = "notifications", index = 35)
	public IJobRunNotification getNotification();

	/**
	 * @return executeNow
	 */
	@ApiModelProperty(name = "execute_now", value = "Default : false, Specifies whether you want to execute "
			+ "the job immediately. Select false if you want to execute the job"
			+ " later at a scheduled time.", example = "false", position = 40, allowEmptyValue = true)
	@JsonProperty(value = "execute_now", index = 40)
	public Boolean getExecuteNow();
	
	/**
	 * @return approvalRequest
	 */
	@ApiModelProperty(name = "approval", value = "Specifies the details of the approval request for execute_now.", position = 41)
	@JsonProperty(value = "approval", index = 41)
	public IApprovalRequest getApproval();

	// Sits apart from the other setters but works like them: Jackson calls it on JobsBean when
	// approval is present in the JSON.
	public void setApproval(IApprovalRequest approvalRequest);
	
	/**
	 * @param name the name to set
	 */
	public void setName(String name);

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description);

	/**
	 * @param group the group to set
	 */
	public void setGroup(IJobGroup group);

	/**
	 * @param maxParallelTargets the maxParallelTargets to set
	 */
	public void setMaxParallelTargets(Integer maxParallelTargets);

	/**
	 * @param executionOverride the executionOverride to set
	 */
	public void setExecutionOverride(Boolean executionOverride);

	/**
	 * @param notification the notification to set
	 */
	public void setNotification(IJobRunNotification notification);

	/**
	 * @param executeNow the executeNow to set
	 */
	public void setExecuteNow(Boolean executeNow);

}
