/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

/** Whose property an execution task overrides: the job's own, or its BL package's. */
public enum PropertySource {
    JOB(0), BL_PACKAGE(1);

    private final int dbValue;

    PropertySource(int dbValue) { this.dbValue = dbValue; }

    public int getDBValue() { return dbValue; }
}
