/*
 * Defines the JSON body for creating a patching job: name, description, job group, catalog,
 * parallelism, execution override, analysis and remediation options, targets, notifications,
 * execute-now flag, schedules and approval. Jackson reads incoming JSON into PatchingJobBean, and
 * on output it drops null properties and orders the rest by JsonPropertyOrder and each getter's
 * index. All annotations sit on the getters, and the plain setters are gathered at the end.
 * Approval alone has its setter beside its getter, and execute_now has a getter but no setter
 * here; IPatchingJobCreateRequest supplies that setter.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.zaldetra.bladelogic.rest.beans.group.IDepotGroup;
import com.zaldetra.bladelogic.rest.beans.group.IJobGroup;
import com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IJobRunNotification;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobTargets;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchAnalysisOptions;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IPatchRemediationArtifacts;
import com.zaldetra.bladelogic.rest.beans.schedules.IApprovalRequest;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchingJobBean.class)
@JsonPropertyOrder({"id", "name", "description", "group", "catalog", "max_parallel_targets", "execution_override", "analysis", "remediation", "targets", "notifications", "schedules", "approval"})
@ApiModel(value = "Patching Job Request", description = "Information about\u00a0creating a patching job with specific requirements." )
public interface IPatchingJobRequest {
	
	// Only name, group and catalog are required in both Swagger and Jackson metadata; every other
	// property here may be left out of the request.
	@ApiModelProperty(name = "name", required = true, value = "Name of the patching job.", example = "WindowsPatchingJob", position = 2)
	@JsonProperty(value = "name", required = true, index = 2)
	public String getName();
	
	// allowEmptyValue lets Swagger accept an empty description; a null description is omitted on
	// output.
	@ApiModelProperty(name = "description", value = "Description of the patching job.", example ="Windows Patching Job", position = 3, allowEmptyValue = true)
	@JsonProperty(value = "description", index = 3)
	public String getDescription();

	@ApiModelProperty(name = "group", required = true, value = " Specifies the job group details where the new job needs to be created.", position = 4)
	@JsonProperty(value = "group", required = true, index = 4)
	public IJobGroup getGroup();
	
	@ApiModelProperty(name = "catalog", required = true, value = "Specifies the catalog details for which the new job needs to be created.", position = 5)
	@JsonProperty(value = "catalog", required = true, index = 5)
	public IDepotGroup getCatalog();

	// Integer, so an absent value stays null and is not treated as 0. Per the Swagger text, 0
	// means as many targets as possible, and a negative or absent value falls back to
	// GlobalDefaultJobParallelism. A decimal such as 2.7 is taken as 2.
	@ApiModelProperty(name = "max_parallel_targets", value = "Default : 0, Specifies the number of target servers to process in parallel. "
			+ "Specify 0 to run the job in parallel on as many target servers as possible. "
			+ "If a decimal number is provided, then the nearest integer which is less than or equal to the number is considered. "
			+ "Specify negative value or not having this attribute as part of payload will use the value of property GlobalDefaultJobParallelism from blasadmin.", 
			position = 6, allowEmptyValue = true)
	@JsonProperty(value = "max_parallel_targets", index = 6)
	public Integer getMaxParallelTargets();

	// The Swagger text gives false as the default, but the type is the Boolean wrapper, so an
	// omitted value arrives as null and any default must be applied by the code that reads it.
	@ApiModelProperty(name = "execution_override", value = "Default : false, This job will always execute as the user and role which schedules the job.", 
			example = "true", position = 7, allowEmptyValue = true)
	@JsonProperty(value = "execution_override", index = 7)
	public Boolean getExecutionOverride();

	
	// Analysis and remediation options are separate objects; per the remediation Swagger text,
	// remediation options apply once analysis completes.
	@ApiModelProperty(name = "analysis", required = false, value = "Specifies the different patch analysis options.", position = 8, allowEmptyValue = true)
	@JsonProperty(value = "analysis", required = false, index = 8)
	public IPatchAnalysisOptions getAnalysisOptions();


	
	@ApiModelProperty(name = "remediation", value = "Specifies the patch remediation options used to remediate on completion of analysis", 
			position = 9, allowEmptyValue = true)
	@JsonProperty(value = "remediation", index = 9)
	public IPatchRemediationArtifacts getRemediationJobOptions();

	
	// Optional here, so a job can be defined without target servers; a null value is left out of
	// the JSON.
	@ApiModelProperty(name = "targets", value = "Specifies the servers where this job runs.", position = 10, allowEmptyValue = true)
	@JsonProperty(value = "targets", index = 10)
	public IJobTargets getTargets();


	
	// The singular getter name getNotification maps to the plural JSON key notifications; per the
	// Swagger text, notifications set on a particular scheduled job replace these defaults.
	@ApiModelProperty(name = "notifications", value = "Specifies options for defining default notifications that are generated when a job completes. "
			+ "If you have set up notifications for a particular scheduled job, those notifications are generated instead of default notifications.", 
			position = 11, allowEmptyValue = true)
	@JsonProperty(value = "notifications", index = 11)
	public IJobRunNotification getNotification();


	// The Swagger text documents a default of true; since this type declares no setter for
	// execute_now, it can only be set through a subtype such as IPatchingJobCreateRequest.
	@ApiModelProperty(name = "execute_now", value = "Default : true, Specifies whether you want to execute the job immediately. "
			+ "Select false if you want to execute the job later at a scheduled time.", example = "true", position = 12, allowEmptyValue = true)
	@JsonProperty(value = "execute_now", index = 12)
	public Boolean getExecuteNow();

	
	// A list, so one job can carry several schedules; a null list is left out, while an empty one
	// is written as [].
	@ApiModelProperty(name = "schedules", value = "Specifies the date and time when the job or phase of a job should run.", 
			position = 13, allowEmptyValue = true)
	@JsonProperty(value = "schedules", index = 13)
	public List<IScheduleBean> getSchedules();


	// Its Swagger text ties approval to execute_now; index 14 puts it last in the listed order,
	// after schedules at 13.
	@ApiModelProperty(name = "approval", value = "Specifies the details of the approval request for execute_now.", position = 14)
	@JsonProperty(value = "approval", index = 14)
	public IApprovalRequest getApproval();
	public void setApproval(IApprovalRequest approval);
	

	// Each setter pairs with the getter of the same bean name, for example setAnalysisOptions with
	// getAnalysisOptions for the analysis key, since only the getters name the JSON keys.
	public void setName(String name);
	public void setDescription(String description);
	public void setGroup(IJobGroup group);
	public void setCatalog(IDepotGroup catalog);
	public void setMaxParallelTargets(Integer maxParallelTargets);
	public void setExecutionOverride(Boolean executionOverride);
	public void setAnalysisOptions(IPatchAnalysisOptions analysisOptions) ;
	public void setRemediationJobOptions(IPatchRemediationArtifacts remediationJobOptions);
	public void setTargets(IJobTargets targets);
	// Singular like its getter; it fills the notifications key.
	public void setNotification(IJobRunNotification notification);
	public void setSchedules(List<IScheduleBean> schedules);
}
