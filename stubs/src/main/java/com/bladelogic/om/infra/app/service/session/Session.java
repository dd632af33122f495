/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.session;

public class Session {
    private final SecurityContext securityContext;
    private final String sessionId = java.util.UUID.randomUUID().toString();

    public Session(SecurityContext securityContext) { this.securityContext = securityContext; }

    public SecurityContext getSecurityContext() { return securityContext; }

    public String getSessionId() { return sessionId; }
}
