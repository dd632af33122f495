/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job;

import com.bladelogic.om.infra.app.service.session.SecurityContext;
import com.bladelogic.om.infra.model.base.SJobDevice;
import com.bladelogic.om.infra.model.base.SJobDeviceGroup;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.notification.Notification;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.property.PropertySetInstance;
import com.bladelogic.om.infra.model.rbac.BlAcl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state every job has. JobService keeps a job whole (serialized) in its row of the job table,
 * so a subclass's fields are kept too.
 */
public abstract class JobImpl implements Job, Serializable {
    private int jobId;
    private int jobVersionId;
    private String name;
    private String description = "";
    private int groupId;
    private int parallelProcs;
    private int blAclId;
    private String executionUser;
    private final List<SJobDevice> devices = new ArrayList<>();
    private final List<SJobDeviceGroup> deviceGroups = new ArrayList<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<Integer, String> options = new HashMap<>();

    public int getJobId() { return jobId; }

    public int getJobVersionId() { return jobVersionId; }

    /** Set by JobService when it stores the job. */
    public void setJobKey(int jobId, int jobVersionId) {
        this.jobId = jobId;
        this.jobVersionId = jobVersionId;
    }

    public SJobKey getDBKey() { return new SJobModelKeyImpl(jobId, jobVersionId); }

    public int getObjectTypeId() { return getType(); }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public int getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public int getParallelProcs() { return parallelProcs; }

    public void setParallelProcs(int parallelProcs) { this.parallelProcs = parallelProcs; }

    public BlAcl getBlAcl() { return blAclId == 0 ? null : new BlAcl(blAclId); }

    public void setBlAclId(int blAclId) { this.blAclId = blAclId; }

    public PropertySetInstance getAssociatedInstance() { return new PropertySetInstance(null, name); }

    public PropertySetInstance deprecatedGetAssociatedInstance() { return getAssociatedInstance(); }

    /** The stand-in's jobs have no properties of their own: a class without rows in the property table. */
    public PropertySetClass getPropertySetClass() { return new PropertySetClass(0, "Class://SystemObject/Job", "Job", true); }

    public boolean isDeleted() { return false; }
    /** The stand-in's jobs override no property values. */
    public List<Property> getOverriddenProperties() { return new ArrayList<>(); }

    public String getPropertyValueAsString(String propertyName) { return null; }

    public String getExecutionUser() { return executionUser; }

    public void setJobToExecuteAsCurrentSecurityContext() {
        SecurityContext context = JobStore.context();
        executionUser = context == null ? null : context.getUser() + ":" + context.getRole();
    }

    public void clearJobExecuteAsOverride() { executionUser = null; }

    public List<SJobDevice> getSJobDeviceList() { return devices; }

    public void addSJobDevice(int deviceId) { devices.add(new SJobDevice(deviceId)); }

    public void clearSJobDeviceList() { devices.clear(); }

    public List<SJobDeviceGroup> getSJobDeviceGroupList() { return deviceGroups; }

    public void addSJobDeviceGroup(SBLGroupKey groupKey) { deviceGroups.add(new SJobDeviceGroup(groupKey.getGroupId())); }

    public void clearSJobDeviceGroupList() { deviceGroups.clear(); }

    public List<Notification> getNotificationList() { return notifications; }

    public void add(Notification notification) { notifications.add(notification); }

    public void clearNotificationList() { notifications.clear(); }

    public boolean getOptionBooleanValue(int optionId) { return Boolean.parseBoolean(options.get(optionId)); }

    public int getOptionIntValue(int optionId) {
        String value = options.get(optionId);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public void setOptionValue(int optionId, Boolean value) { options.put(optionId, String.valueOf(value)); }

    public void setOptionValue(int optionId, int value) { options.put(optionId, String.valueOf(value)); }

    /** The options the job table's job_option rows mirror. */
    public Map<Integer, String> getOptions() { return options; }
}
