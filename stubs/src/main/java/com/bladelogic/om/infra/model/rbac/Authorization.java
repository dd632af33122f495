/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

/** An authorization that access control lists grant: a row of bl_auth. */
public class Authorization {
    private final String name;

    Authorization(String name) { this.name = name; }

    public String getName() { return name; }
}
