/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.remedy.sso;

import java.net.URL;

/** Single sign-on through an outside server: the stand-in has none, so it is always disabled. */
public class RemedySsoService {
    public boolean isEnabled() { return false; }

    public URL getRemedySsoServerUrl() { return null; }

    public String getTrustStore() { return null; }

    public String getTruststorePassword() { return null; }

    public boolean isSecureConnection() { return false; }

    public String getDefaultRealm() { return null; }
}
