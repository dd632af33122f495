/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SPmDeviceModelKeyImpl extends KeyImpl {
    public SPmDeviceModelKeyImpl(int pmDeviceId) { super(pmDeviceId); }

    public int getPmDeviceId() { return ids[0]; }
}
