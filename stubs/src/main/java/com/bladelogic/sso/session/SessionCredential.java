/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.sso.session;

import com.bladelogic.sso.protocol.common.BlRoleId;

import java.util.Date;

public class SessionCredential {
    private final String username;
    private final BlRoleId[] authorizedRoles;
    private final byte[] serviceTicket;
    private final Date expirationTime;
    private final String clientAddress;

    public SessionCredential(String username, BlRoleId[] authorizedRoles, byte[] serviceTicket, Date expirationTime, String clientAddress) {
        this.username = username;
        this.authorizedRoles = authorizedRoles;
        this.serviceTicket = serviceTicket;
        this.expirationTime = expirationTime;
        this.clientAddress = clientAddress;
    }

    public String getUsername() { return username; }

    public BlRoleId[] getAuthorizedRoles() { return authorizedRoles; }

    public byte[] getServiceTicket() { return serviceTicket; }

    public Date getExpirationTime() { return expirationTime; }

    public String getClientAddress() { return clientAddress; }
}
