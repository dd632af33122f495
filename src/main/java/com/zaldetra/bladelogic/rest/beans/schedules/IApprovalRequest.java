/*
 * Defines the JSON form of an approval request attached to a schedule, with Jackson names and
 * order on the getters and Swagger text for the API docs. Jackson creates ApprovalRequest for any
 * incoming value of this type and omits null properties on output. Only the getters are annotated;
 * each plain setter pairs with its getter by bean property name, so setType receives the value of
 * approval_type and setChangeId receives that of change_id.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.types.RestApprovalTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTimingEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestImpactEnum;
import com.zaldetra.bladelogic.rest.types.RestRiskLevelEnum;
import com.zaldetra.bladelogic.rest.types.RestUrgencyEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * With NON_NULL, a request built by the no-argument constructor of ApprovalRequest writes only
 * approval_type, change_type, risk_level and impact until other setters are called.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = ApprovalRequest.class)
@JsonPropertyOrder(value = {"status", "approval_type", "comments", "change_id", "task_id", "change_timing", "urgency", "change_type", "risk_level", "impact"})
@ApiModel(value = "Approval Request", description = "Information about\u00a0approval request "
		+ "for the schedule and execute_now = true. "
		+ "This is applicable only for execute_at and commit_at for deploy job schedule."
		+ "This is not applicable for remediation schedule options in patching job.")

public interface IApprovalRequest {
	@ApiModelProperty(value = "Specifies the status of the approval request.", name = "status", example = "Approved", position = 1)
	@JsonProperty(value = "status", index = 1)
	public String getStatus();

	// The documented default no_approval matches what the no-argument constructor of
	// ApprovalRequest sets, so a JSON body without approval_type ends up with that value.
	@ApiModelProperty(value = "Specifies the type of approval request. Default value is 'no_approval'", name = "approval_type", example = "no_approval", position = 2)
	@JsonProperty(value = "approval_type", index = 2)
	public RestApprovalTypeEnum getType();

	@ApiModelProperty(value = "Specifies the comments for the approval request.", name = "comments", example = "Go ahead , approved", position = 3)
	@JsonProperty(value = "comments", index = 3)
	public String getComments();

	// change_id and task_id are both plain strings; this interface and ApprovalRequest store them
	// whatever the approval type is.
	@ApiModelProperty(value = "Specifies the change ID of the approval request."
			+ "Valid only if approval_type is 'existing_approval'", name = "change_id", example = "BMC Approval", position = 4)
	@JsonProperty(value = "change_id", index = 4)
	public String getChangeId();


	@ApiModelProperty(value = "Specifies the task ID of the approval request."
			+ "Valid only if approval_type is 'existing_approval'", name = "task_id", example = "BMC Approval", position = 5)
	@JsonProperty(value = "task_id", index = 5)
	public String getTaskId();
	
	// The no-argument constructor of ApprovalRequest leaves change_timing and urgency null, so
	// neither appears in output unless it is set explicitly.
	@ApiModelProperty(value = "Specifies the change timing of the approval request. "
			+ "This is not editable. "
			+ "Default value is 'normal' for 'manual_approval' , 'no_impact' for 'automatic_approval' , 'emergency' for 'emergency_approval'", name = "change_timing", example = "normal", position = 6)
	@JsonProperty(value = "change_timing", index = 6)
	public RestChangeTimingEnum getChangeTiming();

	@ApiModelProperty(value = "Specifies the urgency of the approval request."
			+ "This is not editable. "
			+ "Default value is 'medium' for 'manual_approval' , 'medium' for 'automatic_approval' , 'high' for 'emergency_approval'", name = "urgency", example = "medium", position = 7)
	@JsonProperty(value = "urgency", index = 7)
	public RestUrgencyEnum getUrgency();

	// change_type, risk_level and impact each have a fixed default, set by the no-argument
	// constructor of ApprovalRequest whatever the approval type.
	@ApiModelProperty(value = "Specifies the change type of the approval request."
			+ "Default value is 'change'", name = "change_type", example = "change", position = 8)
	@JsonProperty(value = "change_type", index = 8)
	public RestChangeTypeEnum getChangeType();

	@ApiModelProperty(value = "Specifies the risk level of the approval request."
			+ "Default value is 'risk_level_2'", name = "risk_level", example = "risk_level_2", position = 9)
	@JsonProperty(value = "risk_level", index = 9)
	public RestRiskLevelEnum getRiskLevel();

	@ApiModelProperty(value = "Specifies the risk level of the approval request."
			+ "Default value is 'moderate_limited'", name = "impact", example = "moderate_limited", position = 10)
	@JsonProperty(value = "impact", index = 10)
	public RestImpactEnum getImpact();

	// Setters carry no JSON annotations and take the names of the bean properties that their
	// getters rename.
	public void setStatus(String status);

	public void setType(RestApprovalTypeEnum type);

	public void setComments(String comments);

	public void setChangeId(String changeId);

	public void setTaskId(String taskId);

	public void setChangeTiming(RestChangeTimingEnum changeTiming);

	public void setUrgency(RestUrgencyEnum urgency);

	public void setRiskLevel(RestRiskLevelEnum riskLevel);

	public void setChangeType(RestChangeTypeEnum changeType);

	public void setImpact(RestImpactEnum impact);
}
