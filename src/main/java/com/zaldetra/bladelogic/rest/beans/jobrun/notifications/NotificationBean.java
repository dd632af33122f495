/*
 * Holds one notification's id, recipient and the success, failure and aborted triggers, plus
 * e-mail extras: whether patch analysis results are appended, a size limit and whether failed
 * servers are listed. The single-argument constructor decodes the status bitmask. The other two
 * chain to it and then add the extras, one reading listFailedServers from schedule parameters and
 * the other taking it as an argument. Fields a constructor does not set stay null, which keeps an
 * absent value distinct from false.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.notification.Notification;

import java.util.List;

/**
 * Implementation of {@link INotification} and {@link IEmailNotification}
 */
public class NotificationBean implements INotification, IEmailNotification {

    private Integer id;

    private String value;

    /**
     * The Boolean wrappers start null, and only the notification constructors replace the three
     * trigger flags with true or false.
     */
    private Boolean onSuccess = null;

    private Boolean onFailure = null;

    private Boolean onAborted = null;

    /**
     * Set only when a constructor is told the job is a patching job; otherwise null, as is
     * sizeLimit.
     */
    private Boolean appendPatchAnalysisResult = null;

    private Integer sizeLimit;

    private Boolean listFailedServers = null;

    /**
     * Default Constructor
     */
    public NotificationBean() {

    }

    /**
     * Assign param values to id, value, onSuccess, onFailure, and onAborted
     * @param notification
     */
    public NotificationBean(Notification notification) {
        id = notification.getNotificationId();
        value = notification.getRecipient();
        // The flags are reset to false first so each ends definite. Example: status types 6 gives
        // 6&2=2 and 6&4=4, so success and failure are true, while 6&8=0 leaves aborted false.
        onSuccess = false;
        onFailure = false;
        onAborted = false;
        // Status type bits: 2 = success, 4 = failure, 8 = aborted
        if ((notification.getStatusTypes()&2) == 2) {
            onSuccess = true;
        }
        if ((notification.getStatusTypes()&4) == 4) {
            onFailure = true;
        }
        if ((notification.getStatusTypes()&8) == 8) {
            onAborted = true;
        }
    }

    /**
     * Assign param values to appendPatchAnalysisResult, sizeLimit, and listFailedServers
     * @param notification
     * @param scheduleParams
     * @param isPatchingJob
     */
    public NotificationBean(Notification notification, List<SScheduleParams> scheduleParams, boolean isPatchingJob) {
        this(notification);
        // Without the patching flag, appendPatchAnalysisResult and sizeLimit keep their null
        // values.
        if (isPatchingJob) {
            appendPatchAnalysisResult = notification.isAppendAudit();
            sizeLimit = notification.getMaxEmailSize();
        }
        // A null parameter list leaves listFailedServers null rather than false.
        if (scheduleParams != null){
            for (SScheduleParams param : scheduleParams) {
                // Names match case-insensitively and the first match ends the search.
                // Boolean.valueOf gives true only for "true" in any case, while any other text or
                // null gives false.
                if (param.getName().equalsIgnoreCase("listFailedServers")){
                    listFailedServers = Boolean.valueOf(param.getValue());
                    break;
                }
            }
        }
    }

    /**
     * Assign param values to appendPatchAnalysisResult, sizeLimit, and listFailedServers
     * @param notification
     * @param listFailedServers
     */
    public NotificationBean(Notification notification, boolean listFailedServers, boolean isPatchingJob) {
        this(notification);
        if (isPatchingJob) {
            appendPatchAnalysisResult = notification.isAppendAudit();
            sizeLimit = notification.getMaxEmailSize();
        }
        // The argument is a primitive, so this constructor never leaves listFailedServers null.
        this.listFailedServers = listFailedServers;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getId() {
        return id;
    }

    /**
     * {@inheritDoc}
     */
    public String getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean onSuccess() {
        return onSuccess;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean onFailure() {
        return onFailure;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean onAborted() {
        return onAborted;
    }

    /**
     * {@inheritDoc}
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * {@inheritDoc}
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    public void setOnSuccess(Boolean success) {
        this.onSuccess = success;
    }

    /**
     * {@inheritDoc}
     */
    public void setOnFailure(Boolean failure) {
        this.onFailure = failure;
    }

    /**
     * {@inheritDoc}
     */
    public void setOnAborted(Boolean aborted) {
        this.onAborted = aborted;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean getAppendPatchAnalysisResult() {
        return appendPatchAnalysisResult;
    }

    /**
     * {@inheritDoc}
     */
    public void setAppendPatchAnalysisResult(Boolean appendPatchAnalysisResult) {
        this.appendPatchAnalysisResult = appendPatchAnalysisResult;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getSizeLimit() {
        return sizeLimit;
    }

    /**
     * {@inheritDoc}
     */
    public void setSizeLimit(Integer sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * {@inheritDoc}
     */
    public Boolean getListFailedServers() {
        return listFailedServers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setListFailedServers(Boolean listFailedServers) {
        this.listFailedServers = listFailedServers;
    }
}
