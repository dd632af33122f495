/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.session.client;

public class SessionRejectedException extends Exception {
    public SessionRejectedException() { super("Session rejected"); }
    public SessionRejectedException(String message) { super(message); }
}
