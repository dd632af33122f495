/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.typesystem.value;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.property.PropertySetClass;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.EnumeratedDataType;
import com.bladelogic.om.infra.model.typesystem.type.PrimitiveDataType;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BlValueService {

    /** A value of the type from its text; null text gives no value, text the type can't hold is refused. */
    public BlValue createBlValue(PropertySetClass propertySetClass, DataType type, String value) throws BlException {
        if (value == null) {
            return null;
        }
        DataType primitive = type instanceof EnumeratedDataType ? ((EnumeratedDataType) type).getElementType() : type;
        try {
            if (PrimitiveDataType.INTEGER.equals(primitive)) {
                value = Long.toString(Long.parseLong(value.trim()));
            } else if (PrimitiveDataType.BOOLEAN.equals(primitive)) {
                if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
                    throw new BlException("'" + value + "' is not a Boolean value");
                }
                value = value.toLowerCase();
            } else if (PrimitiveDataType.DATE.equals(primitive)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setLenient(false);
                format.parse(value);
            }
        } catch (NumberFormatException | ParseException e) {
            throw new BlException("'" + value + "' is not a value of type " + type.getName(), e);
        }
        return new BlValue(type, value);
    }

    public BlValue createConcreteBlValue(DataType type, String value) throws BlException {
        return createBlValue(null, type, value);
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
