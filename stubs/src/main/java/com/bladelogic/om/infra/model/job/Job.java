/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job;

import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.SJobDeviceGroup;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.rbac.BlAcl;

import java.util.List;

/** A job of the host: its header, targets, notifications and options. */
public interface Job {
    int getJobId();

    int getJobVersionId();

    SJobKey getDBKey();

    /** The job's model type (a ModelTypeEnum id). */
    int getType();

    int getObjectTypeId();

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    int getGroupId();

    void setGroupId(Integer groupId);

    int getParallelProcs();

    void setParallelProcs(int parallelProcs);

    BlAcl getBlAcl();

    PropertySetInstance getAssociatedInstance();

    PropertySetInstance deprecatedGetAssociatedInstance();

    /** The class of the job's own properties. */
    PropertySetClass getPropertySetClass();

    /** Whether the job is deleted (the stand-in removes a deleted job's rows, so a job found is not). */
    boolean isDeleted();
    /** The job's properties whose values it overrides. */
    List<Property> getOverriddenProperties();

    String getPropertyValueAsString(String propertyName);

    /** The user the job runs as, when it is set to run as the security context that set it; else null. */
    String getExecutionUser();

    void setJobToExecuteAsCurrentSecurityContext();

    void clearJobExecuteAsOverride();

    List<SJobDevice> getSJobDeviceList();

    void addSJobDevice(int deviceId);

    void clearSJobDeviceList();

    List<SJobDeviceGroup> getSJobDeviceGroupList();

    void addSJobDeviceGroup(SBLGroupKey groupKey);

    void clearSJobDeviceGroupList();

    List<Notification> getNotificationList();

    void add(Notification notification);

    void clearNotificationList();

    boolean getOptionBooleanValue(int optionId);

    int getOptionIntValue(int optionId);

    void setOptionValue(int optionId, Boolean value);

    void setOptionValue(int optionId, int value);
}
