/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.value;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SBlValueKey;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.typesystem.BlValueParseException;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BlValueService {

    /** A value of the type from its text; null text gives no value, text the type can't hold is refused. */
    public BlValue createBlValue(PropertySetClass propertySetClass, DataType type, String value) throws BlValueParseException {
        if (value == null) {
            return null;
        }
        DataType primitive = type instanceof EnumeratedDataType ? ((EnumeratedDataType) type).getElementType() : type;
        try {
            if (PrimitiveDataType.INTEGER.equals(primitive)) {
                value = Long.toString(Long.parseLong(value.trim()));
            } else if (PrimitiveDataType.BOOLEAN.equals(primitive)) {
                if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
                    throw new BlValueParseException("'" + value + "' is not a Boolean value");
                }
                value = value.toLowerCase();
            } else if (PrimitiveDataType.DATE.equals(primitive)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setLenient(false);
                format.parse(value);
            }
        } catch (NumberFormatException | ParseException e) {
            throw new BlValueParseException("'" + value + "' is not a value of type " + type.getName(), e);
        }
        return new BlValue(type, value);
    }

    public BlValue createConcreteBlValue(DataType type, String value) throws BlValueParseException {
        return createBlValue(null, type, value);
    }

    public BlValue convertObjectToPrimitiveBlValue(DataType type, String value) throws BlException {
        return createBlValue(null, type, value);
    }

    /** A stored primitive value (a primitive_bl_value row), or null when there is none of the key. */
    public BlValue findBlValueByDBKey(SBlValueKey key) throws BlException {
        List<Object[]> rows = DBServiceImpl.query("SELECT data_type_id, value FROM primitive_bl_value WHERE bl_value_id = ?",
                rs -> new Object[] {rs.getInt(1), rs.getString(2)}, key.getBlValueId());
        return rows.isEmpty() ? null
                : new BlValue(ServiceService.getInstance().getDataTypeService().findById((Integer) rows.get(0)[0]), (String) rows.get(0)[1]);
    }

    public BlValue createIntegerBlValue(long value) {
        return new BlValue(PrimitiveDataType.INTEGER, Long.toString(value));
    }

    public BlValue createStringBlValue(PrimitiveDataType type, String value) {
        return new BlValue(type, value);
    }

    public BlValue createStringBlValue(String value) {
        return new BlValue(PrimitiveDataType.STRING, value);
    }
}
