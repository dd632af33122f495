/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SComplianceDefinitionKeyImpl;

/** A compliance rule or rule group of a template. */
public abstract class ComplianceDefinition implements java.io.Serializable {
    private final int id;
    private final String name;

    ComplianceDefinition(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public DBKey getDBKey() { return new SComplianceDefinitionKeyImpl(this instanceof ComplianceRule ? 1 : 0, id); }
}
