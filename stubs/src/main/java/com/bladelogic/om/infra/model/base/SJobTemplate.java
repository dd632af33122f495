/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import com.bladelogic.om.infra.model.base.keys.STemplateKey;

/** A template a compliance job checks. */
public class SJobTemplate implements java.io.Serializable {
    private final STemplateKey templateKey;

    public SJobTemplate(STemplateKey templateKey) {
        this.templateKey = templateKey;
    }

    public STemplateKey getTemplateKey() { return templateKey; }
}
