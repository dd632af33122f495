/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

public class RBACUserSvr {
    private final int userId;
    private final String name;

    public RBACUserSvr(int userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public int getUserId() { return userId; }

    public String getName() { return name; }
}
