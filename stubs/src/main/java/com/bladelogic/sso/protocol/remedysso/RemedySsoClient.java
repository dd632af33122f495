/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.sso.protocol.remedysso;

import com.bladelogic.om.infra.mfw.util.BlException;

/** Client of an outside single sign-on server; the stand-in knows no such server and accepts no token. */
public class RemedySsoClient {
    public RemedySsoClient(String url, String trustStore, char[] trustStorePassword, boolean secure, String realm) {
    }

    public String authenticateWithToken(String token) throws BlException { return null; }
}
