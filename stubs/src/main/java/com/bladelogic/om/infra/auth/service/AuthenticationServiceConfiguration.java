/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.auth.service;

import com.bladelogic.om.infra.mfw.fw.BlManager;

public class AuthenticationServiceConfiguration {
    public static boolean isPkiIdAuthEnabled() {
        return Boolean.parseBoolean(BlManager.getInstance().getSetting("host.pki.enabled", "false"));
    }
}
