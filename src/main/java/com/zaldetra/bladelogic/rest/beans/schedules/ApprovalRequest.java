/*
 * Carries the approval settings of a schedule as ten plain fields behind the IApprovalRequest
 * getters and setters. Jackson uses the no-argument constructor when it reads JSON into this type,
 * so any property missing from the request keeps the default that constructor sets. The full
 * constructor takes its arguments in the same order as the JSON property order.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.types.RestApprovalTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTimingEnum;
import com.zaldetra.bladelogic.rest.types.RestChangeTypeEnum;
import com.zaldetra.bladelogic.rest.types.RestImpactEnum;
import com.zaldetra.bladelogic.rest.types.RestRiskLevelEnum;
import com.zaldetra.bladelogic.rest.types.RestUrgencyEnum;

public class ApprovalRequest implements IApprovalRequest {
	private String status;
	private RestApprovalTypeEnum type;
	private String comments; 
	private String changeId; 
	private String taskId; 
	private RestChangeTimingEnum changeTiming;
	private RestUrgencyEnum urgency;
	private RestChangeTypeEnum changeType;
	private RestRiskLevelEnum riskLevel;
	private RestImpactEnum impact;

	/**
	 * Sets the four defaults that IApprovalRequest documents: no_approval, change, risk_level_2
	 * and moderate_limited. Status, comments, both ids, change timing and urgency stay null, so
	 * they are left out of JSON output until set.
	 */
	public ApprovalRequest() {
		this.type = RestApprovalTypeEnum.no_approval;
		this.changeType = RestChangeTypeEnum.change; 
		this.riskLevel = RestRiskLevelEnum.risk_level_2;
		this.impact = RestImpactEnum.moderate_limited;
	}
	
	/**
	 * Assigns every argument as given, with no fallback to the defaults, so a null argument leaves
	 * that field null and omitted from output; for example, passing null for restRiskLevelEnum
	 * drops risk_level, while the no-argument path would give risk_level_2.
	 */
	public ApprovalRequest(String approvalStatus, RestApprovalTypeEnum requestType, String comments, String changeId, String taskId, RestChangeTimingEnum restChangeTimingEnum, RestUrgencyEnum restUrgencyEnum, RestChangeTypeEnum restChangeTypeEnum, RestRiskLevelEnum restRiskLevelEnum, RestImpactEnum restImpactEnum) {
		this.status = approvalStatus;
		this.type = requestType;
		this.comments = comments;
		this.changeId = changeId;
		this.taskId = taskId;
		this.changeTiming = restChangeTimingEnum;
		this.urgency = restUrgencyEnum;
		this.changeType = restChangeTypeEnum;
		this.riskLevel = restRiskLevelEnum;
		this.impact = restImpactEnum;
	}

	@Override
	public String getStatus() {
		return status;
	}

	@Override
	public RestApprovalTypeEnum getType() {
		return type;
	}

	@Override
	public String getComments() {
		return comments;
	}

	@Override
	public String getChangeId() {
		return changeId;
	}

	@Override
	public String getTaskId() {
		return taskId;
	}

	/**
	 * Setters store the value without checks, so calling one with null clears a default set by the
	 * constructor.
	 */
	@Override
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public void setType(RestApprovalTypeEnum type) {
		this.type = type;
	}

	@Override
	public void setComments(String comments) {
		this.comments = comments;
	}

	@Override
	public void setChangeId(String changeId) {
		this.changeId = changeId;
	}

	@Override
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	@Override
	public RestChangeTimingEnum getChangeTiming() {
		return changeTiming;
	}

	@Override
	public RestUrgencyEnum getUrgency() {
		return urgency;
	}

	@Override
	public RestChangeTypeEnum getChangeType() {
		return changeType;
	}

	@Override
	public RestRiskLevelEnum getRiskLevel() {
		return riskLevel;
	}

	@Override
	public RestImpactEnum getImpact() {
		return impact;
	}

	@Override
	public void setChangeTiming(RestChangeTimingEnum changeTiming) {
		this.changeTiming = changeTiming;		
	}

	@Override
	public void setUrgency(RestUrgencyEnum urgency) {
		this.urgency = urgency;
		
	}

	@Override
	public void setChangeType(RestChangeTypeEnum changeType) {
		this.changeType = changeType;
		
	}

	@Override
	public void setRiskLevel(RestRiskLevelEnum riskLevel) {
		this.riskLevel = riskLevel;	
	}

	@Override
	public void setImpact(RestImpactEnum impact) {
		this.impact = impact;
	}

	
}
