/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

/** An entry of an access control list: a role granted an authorization. */
public class BlAce {
    private final int roleId;
    private final int blAuthId;

    public BlAce(int roleId, int blAuthId) {
        this.roleId = roleId;
        this.blAuthId = blAuthId;
    }

    public int getRoleId() { return roleId; }

    public int getBlAuthId() { return blAuthId; }
}
