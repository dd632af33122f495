/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job;

public enum PatchAnalysisModeEnum {
    INSTALL("install"), UPDATE("update"), DIST_UPGRADE("dist-upgrade"), UPDATE_SECURITY("update --security"),
    UPDATE_MIN_SECURITY("update-minimal --security");

    private final String command;

    PatchAnalysisModeEnum(String command) { this.command = command; }

    public String getCommand() { return command; }
}
