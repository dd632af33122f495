/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.profile;

public enum ServerProfileType {
    JOB, CONFIGURATION, NSH_PROXY, ALL, MAINTENANCE_SERVER;

    public String getName() { return name(); }
}
