/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.shared.comm;

import com.bladelogic.om.infra.mfw.fw.BlManager;

public class Version {
    private static final Version INSTANCE = new Version();

    public static Version getInstance() { return INSTANCE; }

    public String getStrVersion() { return BlManager.getInstance().getSetting("host.version", null); }
}
