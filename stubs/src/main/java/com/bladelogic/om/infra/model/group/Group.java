/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;

/** A group of the host: static, smart or catalog. Root groups have parent 0. */
public interface Group extends ClassInstance<Property> {
    int getGroupId();

    void setId(Integer groupId);

    int getParentGroupId();

    void setParentGroupId(int parentGroupId);

    /** The database group type (see GroupImpl). */
    int getGroupTypeId();

    /** The model type (a ModelTypeEnum id). */
    int getType();

    DBKey getDBKey();

    SBLGroupKey getSBLGroupKey();

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);
}
