/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot.patch;

public enum BlWinPatchTypeEnum {
    MICROSOFT_SECURITY_PATCH(0),
    NON_MICROSOFT_SECURITY_PATCH(1),
    SOFTWARE_DISTRIBUTION(2),
    SECURITY_TOOLS(3),
    NON_SECURITY_PATCH(4);

    private final int value;

    BlWinPatchTypeEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
