/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.session;

/** Holds the session of the current thread. */
public class SessionService {
    public static final int ANONYMOUS_ID = 1000011;
    private final ThreadLocal<Session> current = new ThreadLocal<>();

    public boolean isSessionAvailable() { return current.get() != null; }

    public Session getCurrentSession() { return current.get(); }

    public Session removeCurrentSession() {
        Session session = current.get();
        current.remove();
        return session;
    }

    public SecurityContext createSecurityContext(String role, int roleId, String user, int userId) {
        return new SecurityContext(role, roleId, user, userId);
    }

    public Session createSession(SecurityContext context) {
        Session session = new Session(context);
        current.set(session);
        return session;
    }

    public Session createAnonymousSession() {
        return createSession(new SecurityContext("Anonymous", ANONYMOUS_ID, "Anonymous", ANONYMOUS_ID));
    }
}
