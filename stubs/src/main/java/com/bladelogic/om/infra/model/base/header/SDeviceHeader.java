/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.header;

public class SDeviceHeader {
    private final int deviceId;
    private final String name;

    public SDeviceHeader(int deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    public int getDeviceId() { return deviceId; }

    public String getName() { return name; }
}
