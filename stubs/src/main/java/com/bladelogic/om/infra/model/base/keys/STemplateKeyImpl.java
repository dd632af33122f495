/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class STemplateKeyImpl extends KeyImpl implements STemplateKey {
    public STemplateKeyImpl(int templateId, int templateVersionId) { super(templateId, templateVersionId); }

    public int getTemplateId() { return ids[0]; }

    public int getTemplateVersionId() { return ids[1]; }
}
