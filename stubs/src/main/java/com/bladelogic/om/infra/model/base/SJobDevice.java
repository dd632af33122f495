/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import com.bladelogic.om.infra.model.base.keys.SJobDeviceKey;

import java.io.Serializable;

/** A server a job targets. */
public class SJobDevice implements Serializable {
    private final int deviceId;

    public SJobDevice(int deviceId) { this.deviceId = deviceId; }

    public int getDeviceId() { return deviceId; }

    public SJobDeviceKey getDBKey() {
        return new Key(deviceId);
    }

    private static final class Key implements SJobDeviceKey {
        private final int deviceId;

        Key(int deviceId) { this.deviceId = deviceId; }

        public int getDeviceId() { return deviceId; }
    }
}
