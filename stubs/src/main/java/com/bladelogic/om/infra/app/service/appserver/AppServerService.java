/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.appserver;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

public class AppServerService {
    private final ApplicationServer thisAppServer;

    public AppServerService() {
        String deployment = BlManager.getInstance().getDeploymentName();
        thisAppServer = new ApplicationServer(1, deployment.isEmpty() ? "default" : deployment);
    }

    public ApplicationServer getThisAppServer() { return thisAppServer; }

    public ApplicationServer findById(Integer id) {
        if (!thisAppServer.getId().equals(id)) {
            throw new NotFoundException("No application server with id " + id);
        }
        return thisAppServer;
    }

    public ApplicationServer findByName(String name) {
        if (!thisAppServer.getName().equals(name)) {
            throw new NotFoundException("No application server named " + name);
        }
        return thisAppServer;
    }
}
