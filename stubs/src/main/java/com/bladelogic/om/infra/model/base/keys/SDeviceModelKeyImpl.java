/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SDeviceModelKeyImpl extends KeyImpl implements SDeviceKey {
    public SDeviceModelKeyImpl(int deviceId) { super(deviceId); }

    public int getDeviceId() { return ids[0]; }
}
