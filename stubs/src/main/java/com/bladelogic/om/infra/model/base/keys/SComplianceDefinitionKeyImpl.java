/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

/** The key of a compliance rule (kind 1) or rule group (kind 0). */
public class SComplianceDefinitionKeyImpl extends KeyImpl {
    public SComplianceDefinitionKeyImpl(int kind, int id) { super(kind, id); }

    public boolean isRule() { return ids[0] == 1; }

    public int getId() { return ids[1]; }
}
