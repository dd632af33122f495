/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import com.bladelogic.om.infra.app.service.ProfilerService;
import com.bladelogic.om.infra.app.service.agentservice.AgentConnectionService;
import com.bladelogic.om.infra.model.util.UtilService;

public class ServiceService {
    private static final ServiceService INSTANCE = new ServiceService();
    private final ProfilerService profilerService = new ProfilerService();
    private final UtilService utilService = new UtilService();
    private final AgentConnectionService agentConnectionService = new AgentConnectionService();

    public static ServiceService getInstance() { return INSTANCE; }

    public ProfilerService getProfilerService() { return profilerService; }

    public UtilService getUtilService() { return utilService; }

    public AgentConnectionService getAgentConnectionService() { return agentConnectionService; }
}
