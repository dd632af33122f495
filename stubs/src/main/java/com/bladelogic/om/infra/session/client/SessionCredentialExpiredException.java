/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.session.client;

public class SessionCredentialExpiredException extends Exception {
    public SessionCredentialExpiredException(String message) { super(message); }
}
