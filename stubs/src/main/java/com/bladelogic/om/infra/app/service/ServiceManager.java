/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service;

import com.bladelogic.om.infra.app.service.remedy.sso.RemedySsoService;
import com.bladelogic.om.infra.app.service.session.SessionService;

public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final SessionService sessionService = new SessionService();
    private final ConfigurationService configurationService = new ConfigurationService();
    private final RemedySsoService remedySsoService = new RemedySsoService();

    public static ServiceManager getInstance() { return INSTANCE; }

    public SessionService getSessionService() { return sessionService; }

    public ConfigurationService getConfigurationService() { return configurationService; }

    public RemedySsoService getRemedySsoService() { return remedySsoService; }
}
