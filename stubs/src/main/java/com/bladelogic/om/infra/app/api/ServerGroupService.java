/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import java.util.List;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.base.keys.SDeviceKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.ServerGroup;

public class ServerGroupService {

    public void addServerToGroup(ServerGroup group, int deviceId, String serverName) throws BlException {
        DBServiceImpl.update("INSERT INTO blgroup_device (group_id, device_id) VALUES (?, ?)", group.getGroupId(), deviceId);
    }

    public Group getGroupByQualifiedName(String path) throws BlException {
        return ServiceService.getInstance().getGroupService().getGroupByQualifiedName(5003, path);
    }

    public void bulkAssignServersToGroup(SBLGroupKey group, List<SDeviceKey> servers, boolean ignoreExisting) throws BlException {
        for (SDeviceKey server : servers) {
            DBServiceImpl.update("MERGE INTO blgroup_device (group_id, device_id) VALUES (?, ?)", group.getGroupId(), server.getDeviceId());
        }
    }
}
