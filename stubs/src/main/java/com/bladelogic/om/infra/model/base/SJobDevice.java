/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import com.bladelogic.om.infra.model.base.keys.SJobDeviceKey;

/** A server a job targets. */
public class SJobDevice {
    private final SJobDeviceKey key;

    public SJobDevice(SJobDeviceKey key) { this.key = key; }

    public SJobDeviceKey getDBKey() { return key; }
}
