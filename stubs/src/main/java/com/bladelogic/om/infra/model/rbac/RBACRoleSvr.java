/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

public class RBACRoleSvr {
    private final int roleId;
    private final String name;

    public RBACRoleSvr(int roleId, String name) {
        this.roleId = roleId;
        this.name = name;
    }

    public int getRoleId() { return roleId; }

    public String getName() { return name; }
}
