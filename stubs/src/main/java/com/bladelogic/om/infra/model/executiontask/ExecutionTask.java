/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import com.bladelogic.om.infra.model.base.SExecutionTaskDevice;
import com.bladelogic.om.infra.model.base.SExecutionTaskDeviceGroup;
import com.bladelogic.om.infra.model.base.SExecutionTaskOverriddenProps;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.rbac.BlAcl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A job with its own name, group, targets (or the job's, when it uses those), property and NSH
 * parameter overrides and schedules. ExecutionTaskService keeps it whole in its execution_task row.
 */
public class ExecutionTask implements Serializable {
    public static final int TYPE = 5200;
    private int executionTaskId;
    private String name;
    private String description = "";
    private int groupId;
    private int jobId;
    private int blAclId;
    private boolean useJobTargets;
    private final List<SExecutionTaskDevice> devices = new ArrayList<>();
    private final List<SExecutionTaskDeviceGroup> deviceGroups = new ArrayList<>();
    private final List<ExecutionTaskNshParamOverride> nshParamOverrides = new ArrayList<>();
    private final List<SExecutionTaskOverriddenProps> overriddenProps = new ArrayList<>();

    public int getExecutionTaskId() { return executionTaskId; }

    void setExecutionTaskId(int executionTaskId) { this.executionTaskId = executionTaskId; }

    public int getObjectTypeId() { return TYPE; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public int getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public SJobKey getSExecutionTaskJob() { return new SJobModelKeyImpl(jobId, 0); }

    public void setSExecutionTaskJob(int jobId) { this.jobId = jobId; }

    public BlAcl getBlAcl() { return blAclId == 0 ? null : new BlAcl(blAclId); }

    void setBlAclId(int blAclId) { this.blAclId = blAclId; }

    public boolean isUseJobTargets() { return useJobTargets; }

    public void setUseJobTargets(boolean useJobTargets) { this.useJobTargets = useJobTargets; }

    public List<SExecutionTaskDevice> getSExecutionTaskDeviceList() { return devices; }

    public void addSExecutionTaskDevice(SDeviceKey deviceKey) { devices.add(new SExecutionTaskDevice(deviceKey.getDeviceId())); }

    public void clearSExecutionTaskDeviceList() { devices.clear(); }

    public List<SExecutionTaskDeviceGroup> getSExecutionTaskDeviceGroupList() { return deviceGroups; }

    public void addSExecutionTaskDeviceGroup(SBLGroupKey groupKey) { deviceGroups.add(new SExecutionTaskDeviceGroup(groupKey.getGroupId())); }

    public void clearSExecutionTaskDeviceGroupList() { deviceGroups.clear(); }

    public List<ExecutionTaskNshParamOverride> getNshParamOverrides() { return nshParamOverrides; }

    public void addNshParamOverride(ExecutionTaskNshParamOverride override) { nshParamOverrides.add(override); }

    public void clearNshParamOverrides() { nshParamOverrides.clear(); }

    public List<SExecutionTaskOverriddenProps> getExecutionTaskOverriddenProps(PropertySource source) {
        return overriddenProps.stream().filter(p -> p.getPropertySource() == source.getDBValue()).collect(Collectors.toList());
    }

    public void setExecutionTaskOverriddenProps(List<SExecutionTaskOverriddenProps> props, PropertySource source) {
        clearExecutionTaskOverriddenProps(source);
        overriddenProps.addAll(props);
    }

    public void clearExecutionTaskOverriddenProps(PropertySource source) {
        overriddenProps.removeIf(p -> p.getPropertySource() == source.getDBValue());
    }
}
