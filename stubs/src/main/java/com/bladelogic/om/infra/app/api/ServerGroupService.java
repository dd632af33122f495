/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.group.ServerGroup;

public class ServerGroupService {

    public void addServerToGroup(ServerGroup group, int deviceId, String serverName) throws BlException {
        DBServiceImpl.update("INSERT INTO blgroup_device (group_id, device_id) VALUES (?, ?)", group.getGroupId(), deviceId);
    }
}
