/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.directory;

import com.bladelogic.om.infra.app.service.ServiceManager;
import com.bladelogic.om.infra.app.service.appserver.ApplicationServer;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The services each application server offers, by name; the stand-in has one server. */
public class DirectoryService {
    private final Map<String, Object> services = new LinkedHashMap<>();

    public DirectoryService(Map<String, Object> services) { this.services.putAll(services); }

    public Set<String> getServiceNames() { return services.keySet(); }

    public Object getRemoteService(ApplicationServer appServer, String name) throws RemoteException, NotBoundException {
        Object service = services.get(name);
        if (appServer != ServiceManager.getInstance().getAppServerService().getThisAppServer() || service == null) {
            throw new NotBoundException(name);
        }
        return service;
    }
}
