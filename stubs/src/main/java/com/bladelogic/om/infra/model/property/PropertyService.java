/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.property;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.typesystem.type.DataType;

public class PropertyService {

    /** A property with no class yet (property_set_class_id 0), to be added to one. */
    public Property createProperty(String name, String description, DataType type, boolean isIntrinsic, boolean isEditable,
            boolean isRequired, boolean isDeprecated, boolean isUsedInReports) throws BlException {
        int id = DBServiceImpl.nextId("property_seq");
        boolean[] flags = {isEditable, isRequired, isIntrinsic, isDeprecated, isUsedInReports};
        DBServiceImpl.update("INSERT INTO property (property_id, property_set_class_id, name, description, data_type_id, is_editable,"
                + " is_required, is_intrinsic, is_deprecated, is_used_in_reports) VALUES (?, 0, ?, ?, ?, ?, ?, ?, ?, ?)", id, name,
                description, type.getDBKey().getDataTypeId(), flags[0] ? 1 : 0, flags[1] ? 1 : 0, flags[2] ? 1 : 0, flags[3] ? 1 : 0,
                flags[4] ? 1 : 0);
        return new Property(id, 0, name, description, type, flags, null);
    }
}
