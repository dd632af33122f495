/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.sso.protocol.common;

public class BlRoleId {
    private final String name;

    public BlRoleId(String name) { this.name = name; }

    public String getName() { return name; }
}
