package com.zaldetra.bladelogic.rest.beans.jobs;

import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.IJobProperties;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.rbac.IBlAcl;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * This is a job as returned by the API. Deserialization builds JobsBean, the same bean the request
 * interfaces use, so one class carries both the request and response fields. Null fields are left
 * out of the JSON, including acl and execute_now_schedule_id when they are unset. id is an IJobId
 * that pairs the job id with its version, unlike the flat Integer id in the job headers. Unlike
 * the base request, targets and properties are readable here. The setters have no annotations and
 * take their JSON names from the matching getters. The required flag on id, name and group
 * documents the contract, but Jackson does not enforce it for setters.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = JobsBean.class)
@ApiModel(value = "Job Response", description = "TSSA Job")
public interface IJobResponse {

	/**
	 * @return id_object
	 */
	@ApiModelProperty(name = "id", required = true, value = "Job Identifier", position = 1)
	@JsonProperty(value = "id", required = true, index = 1)
	public IJobId getJobId();
	
	/**
	 * @param id the id to set
	 */
	public void setJobId(IJobId id);

	/**
	 * @return name
	 */
	@ApiModelProperty(name = "name", required = true, value = "Name of the job.", example = "TestJob", position = 5)
	@JsonProperty(value = "name", required = true, index = 5)
	public String getName();

	/**
	 * @return description
	 */
	@ApiModelProperty(name = "description", value = "Description of the job.", example = "TestJob", position = 10, allowEmptyValue = true)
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
			+ " If a decimal number is provided, then the nearest integer which is less than or equal to the number is considered.", position = 20, allowEmptyValue = true)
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
	 * @return target
	 */
	@ApiModelProperty(name = "targets", value = "Specifies the servers where this job runs.", position = 30, allowEmptyValue = true)
	@JsonProperty(value = "targets", index = 30)
	public IJobTargets getTargets();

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
	 * @return jobproperties
	 */
	@ApiModelProperty(name = "properties", value = "Specifies all the properties for the job.", position = 36, allowEmptyValue = true)
	@JsonProperty(value = "properties", index = 36)
	public List<IJobProperties> getProperties();

	/**
	 * @return scheduleId
	 */
	@ApiModelProperty(name = "execute_now_schedule_id", value = "Specifies the schedule ID for execute now.", position = 47)
	@JsonProperty(value = "execute_now_schedule_id", index = 47)
	public Integer getScheduleId();

	/**
	 * @return RBAC Access Control List
	 */
	@ApiModelProperty(name = "acl", value = "RBAC Access Control List", position = 50)
	@JsonProperty(value = "acl", index = 50)
	public IBlAcl getBlAcl();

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
	 * @param targets the targets to set
	 */
	public void setTargets(IJobTargets targets);

	/**
	 * @param notification the notification to set
	 */
	public void setNotification(IJobRunNotification notification);

	/**
	 * @param blAcl the RBAC access control list to set
	 */
	public void setBlAcl(IBlAcl blAcl);
	
	/**
	 * @param properties the job properties to set
	 */
	public void setProperties(List<IJobProperties> properties);
	
	/**
	 * @param scheduleId the execute now schedule ID to set
	 */
	public void setScheduleId(Integer scheduleId);

}
