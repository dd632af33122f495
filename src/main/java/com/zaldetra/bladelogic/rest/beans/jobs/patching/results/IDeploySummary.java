/*
 * Describes the per-target state counts of one patch deploy job run for JSON and the Swagger
 * model. Each count is an Integer with a getter that carries its JSON key and a plain setter.
 * Jackson builds PatchDeployResultSummaryBean when it reads this type. JsonPropertyOrder fixes the
 * order of keys in the output, while the position values only order fields in the generated API
 * docs.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * NON_NULL means a count left unset is sent as no key at all rather than as 0. JsonDeserialize is
 * needed because Jackson cannot instantiate an interface on its own.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=PatchDeployResultSummaryBean.class)
@JsonPropertyOrder({ "all", "failed", "not_started", "paused", "pending_reboot",  "pending_targets", "running_targets", "successful_targets", "success_with_warnings" })
@ApiModel(value = "Patch deploy summary", description = "Information about\u00a0the summary of deploy results for a specific patching job run.")
public interface IDeploySummary {
	// Positions run 1, then steps of five, which leaves room to place a new field between two
	// existing ones without renumbering.
	@ApiModelProperty(name = "all", required = false, value = "Total number of targets for which patch deploy job has executed.", position = 1)
	@JsonProperty(value = "all", required = false)
	public Integer getAll();

	// Setters carry no annotation. Jackson pairs each one with its getter by their shared implicit
	// property name, so the getter's key also applies on input.
	public void setAll(Integer all);

	@ApiModelProperty(name = "failed", required = false, value = "Total number of targets for which patch deploy job has failed.", position = 5)
	@JsonProperty(value = "failed", required = false)
	public Integer getFailed();

	public void setFailed(Integer failed);

	@ApiModelProperty(name = "not_started", required = false, value = "Total number of targets for which patch deploy job has not started.", position = 10)
	@JsonProperty(value = "not_started", required = false)
	public Integer getNotStarted();

	public void setNotStarted(Integer notStarted);

	@ApiModelProperty(name = "paused", required = false, value = "Total number of targets for which patch deploy job has paused.", position = 15)
	@JsonProperty(value = "paused", required = false)
	public Integer getPaused();

	public void setPaused(Integer paused);

	// The getter is renamed to a shorter key than its Java name, so pending_reboot is the key
	// clients see.
	@ApiModelProperty(name = "pending_reboot", required = false, value = "Total number of pending reboot targets.", position = 20)
	@JsonProperty(value = "pending_reboot", required = false)
	public Integer getPendingRebootCount();

	// Example: getPendingRebootCount and setPendingRebootCount share the implicit name
	// pendingRebootCount, so JSON input with pending_reboot reaches this setter.
	public void setPendingRebootCount(Integer pendingRebootCount);

	@ApiModelProperty(name = "pending_targets", required = false, value = "Total number of pending targets.", position = 25)
	@JsonProperty(value = "pending_targets", required = false)
	public Integer getPendingTargets();

	public void setPendingTargets(Integer pendingTargets);

	@ApiModelProperty(name = "running_targets", required = false, value = "Total number of running targets.", position = 30)
	@JsonProperty(value = "running_targets", required = false)
	public Integer getRunningTargets();

	public void setRunningTargets(Integer runningTargets);

	@ApiModelProperty(name = "successful_targets", required = false, value = "Total number of successful targets.", position = 35)
	@JsonProperty(value = "successful_targets", required = false)
	public Integer getSuccessfulTargets();

	public void setSuccessfulTargets(Integer successfulTargets);

	// success_with_warnings is a key of its own, so a target counted here is reported apart from
	// successful_targets in the JSON.
	@ApiModelProperty(name = "success_with_warnings", required = false, value = "Total number of targets that have succeeded with warnings.", position = 40)
	@JsonProperty(value = "success_with_warnings", required = false)
	public Integer getSuccessWithWarningTargets();

	public void setSuccessWithWarningTargets(Integer successWithWarningTargets);
}
