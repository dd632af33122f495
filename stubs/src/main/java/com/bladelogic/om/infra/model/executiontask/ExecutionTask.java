/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;

/** A job with its own targets, group and schedules. */
public interface ExecutionTask {
    int getExecutionTaskId();

    String getName();

    SJobKey getSExecutionTaskJob();

    void setGroupId(Integer groupId);

    void addSExecutionTaskDevice(SDeviceKey deviceKey);

    void clearSExecutionTaskDeviceList();

    void addSExecutionTaskDeviceGroup(SBLGroupKey groupKey);

    void clearSExecutionTaskDeviceGroupList();
}
