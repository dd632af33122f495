/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.type;

public class PrimitiveDataType extends DataType {
    public static final PrimitiveDataType INTEGER = new PrimitiveDataType(1, "Integer");
    public static final PrimitiveDataType STRING = new PrimitiveDataType(2, "String");
    public static final PrimitiveDataType DATE = new PrimitiveDataType(3, "Date");
    public static final PrimitiveDataType BOOLEAN = new PrimitiveDataType(4, "Boolean");

    private PrimitiveDataType(int id, String name) { super(id, name, name, true); }
}
