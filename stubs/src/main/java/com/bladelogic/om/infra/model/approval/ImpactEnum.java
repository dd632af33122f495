/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public enum ImpactEnum {
    EXTENSIVE_WIDESPREAD(0),
    SIGNIFICANT_LARGE(1),
    MODERATE_LIMITED(2),
    MINOR_LOCALIZED(3);

    private final int value;

    ImpactEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
