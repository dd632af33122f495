/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.template;

/** A compliance rule's repair: its option and, for DEPLOY_OBJECT, the depot object deployed. */
public class RepairAction implements java.io.Serializable {
    private final RepairOption repairOption;
    private final Integer depotObjectId;

    public RepairAction(RepairOption repairOption, Integer depotObjectId) {
        this.repairOption = repairOption;
        this.depotObjectId = depotObjectId;
    }

    public RepairOption getRepairOption() { return repairOption; }

    public Integer getDepotObjectId() { return depotObjectId; }
}
