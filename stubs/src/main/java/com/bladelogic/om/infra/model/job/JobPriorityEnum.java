/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job;

public enum JobPriorityEnum {
    CRITICAL(1), HIGH(2), NORMAL(3), LOW(4), LOWEST(5);

    private final int value;

    JobPriorityEnum(int value) { this.value = value; }

    public int getBackingIntegerValue() { return value; }
}
