/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.views;

import com.bladelogic.om.infra.model.base.keys.STemplateKey;

/** The header of a template version. */
public class MTemplateHeaderView implements java.io.Serializable {
    private final STemplateKey key;
    private final String name;

    public MTemplateHeaderView(STemplateKey key, String name) {
        this.key = key;
        this.name = name;
    }

    public STemplateKey getDBKey() { return key; }

    public String getName() { return name; }
}
