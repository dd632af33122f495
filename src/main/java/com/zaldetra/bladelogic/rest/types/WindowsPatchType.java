/*
 * Maps Windows patch type names to platform BlWinPatchTypeEnum constants with a local id from 0 to
 * 4. Constants can be found by that id, by case-insensitive name through the Jackson factory, or
 * by another constant's id, and getDbId exposes the platform constant's backing integer.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.model.depot.patch.BlWinPatchTypeEnum;
import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Enumeration for Windows Patch Type
 */
public enum WindowsPatchType {

    microsoft_security_patch(0,BlWinPatchTypeEnum.MICROSOFT_SECURITY_PATCH),
    non_mircosoft_security_patch(1,BlWinPatchTypeEnum.NON_MICROSOFT_SECURITY_PATCH),
    software_distribution(2,BlWinPatchTypeEnum.SOFTWARE_DISTRIBUTION),
    security_tools(3,BlWinPatchTypeEnum.SECURITY_TOOLS),
    non_security_patch(4,BlWinPatchTypeEnum.NON_SECURITY_PATCH);


    private Integer id;
    private BlWinPatchTypeEnum patchType;

    private WindowsPatchType(Integer id, BlWinPatchTypeEnum patchType) {
        this.id = id;
        this.patchType = patchType;
    }

    public static WindowsPatchType getStatusById(int id) {
        for (WindowsPatchType enumInstance : WindowsPatchType.values()) {
            if (enumInstance.id.intValue() == id) {
                return enumInstance;
            }
        }
        return null;
    }
    /**
     * Jackson calls this to build a value from JSON; toString is not overridden, so it compares
     * the constant name ignoring case, for example "SECURITY_TOOLS" gives security_tools, and
     * unknown or null input gives null.
     */
    @JsonCreator
    public static WindowsPatchType fromDBString(String dbName) {
        for (WindowsPatchType enumInstance : WindowsPatchType.values()) {
            if (enumInstance.toString().equalsIgnoreCase(dbName)) {
                return enumInstance;
            }
        }
        return null;
    }

    /**
     * A null argument throws NullPointerException when its id is read.
     */
    public static WindowsPatchType getStatusByPatchImpactEnum(WindowsPatchType impact) {
        for (WindowsPatchType enumInstance : WindowsPatchType.values()) {
            if (enumInstance.id == impact.id) {
                return enumInstance;
            }
        }
        return null;
    }
    
    public int getId(){
        return this.id;
    }
    
    public int getDbId() {
        return patchType.getBackingIntegerValue();
    } 
}
