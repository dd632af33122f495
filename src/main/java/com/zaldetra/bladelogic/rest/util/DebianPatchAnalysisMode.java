/*
 * Lists the two Debian patch analysis modes, install with id 1 and update with id 2, and resolves
 * a mode from its id or its name. The lowercase mode strings are what RestPatchingUtil compares
 * request modes against and keys its error messages on.
 */
package com.zaldetra.bladelogic.rest.util;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum DebianPatchAnalysisMode {
    @JsonProperty("update")
    update(2, "update"),

    @JsonProperty("install")
    install(1, "install");

    private final Integer id;

    private final String mode;

    public Integer getId() {
        return this.id;
    }

    private DebianPatchAnalysisMode(Integer id, String mode) {
        this.id = id;
        this.mode = mode;
    }

    public String getMode(){
        return this.mode;
    }

    @Override
    public String toString(){
        return this.mode.toLowerCase();
    }
    public static DebianPatchAnalysisMode fromId(Integer id) {
        DebianPatchAnalysisMode[] modes = values();
        int length = modes.length;

        for(int i = 0; i < length; ++i) {
            DebianPatchAnalysisMode mode = modes[i];
            if (mode.id == id) {
                return mode;
            }
        }

        throw new IllegalArgumentException("Unable to find mode by id: " + id);
    }

    /**
     * Matching is exact and case-sensitive: "install" resolves, while "Install" or null throws
     * IllegalArgumentException.
     */
    public static DebianPatchAnalysisMode fromName(String modeName) {
        DebianPatchAnalysisMode[] modes = values();
        int length = modes.length;

        for(int i = 0; i < length; ++i) {
            DebianPatchAnalysisMode mode = modes[i];
            if (mode.getMode().equals(modeName)) {
                return mode;
            }
        }

        throw new IllegalArgumentException("Unable to find mode by name: " + modeName);
    }

}
