/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.collector;

import com.bladelogic.om.infra.model.base.header.SDeviceHeader;

/** The assets of one server, as read through its agent. */
public class ServerAssetContainer {
    private final SDeviceHeader server;

    public ServerAssetContainer(SDeviceHeader server) { this.server = server; }

    public SDeviceHeader getServer() { return server; }
}
