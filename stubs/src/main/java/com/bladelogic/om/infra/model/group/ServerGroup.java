/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

/** A static server group: its servers are its blgroup_device rows. */
public class ServerGroup extends GroupImpl {
    public ServerGroup() { super(5003); }
}
