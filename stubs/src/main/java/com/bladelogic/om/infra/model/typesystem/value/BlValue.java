/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.value;

import com.bladelogic.om.infra.model.typesystem.type.DataType;

/** A value of the host's type system, held as its text. */
public class BlValue {
    private final DataType valueType;
    private final String value;

    public BlValue(DataType valueType, String value) {
        this.valueType = valueType;
        this.value = value;
    }

    public DataType getValueType() { return valueType; }

    /** The id of the value's data type. */
    public int getType() { return valueType.getDBKey().getDataTypeId(); }

    public String getValueAsString() { return value; }

    public String getDisplayName() { return value; }
}
