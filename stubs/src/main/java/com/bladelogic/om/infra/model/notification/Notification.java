/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.notification;

import java.io.Serializable;

/**
 * A notification of a job or schedule. Types: 1 email, 2 job result email, 3 SNMP trap, 4 job
 * result SNMP trap. The status types are the bits of the run outcomes it is sent on.
 */
public class Notification implements Serializable {
    private final int notificationId;
    private int notificationType;
    private String recipient;
    private int statusTypes;
    private int maxEmailSize;
    private boolean appendAudit;

    Notification(int notificationId) { this.notificationId = notificationId; }

    public int getNotificationId() { return notificationId; }

    public void setNotificationType(int notificationType) { this.notificationType = notificationType; }

    public boolean isEmailNotification() { return notificationType == 1 || notificationType == 2; }

    public boolean isSNMPNotification() { return notificationType == 3 || notificationType == 4; }

    public boolean isJobResultNotification() { return notificationType == 2 || notificationType == 4; }

    public String getRecipient() { return recipient; }

    public void setRecipient(String recipient) { this.recipient = recipient; }

    public int getStatusTypes() { return statusTypes; }

    public void setStatusTypes(int statusTypes) { this.statusTypes = statusTypes; }

    public int getMaxEmailSize() { return maxEmailSize; }

    public void setMaxEmailSize(Integer maxEmailSize) { this.maxEmailSize = maxEmailSize; }

    public boolean isAppendAudit() { return appendAudit; }

    public void setAppendAudit(Boolean appendAudit) { this.appendAudit = appendAudit; }
}
