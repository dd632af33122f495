/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.appserver;

import java.util.Collections;
import java.util.Set;

/** The state of an application server as its profiler sees it. */
public class AppServerStatusInfo {
    private final ApplicationServer server;
    private final String hostName;
    private final Set<String> availableServices;

    public AppServerStatusInfo(ApplicationServer server, String hostName, Set<String> availableServices) {
        this.server = server;
        this.hostName = hostName;
        this.availableServices = availableServices;
    }

    public Object getAppServerUID() { return server.getId(); }

    public String getName() { return server.getName(); }

    public String getDisplayName() { return hostName + "_" + server.getName(); }

    public String getHostName() { return hostName; }

    public String getAppSvcHost() { return hostName; }

    /** The stand-in listens on no authentication or application service port. */
    public String getAuthSvcPort() { return null; }

    public String getAppSvcPort() { return null; }

    public boolean isAlive() { return true; }

    public boolean isLeader() { return true; }

    public Set<String> getAvailableServices() { return availableServices; }

    public Set<Exception> getErrors() { return Collections.emptySet(); }
}
