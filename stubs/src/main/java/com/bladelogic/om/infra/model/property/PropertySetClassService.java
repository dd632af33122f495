/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.typesystem.type.DataType;

public class PropertySetClassService {

    public PropertySetClass findPropertySetClassByConstant(PropertySetClassConstants constant) throws BlException {
        return getCurrentPropertySetClass(constant.getSDataTypeKey().getDataTypeId());
    }

    public PropertySetClass getCurrentPropertySetClass(int dataTypeId) throws BlException {
        DataType type = ServiceService.getInstance().getDataTypeService().findById(dataTypeId);
        if (!(type instanceof PropertySetClass)) {
            throw new BlException("Data type " + dataTypeId + " is not a property set class");
        }
        return (PropertySetClass) type;
    }

    public PropertySetClass findVisibleClassByFullyQualifiedName(String name) throws BlException {
        DataType type = ServiceService.getInstance().getDataTypeService().findDataTypeByFullyQualifiedName(name);
        return getCurrentPropertySetClass(type.getDBKey().getDataTypeId());
    }

    /** The class's properties are kept as they are added, so there is nothing more to store. */
    public PropertySetClass update(PropertySetClass propertySetClass) {
        return propertySetClass;
    }
}
