/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;

/** An object of the host's model: its key, its type (a ModelTypeEnum id) and its name. */
public abstract class BlModelObjectImpl implements ClassInstance<Property> {
    public abstract DBKey getDBKey();

    public abstract int getType();

    public abstract String getName();
}
