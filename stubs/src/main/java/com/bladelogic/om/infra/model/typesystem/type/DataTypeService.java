/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.type;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.property.PropertySetClass;

import java.util.List;

/** Reads the data_type table: primitive, enumerated and list types and property set classes. */
public class DataTypeService {

    public DataType findDataTypeByFullyQualifiedName(String name) throws BlException {
        return find("name", name);
    }

    public DataType findById(int id) throws BlException {
        return find("data_type_id", id);
    }

    private DataType find(String column, Object key) throws BlException {
        List<Object[]> rows = DBServiceImpl.query("SELECT data_type_id, name, display_name, kind, element_type_id, is_built_in"
                + " FROM data_type WHERE " + column + " = ?", rs -> new Object[] {rs.getInt(1), rs.getString(2),
                rs.getString(3), rs.getString(4), rs.getInt(5), rs.getInt(6) == 1}, key);
        if (rows.isEmpty()) {
            throw new NotFoundException("Data type " + key + " not found");
        }
        Object[] r = rows.get(0);
        int id = (Integer) r[0];
        String name = (String) r[1];
        String displayName = (String) r[2];
        boolean builtIn = (Boolean) r[5];
        switch ((String) r[3]) {
            case "ENUMERATED":
                return new EnumeratedDataType(id, name, displayName, builtIn, findById((Integer) r[4]));
            case "LIST":
                return new ListDataType(id, name, displayName, builtIn, findById((Integer) r[4]));
            case "CLASS":
                return new PropertySetClass(id, name, displayName, builtIn);
            default:
                for (PrimitiveDataType type : new PrimitiveDataType[] {PrimitiveDataType.INTEGER, PrimitiveDataType.STRING,
                        PrimitiveDataType.DATE, PrimitiveDataType.BOOLEAN}) {
                    if (type.getDBKey().getDataTypeId() == id) {
                        return type;
                    }
                }
                throw new NotFoundException("Data type " + key + " is not a primitive type of the host");
        }
    }
}
