/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public class ApprovalRequestService {
    public ApprovalRequestInfo createInstance(String approvalType) {
        return new ApprovalRequestInfo(approvalType);
    }
}
