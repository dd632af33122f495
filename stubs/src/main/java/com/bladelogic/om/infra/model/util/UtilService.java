/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.util;

import com.bladelogic.om.infra.mfw.fw.BlManager;

/** The host's system properties, read from the stand-in's settings as host.system.NAME. */
public class UtilService {
    public String getSystemProperty(String name, boolean useCache) {
        return BlManager.getInstance().getSetting("host.system." + name, null);
    }
}
