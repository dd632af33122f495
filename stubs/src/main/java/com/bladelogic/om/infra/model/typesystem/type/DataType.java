/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.type;

import com.bladelogic.om.infra.model.base.keys.SDataTypeKey;
import com.bladelogic.om.infra.model.base.keys.SDataTypeKeyImpl;

/** A type of the host's type system: a row of its data_type table. */
public class DataType {
    private final int id;
    private final String name;
    private final String displayName;
    private final boolean builtIn;

    protected DataType(int id, String name, String displayName, boolean builtIn) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.builtIn = builtIn;
    }

    public SDataTypeKey getDBKey() { return new SDataTypeKeyImpl(id); }

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public boolean isBuiltIn() { return builtIn; }

    @Override
    public boolean equals(Object o) { return o instanceof DataType && ((DataType) o).id == id; }

    @Override
    public int hashCode() { return id; }
}
