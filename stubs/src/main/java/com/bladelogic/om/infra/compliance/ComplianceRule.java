/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.compliance;

import com.bladelogic.om.infra.model.template.RepairAction;

/** A rule of the compliance_rule table. */
public class ComplianceRule extends ComplianceDefinition {
    private final RepairAction repairAction;

    public ComplianceRule(int id, String name, RepairAction repairAction) {
        super(id, name);
        this.repairAction = repairAction;
    }

    public RepairAction getRepairAction() { return repairAction; }
}
