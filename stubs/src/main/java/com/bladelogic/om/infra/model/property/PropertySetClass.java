/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.typesystem.type.DataType;
import com.bladelogic.om.infra.model.typesystem.type.DataTypeService;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A class of property sets (servers, depot objects, a package's local parameters) with its properties. */
public class PropertySetClass extends DataType {
    private Map<String, Property> properties;

    public PropertySetClass(int id, String name, String displayName, boolean builtIn) {
        super(id, name, displayName, builtIn);
    }

    public int getDataTypeId() { return getDBKey().getDataTypeId(); }

    public Map<String, Property> getPropertiesMap() throws BlException {
        if (properties == null) {
            DataTypeService types = ServiceService.getInstance().getDataTypeService();
            List<Object[]> rows = DBServiceImpl.query("SELECT p.property_id, p.name, p.description, p.data_type_id, p.is_editable,"
                    + " p.is_required, p.is_intrinsic, p.is_deprecated, p.is_used_in_reports, p.default_bl_value_id, v.value"
                    + " FROM property p LEFT JOIN enumerated_bl_value e ON e.bl_value_id = p.default_bl_value_id"
                    + " LEFT JOIN primitive_bl_value v ON v.bl_value_id = COALESCE(e.element_bl_value_id, p.default_bl_value_id)"
                    + " WHERE p.property_set_class_id = ? ORDER BY p.property_id", rs -> new Object[] {rs.getInt(1),
                    rs.getString(2), rs.getString(3), rs.getInt(4), new boolean[] {rs.getInt(5) == 1, rs.getInt(6) == 1,
                    rs.getInt(7) == 1, rs.getInt(8) == 1, rs.getInt(9) == 1}, rs.getObject(10), rs.getString(11)},
                    getDBKey().getDataTypeId());
            Map<String, Property> map = new LinkedHashMap<>();
            for (Object[] r : rows) {
                DataType type = types.findById((Integer) r[3]);
                BlValue defaultValue = r[5] == null ? null : new BlValue(type, (String) r[6]);
                map.put((String) r[1], new Property((Integer) r[0], getDBKey().getDataTypeId(), (String) r[1], (String) r[2],
                        type, (boolean[]) r[4], defaultValue));
            }
            properties = map;
        }
        return properties;
    }

    public Map<String, Property> getLocalPropertiesMap() throws BlException {
        return getPropertiesMap();
    }

    public Collection<Property> getProperties() {
        try {
            return new ArrayList<>(getPropertiesMap().values());
        } catch (BlException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The class that defines the property: this one, or none. */
    public PropertySetClass getPropertyDefinitionSource(Property property) {
        return property.getPropertySetClassId() == getDBKey().getDataTypeId() ? this : null;
    }

    public BlValue getDefaultBlValue(Property property) {
        return property.getDefaultValue();
    }

    /** The class that gives the property its default value: the defining class when it has one. */
    public PropertySetClass getDefaultBlValueSource(Property property) {
        return property.getDefaultValue() == null ? null : getPropertyDefinitionSource(property);
    }

    public Property getPropertyByName(String name) throws BlException {
        return getPropertiesMap().get(name);
    }

    public boolean hasLocalPropertyCheckByName(Property property) throws BlException {
        return getLocalPropertiesMap().containsKey(property.getName());
    }

    /** Makes the property one of this class (PropertySetClassService.update keeps it). */
    public void addLocalProperty(Property property) throws BlException {
        DBServiceImpl.update("UPDATE property SET property_set_class_id = ? WHERE property_id = ?", getDBKey().getDataTypeId(),
                property.getId());
        properties = null;
    }
}
