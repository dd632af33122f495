/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

/** The phases whose disk space a deploy job checks before staging. */
public enum PackageStagingSelection {
    STAGING(1), SIMULATE(2), SIMULATEANDSTAGING(3);

    private final int value;

    PackageStagingSelection(int value) { this.value = value; }

    public int value() { return value; }

    public static PackageStagingSelection parseValue(Integer value) {
        for (PackageStagingSelection s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        throw new IllegalArgumentException("Unknown package staging selection " + value);
    }
}
