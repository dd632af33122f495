/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

/** A property of a property set class: a row of the property table. */
public class Property {
    private final int id;
    private final int propertySetClassId;
    private final String name;
    private final String description;
    private final DataType type;
    private final boolean[] flags;
    private final BlValue defaultValue;

    Property(int id, int propertySetClassId, String name, String description, DataType type, boolean[] flags, BlValue defaultValue) {
        this.id = id;
        this.propertySetClassId = propertySetClassId;
        this.name = name;
        this.description = description;
        this.type = type;
        this.flags = flags;
        this.defaultValue = defaultValue;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public DataType getPropertyType() { return type; }

    public DataType getDataType() { return type; }

    public boolean isEditable() { return flags[0]; }

    public boolean isRequired() { return flags[1]; }

    public boolean isIntrinsic() { return flags[2]; }

    public boolean isDeprecated() { return flags[3]; }

    public boolean isUsedInReports() { return flags[4]; }

    int getPropertySetClassId() { return propertySetClassId; }

    BlValue getDefaultValue() { return defaultValue; }

    @Override
    public boolean equals(Object o) { return o instanceof Property && ((Property) o).id == id; }

    @Override
    public int hashCode() { return id; }
}
