/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.views;

import com.bladelogic.om.infra.model.base.header.SDeviceHeader;
import com.bladelogic.om.infra.model.base.keys.SComponentKey;
import com.bladelogic.om.infra.model.base.keys.SComponentModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.STemplateKey;

/** The header of a component: a template found on a server (a row of compliance_component). */
public class MComponentHeaderView {
    private final int componentId;
    private final MTemplateHeaderView templateHeader;
    private final SDeviceHeader deviceHeader;

    public MComponentHeaderView(int componentId, MTemplateHeaderView templateHeader, SDeviceHeader deviceHeader) {
        this.componentId = componentId;
        this.templateHeader = templateHeader;
        this.deviceHeader = deviceHeader;
    }

    public SComponentKey getDBKey() { return new SComponentModelKeyImpl(componentId, 1); }

    public STemplateKey getTemplateKey() { return templateHeader.getDBKey(); }

    public MTemplateHeaderView getTemplateHeader() { return templateHeader; }

    public SDeviceHeader getDeviceHeader() { return deviceHeader; }
}
