/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;

public class ServerFactory {

    public static Server createInstance() { return new Server(); }

    /** The stand-in reads servers from its database each time, so it keeps no cache to refresh. */
    public static void updateCache(Server server) {
    }

    public static Server findById(int deviceId, boolean includeDecommissioned) throws BlException {
        Server server = ServiceService.getInstance().getServerService().findById(deviceId);
        if (server.isDecommisioned() && !includeDecommissioned) {
            throw new NotFoundException("Server " + deviceId + " is decommissioned");
        }
        return server;
    }
}
