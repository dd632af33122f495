/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.type;

public class PrimitiveDataType extends DataType {
    public static final PrimitiveDataType INTEGER = new PrimitiveDataType(1, "Integer");
    public static final PrimitiveDataType STRING = new PrimitiveDataType(2, "String");
    public static final PrimitiveDataType DATE = new PrimitiveDataType(3, "Date");
    public static final PrimitiveDataType BOOLEAN = new PrimitiveDataType(4, "Boolean");
    public static final PrimitiveDataType DECIMAL = new PrimitiveDataType(5, "Decimal");
    public static final PrimitiveDataType UNIX_PERMISSION = new PrimitiveDataType(6, "Unix Permission");
    public static final PrimitiveDataType FILE_PERMISSION_ACE = new PrimitiveDataType(7, "File Permission ACE");
    public static final PrimitiveDataType FILE_AUDIT_ACE = new PrimitiveDataType(8, "File Audit ACE");
    public static final PrimitiveDataType REGISTRY_PERMISSION_ACE = new PrimitiveDataType(9, "Registry Permission ACE");
    public static final PrimitiveDataType REGISTRY_AUDIT_ACE = new PrimitiveDataType(10, "Registry Audit ACE");
    public static final PrimitiveDataType FILE_PERMISSION_ACE_MASK = new PrimitiveDataType(11, "File Permission ACE Mask");
    public static final PrimitiveDataType FILE_AUDIT_ACE_MASK = new PrimitiveDataType(12, "File Audit ACE Mask");
    public static final PrimitiveDataType REGISTRY_PERMISSION_ACE_MASK = new PrimitiveDataType(13, "Registry Permission ACE Mask");
    public static final PrimitiveDataType REGISTRY_AUDIT_ACE_MASK = new PrimitiveDataType(14, "Registry Audit ACE Mask");

    private PrimitiveDataType(int id, String name) { super(id, name, name, true); }
}
