/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.server;

/** A server managed without an agent of its own (device type 2). */
public class AgentlessManagedObject extends Server {
}
