/*
 * Maps each REST impact name to a constant of the platform's ImpactEnum, and converts back by
 * matching a numeric id against that enum's backing integer.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.approval.ImpactEnum;

public enum RestImpactEnum {

    extensive_widespread(0, ImpactEnum.EXTENSIVE_WIDESPREAD),
    significant_large(1, ImpactEnum.SIGNIFICANT_LARGE),
    moderate_limited(2, ImpactEnum.MODERATE_LIMITED),
    minor_localized(3, ImpactEnum.MINOR_LOCALIZED);

    private ImpactEnum impactEnum;

    private int id;

    RestImpactEnum(int id, ImpactEnum impactEnum) {
        this.setId(id);
        this.setImpactEnum(impactEnum);
    }

    public ImpactEnum getImpactEnum() {
        return impactEnum;
    }

    public void setImpactEnum(ImpactEnum impactEnum) {
        this.impactEnum = impactEnum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Searches the constants in declaration order for one whose id equals the argument's backing
     * integer; the stored impactEnum field plays no part. Returns null when none matches, and a
     * null argument throws NullPointerException.
     */
    public static RestImpactEnum getRestImpactEnumFromImpactEnum(ImpactEnum impactEnum) {
        for (RestImpactEnum enumInstance : RestImpactEnum.values()) {
            if (enumInstance.getId() == impactEnum.getBackingIntegerValue()) {
                return enumInstance;
            }
        }
        return null;
    }
}
