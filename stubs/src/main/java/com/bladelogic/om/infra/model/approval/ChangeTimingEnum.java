/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public enum ChangeTimingEnum {
    EMERGENCY(0),
    EXPEDITED(1),
    LATENT(2),
    NO_IMPACT(3),
    NORMAL(4);

    private final int value;

    ChangeTimingEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
