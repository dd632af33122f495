/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.model.base.keys.SDataTypeKey;
import com.bladelogic.om.infra.model.base.keys.SDataTypeKeyImpl;

/** The built-in property set classes; their ids are rows of the data_type table. */
public enum PropertySetClassConstants {
    SERVER(10, "Class://SystemObject/Server"),
    DEPOT_OBJECT(11, "Class://SystemObject/Depot Object"),
    COMPLIANCE_DEPLOY_OPTIONS(12, "Class://SystemObject/Compliance Deploy Options"),
    RESULTS_RETENTION_TIME(-1, "RESULTS_RETENTION_TIME"),
    JOB_PRIORITY_PROPERTY(-2, "JOB_PRIORITY");

    private final int dataTypeId;
    private final String name;

    PropertySetClassConstants(int dataTypeId, String name) {
        this.dataTypeId = dataTypeId;
        this.name = name;
    }

    public SDataTypeKey getSDataTypeKey() { return new SDataTypeKeyImpl(dataTypeId); }

    public String getName() { return name; }

    /** For the property constants: the property's id. */
    public int getId() { return dataTypeId; }
}
