/*
 * Maps five REST risk level names to platform RiskLevelEnum constants, holding a zero-based id
 * used to convert back from a platform constant's backing integer.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.approval.RiskLevelEnum;

public enum RestRiskLevelEnum {

    risk_level_1(0, RiskLevelEnum.RISK_LEVEL_1),
    risk_level_2(1, RiskLevelEnum.RISK_LEVEL_2),
    risk_level_3(2, RiskLevelEnum.RISK_LEVEL_3),
    risk_level_4(3, RiskLevelEnum.RISK_LEVEL_4),
    risk_level_5(4, RiskLevelEnum.RISK_LEVEL_5);

    private RiskLevelEnum riskLevelEnum;

    private int id;

    RestRiskLevelEnum(int id, RiskLevelEnum riskLevelEnum) {
        this.setId(id);
        this.setRiskLevelEnum(riskLevelEnum);
    }

    public RiskLevelEnum getRiskLevelEnum() {
        return riskLevelEnum;
    }

    /**
     * The constant is shared JVM-wide, so this setter changes the mapping for every caller.
     */
    public void setRiskLevelEnum(RiskLevelEnum riskLevelEnum) {
        this.riskLevelEnum = riskLevelEnum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the first constant whose id equals the argument's backing integer, or null if none;
     * risk_level_1 carries id 0, so each id is one below the digit in the name. A null argument
     * throws NullPointerException.
     */
    public static RestRiskLevelEnum getRestRiskLevelEnumFromRiskLevelEnum(RiskLevelEnum riskLevelEnum) {
        for (RestRiskLevelEnum enumInstance : RestRiskLevelEnum.values()) {
            if (enumInstance.getId() == riskLevelEnum.getBackingIntegerValue()) {
                return enumInstance;
            }
        }
        return null;
    }
}
