/*
 * Maps REST urgency names to platform UrgencyEnum constants through ids 0 to 3, with critical at 0
 * and low at 3, and converts back by matching the platform constant's backing integer.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.approval.UrgencyEnum;

public enum RestUrgencyEnum {

    critical(0, UrgencyEnum.CRITICAL),
    high(1, UrgencyEnum.HIGH),
    medium(2, UrgencyEnum.MEDIUM),
    low(3, UrgencyEnum.LOW);

    private UrgencyEnum urgencyEnum;

    private int id;

    RestUrgencyEnum(int id, UrgencyEnum urgencyEnum) {
        this.setId(id);
        this.setUrgencyEnum(urgencyEnum);
    }

    public UrgencyEnum getUrgencyEnum() {
        return urgencyEnum;
    }

    public void setUrgencyEnum(UrgencyEnum urgencyEnum) {
        this.urgencyEnum = urgencyEnum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null when no id matches; the stored urgencyEnum field is not consulted, and a null
     * argument throws NullPointerException.
     */
    public static RestUrgencyEnum getRestUrgencyEnumFromUrgencyEnum(UrgencyEnum urgencyEnum) {
        for (RestUrgencyEnum enumInstance : RestUrgencyEnum.values()) {
            if (enumInstance.getId() == urgencyEnum.getBackingIntegerValue()) {
                return enumInstance;
            }
        }
        return null;
    }
}
