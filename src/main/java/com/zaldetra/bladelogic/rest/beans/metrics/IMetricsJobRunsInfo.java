/*
 * Describes one job waiting to run, as a model that Jackson writes to JSON and Swagger documents.
 * Each property has a getter that carries its JSON name and a setter beside it, so the type can be
 * both written out and filled from input. Reading JSON into this type yields a
 * MetricsJobRunsInfoBean. The list wrapper IMetricsListJobRunsInfo returns these items under its
 * jobs_waiting property.
 */
package com.zaldetra.bladelogic.rest.beans.metrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL drops only null values. The three String properties (guid, job_name, next_run_time)
 * disappear from the output when they are null. The eight int properties are primitives that
 * cannot be null, so they are always written. The order list and the index on each JsonProperty
 * give the same sequence, with guid first and job_priority_id last.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = MetricsJobRunsInfoBean.class)
@JsonPropertyOrder({"guid", "job_id", "job_version_id", "job_name", "object_type_id", "bl_acl_id", "role_id", "user_id", "schedule_id", "next_run_time", "job_priority_id"})
@ApiModel(value = "Jobs Waiting to run list", description = "List out all jobs waiting to run info placeholder.")
public interface IMetricsJobRunsInfo {

	// The guid travels as an opaque String, and nothing in this type checks its form, length or
	// case.
	@ApiModelProperty(name = "guid", value = "Specifies the guid value of the job.", 
			example = "0x1F9D6438F04F4BE0890DF293C708DC4C", position = 1)
	@JsonProperty(value = "guid", index = 1)
	public String getGuid();
	// Setters carry no annotations of their own. Jackson joins each one to its getter by bean
	// name, so an incoming guid key fills this setter under the same JSON name.
	public void setGuid(String guid);
		
	@ApiModelProperty(name = "job_id", value = "Specififes the job ID.", example = "1", position = 2)
	@JsonProperty(value = "job_id", index = 2)
	public int getJobId();
	public void setJobId(int jobId);
	
	@ApiModelProperty(name = "job_version_id", value = "Specifies the job version ID.", example = "server-name", position = 3)
	@JsonProperty(value = "job_version_id", index = 3)
	public int getJobVersionId();
	public void setJobVersionId(int jobVersionId);
			
	@ApiModelProperty(name = "job_name", value = "Specifies the job name.", example = "NSH Script Job", position = 4)
	@JsonProperty(value = "job_name", index = 4)
	public String getJobName();
	public void setJobName(String jobName);
		
	@ApiModelProperty(name = "object_type_id", value = "Specifies the object type ID.", example = "111", position = 5)
	@JsonProperty(value = "object_type_id", index = 5)
	public int getObjectTypeId();
	public void setObjectTypeId(int objectTypeId);
		
	@ApiModelProperty(name = "bl_acl_id", value = "Specifies the Bl Acl ID.", example = "2000009", position = 6)
	@JsonProperty(value = "bl_acl_id", index = 6)
	public int getBlAclId();
	public void setBlAclId(int blAclId);
		
	@ApiModelProperty(name = "role_id", value = "Specifies the role ID.", example = "1000010", position = 7)
	@JsonProperty(value = "role_id", index = 7)
	public int getRoleId();
	public void setRoleId(int roleId);
		
	@ApiModelProperty(name = "user_id", value = "Specifies the user ID.", example = "1000010", position = 8)
	@JsonProperty(value = "user_id", index = 8)
	public int getUserId();
	public void setUserId(int userId);
			
	@ApiModelProperty(name = "schedule_id", value = "Specifies the schedule ID.", example = "27", position = 9)
	@JsonProperty(value = "schedule_id", index = 9)
	public int getScheduleId();
	public void setScheduleId(int scheduleId);
		
	// next_run_time is a plain String, so Jackson does no date parsing, formatting or time-zone
	// handling at this layer. The text passes through as given.
	@ApiModelProperty(name = "next_run_time", value = "Specifies the next runtime of the job.", example = "2020-06-28 23:42:51.337", position = 10)
	@JsonProperty(value = "next_run_time", index = 10)
	public String getNextRunTime();
	public void setNextRunTime(String nextRunTime);
		
	// Like the other ids, job_priority_id is a primitive int with no null state, so the NON_NULL
	// rule never leaves it out of the output.
	@ApiModelProperty(name = "job_priority_id", value = "Specifies the job priority ID.", example = "3", position = 11)
	@JsonProperty(value = "job_priority_id", index = 11)
	public int getJobPriorityId();
	public void setJobPriorityId(int jobPriorityId);

}
