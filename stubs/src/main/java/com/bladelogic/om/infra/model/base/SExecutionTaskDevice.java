/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import java.io.Serializable;

/** A server an execution task targets. */
public class SExecutionTaskDevice implements Serializable {
    private final int deviceId;

    public SExecutionTaskDevice(int deviceId) { this.deviceId = deviceId; }

    public int getDeviceId() { return deviceId; }
}
