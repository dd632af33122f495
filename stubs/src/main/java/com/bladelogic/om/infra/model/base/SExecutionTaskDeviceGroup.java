/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import java.io.Serializable;

/** A server group an execution task targets. */
public class SExecutionTaskDeviceGroup implements Serializable {
    private final int groupId;

    public SExecutionTaskDeviceGroup(int groupId) { this.groupId = groupId; }

    public int getGroupId() { return groupId; }
}
