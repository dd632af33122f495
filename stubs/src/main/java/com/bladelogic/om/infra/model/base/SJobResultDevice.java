/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

/** The result of a run on one server. */
public class SJobResultDevice {
    private final int deviceId;
    private final boolean errors;
    private final boolean warnings;

    public SJobResultDevice(int deviceId, boolean errors, boolean warnings) {
        this.deviceId = deviceId;
        this.errors = errors;
        this.warnings = warnings;
    }

    public int getDeviceId() { return deviceId; }

    public boolean isErrors() { return errors; }

    public boolean isWarnings() { return warnings; }
}
