/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.appserver;

import com.bladelogic.om.infra.mfw.fw.BlManager;

/** The stand-in's one application server; its profile type is the setting host.profile.type. */
public class ApplicationServer {
    private final Integer id;
    private final String name;

    ApplicationServer(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() { return id; }

    public String getName() { return name; }

    public int getServerProfileType() {
        return Integer.parseInt(BlManager.getInstance().getSetting("host.profile.type", "1").trim());
    }
}
