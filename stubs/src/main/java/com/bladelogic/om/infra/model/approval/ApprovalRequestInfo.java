/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

import java.io.Serializable;

/** The change approval a schedule asks for. */
public class ApprovalRequestInfo implements Serializable {
    private final String approvalType;
    private String changeId;
    private String taskId;
    private String comments;
    private ChangeTimingEnum changeTimingEnum;
    private ChangeTypeEnum changeTypeEnum;
    private ImpactEnum impactEnum;
    private RiskLevelEnum riskLevelEnum;
    private UrgencyEnum urgencyEnum;

    ApprovalRequestInfo(String approvalType) { this.approvalType = approvalType; }

    public String getApprovalType() { return approvalType; }

    public String getChangeId() { return changeId; }

    public void setChangeId(String changeId) { this.changeId = changeId; }

    public String getTaskId() { return taskId; }

    public void setTaskId(String taskId) { this.taskId = taskId; }

    public String getComments() { return comments; }

    public void setComments(String comments) { this.comments = comments; }

    public ChangeTimingEnum getChangeTimingEnum() { return changeTimingEnum; }

    public void setChangeTimingEnum(ChangeTimingEnum changeTimingEnum) { this.changeTimingEnum = changeTimingEnum; }

    public ChangeTypeEnum getChangeTypeEnum() { return changeTypeEnum; }

    public void setChangeTypeEnum(ChangeTypeEnum changeTypeEnum) { this.changeTypeEnum = changeTypeEnum; }

    public ImpactEnum getImpactEnum() { return impactEnum; }

    public void setImpactEnum(ImpactEnum impactEnum) { this.impactEnum = impactEnum; }

    public RiskLevelEnum getRiskLevelEnum() { return riskLevelEnum; }

    public void setRiskLevelEnum(RiskLevelEnum riskLevelEnum) { this.riskLevelEnum = riskLevelEnum; }

    public UrgencyEnum getUrgencyEnum() { return urgencyEnum; }

    public void setUrgencyEnum(UrgencyEnum urgencyEnum) { this.urgencyEnum = urgencyEnum; }
}
