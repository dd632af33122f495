/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance.job;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobTemplate;
import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.property.PropertySetInstance;

import java.util.ArrayList;
import java.util.List;

/** A compliance job: the templates whose rules its runs check on its targets. */
public class ComplianceJob extends JobImpl {
    /** Option: go on with the other servers when collecting one server's data fails. */
    public static final int PART_ERROR_FORGIVEN_OPTION = 950;

    private List<SJobTemplate> templates = new ArrayList<>();
    private boolean autoDiscovery;

    public int getType() { return ModelTypeEnum.COMPLIANCE_JOB.getIntValue(); }

    /** The job's property values: an instance of the compliance job class. */
    public PropertySetInstance getAssociatedInstance() {
        try {
            return new PropertySetInstance(ServiceService.getInstance().getPropertySetClassService()
                    .findVisibleClassByFullyQualifiedName("Class://SystemObject/Job/Compliance Job"), getName());
        } catch (BlException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public List<SJobTemplate> getSJobTemplateList() { return templates; }

    public void setSJobTemplateList(List<SJobTemplate> templates) { this.templates = new ArrayList<>(templates); }

    public boolean isAutoDiscoveryOption() { return autoDiscovery; }

    public void setAutoDiscoveryOption(Boolean autoDiscovery) { this.autoDiscovery = autoDiscovery; }

    public boolean isPartErrorForgiven() { return getOptionBooleanValue(PART_ERROR_FORGIVEN_OPTION); }

    /** The job's notifications become the given ones. */
    public void addNotificationList(List<Notification> notifications) {
        clearNotificationList();
        notifications.forEach(this::add);
    }
}
