/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.agentservice;

public class AgentConnectionService {

    /** The stand-in reaches no agent, so it holds no cached agent results to clear. */
    public void clearCachedResultsForServer(String serverName) {
    }
}
