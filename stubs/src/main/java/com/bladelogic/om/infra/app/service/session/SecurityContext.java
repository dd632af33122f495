/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.session;

public class SecurityContext {
    private final String role;
    private final int roleId;
    private final String user;
    private final int userId;

    public SecurityContext(String role, int roleId, String user, int userId) {
        this.role = role;
        this.roleId = roleId;
        this.user = user;
        this.userId = userId;
    }

    public String getRole() { return role; }

    public int getRoleId() { return roleId; }

    public String getUser() { return user; }

    public int getUserId() { return userId; }
}
