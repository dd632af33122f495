/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.model.typesystem.value.BlValue;

/** The property values of one object: a value of its property set class. */
public class PropertySetInstance extends BlValue {
    private final String name;
    private final java.util.Map<Property, BlValue> overridden = new java.util.HashMap<>();

    public PropertySetInstance(PropertySetClass propertySetClass, String name) {
        super(propertySetClass, name);
        this.name = name;
    }

    public String getName() { return name; }

    public PropertySetClass getClassType() { return (PropertySetClass) getValueType(); }

    public boolean isPropertyNative(Property property) { return false; }

    public BlValue getOverriddenValue(Property property) { return overridden.get(property); }

    /** The property's value: its overridden value, else its default. */
    public BlValue getValue(Property property) {
        return overridden.containsKey(property) ? overridden.get(property) : property.getDefaultValue();
    }

    public void setOverriddenValue(Property property, BlValue value) { overridden.put(property, value); }

    public void setOverriddenValueAsObject(Property property, String value) {
        setOverriddenValue(property, value == null ? null : new BlValue(property.getDataType(), value));
    }
}
