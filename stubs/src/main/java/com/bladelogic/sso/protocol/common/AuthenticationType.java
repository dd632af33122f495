/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.sso.protocol.common;

public enum AuthenticationType {
    SRP, ADK_PASSWORD, SECURID, LDAP, PKI, REMEDY_SSO;

    public String getName() { return name(); }
}
