/*
 * Lists patch statuses, each with an integer code, a mixed-case status string and an upper-case
 * display string, and looks a status up by either the code or the status string.
 */
package com.zaldetra.bladelogic.rest.types;

import io.swagger.annotations.ApiModel;

@ApiModel
public enum RestPatchStatusEnum {
	
    UNKNOWN(0, "Unknown", "UNKNOWN"),
    ADDED(1, "Added","ADDED"),
    UPDATED(2, "Updated", "UPDATED"),
    OBSOLETED(3, "Obsoleted", "OBSOLETED"),
    FAILED(4, "Failed", "FAILED"),
    DOWNLOADED(5, "Downloaded", "DOWNLOADED"),
    FAILED_TO_DOWNLOAD(6, "Failed To Download", "FAILED_TO_DOWNLOAD"),
    MISSING(7, "Missing", "MISSING"),
    INSTALLED(8, "Installed", "INSTALLED"),
    NOT_APPLICABLE(9, "Not Applicable", "NOT_APPLICABLE"),
    INVALID_URL(10, "Invalid Url", "INVALID_URL"),
    EFFECTIVELY_INSTALLED(11, "Effectively Installed", "EFFECTIVELY_INSTALLED"),
    MISSING_SP(12, "Missing SP", "MISSING_SP"),
    /**
     * Shares the display string INSTALLED and the status string Installed with INSTALLED, so the
     * two print alike and fromValue("Installed") yields INSTALLED, the earlier one.
     */
    INSTALLED_WRT_CATALOG(13, "Installed", "INSTALLED");

    private int intValue;
    private String statusString;
    private String displayString;

    private RestPatchStatusEnum(int value, String status, String displayValue) {
        intValue = value;
        statusString = status;
        displayString = displayValue;

    }

    public int getIntegerValue() {
        return intValue;
    }

    public String getStringValue() {
        return statusString;
    }


    @Override
    public String toString() {
        return displayString;
    }

    /**
     * Returns null for any code outside 0 to 13.
     */
    public static RestPatchStatusEnum fromValue(int value) {
    	RestPatchStatusEnum[] values = RestPatchStatusEnum.values(); 

    	for (RestPatchStatusEnum enumInstance : values) {
            if (enumInstance.intValue == value)
                return enumInstance;
        }
        return null;
    }

    /**
     * Case-sensitive match on the status string, so "added" gives null while "Added" gives ADDED;
     * a null argument also gives null.
     */
    public static RestPatchStatusEnum fromValue(String value) {
    	RestPatchStatusEnum[] values = RestPatchStatusEnum.values();
    	for (RestPatchStatusEnum enumInstance : values) {
            if (enumInstance.statusString.equals(value))
                return enumInstance;
        }
        return null;
    }
}
