/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.approval;

public enum RiskLevelEnum {
    RISK_LEVEL_1(0),
    RISK_LEVEL_2(1),
    RISK_LEVEL_3(2),
    RISK_LEVEL_4(3),
    RISK_LEVEL_5(4);

    private final int value;

    RiskLevelEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
