/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

import java.util.List;
import java.util.ArrayList;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ListContainer;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;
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

    /** The servers in the group: a static group's members, or those a smart group's condition selects. */
    public static ListContainer findAllByServerGroup(DBKey groupKey, boolean includeDecommissioned) throws BlException {
        ServiceService services = ServiceService.getInstance();
        Group group = services.getGroupService().findById(((SBLGroupKey) groupKey).getGroupId());
        List<Server> servers = new ArrayList<>();
        for (ClassInstance<Property> member : services.getNamespaceService().getChildren(group, null, null, null, null)) {
            DBKey key = ((BlModelObjectImpl) member).getDBKey();
            if (key instanceof SDeviceKey) {
                servers.add(services.getServerService().findById(((SDeviceKey) key).getDeviceId()));
            }
        }
        return new ListContainer(servers);
    }
}
