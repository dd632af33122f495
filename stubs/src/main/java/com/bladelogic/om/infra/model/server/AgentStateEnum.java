/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

/** States of a server's agent, with the ids of the agent_state table. */
public enum AgentStateEnum {
    NOT_INSTALLED(0), NOT_LICENSED(25), UNAVAILABLE(50), AVAILABLE(100);

    private final int id;

    AgentStateEnum(int id) { this.id = id; }

    public int getId() { return id; }
}
