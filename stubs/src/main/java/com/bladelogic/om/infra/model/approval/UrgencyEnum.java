/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public enum UrgencyEnum {
    CRITICAL(0),
    HIGH(1),
    MEDIUM(2),
    LOW(3);

    private final int value;

    UrgencyEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
