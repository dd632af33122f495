/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public enum ChangeTypeEnum {
    PROJECT(0),
    CHANGE(1),
    ASSET_CONFIGURATION(2),
    ASSET_MANAGEMENT(3),
    ASSET_LEASE(4),
    PURCHASE_REQUISITION(5),
    ASSET_MAINTENANCE(6);

    private final int value;

    ChangeTypeEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
