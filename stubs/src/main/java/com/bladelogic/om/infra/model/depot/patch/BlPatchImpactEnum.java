/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot.patch;

public enum BlPatchImpactEnum {
    UNKNOWN(0),
    CRITICAL(1),
    IMPORTANT(2),
    LOW(3),
    MODERATE(4);

    private final int value;

    BlPatchImpactEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
