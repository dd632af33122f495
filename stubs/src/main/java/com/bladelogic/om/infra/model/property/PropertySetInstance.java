/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.model.typesystem.value.BlValue;

/** The property values of one object: a value of its property set class. */
public class PropertySetInstance extends BlValue {
    private final String name;

    public PropertySetInstance(PropertySetClass propertySetClass, String name) {
        super(propertySetClass, name);
        this.name = name;
    }

    public String getName() { return name; }
}
