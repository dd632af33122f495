/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.type;

/** A type whose values are chosen among values of its element type. */
public class EnumeratedDataType extends DataType {
    private final DataType elementType;

    EnumeratedDataType(int id, String name, String displayName, boolean builtIn, DataType elementType) {
        super(id, name, displayName, builtIn);
        this.elementType = elementType;
    }

    public DataType getElementType() { return elementType; }
}
