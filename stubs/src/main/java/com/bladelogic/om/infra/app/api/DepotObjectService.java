/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.depot.blpackage.BlPackage;
import com.bladelogic.om.infra.model.depot.script.NSHScript;

import java.util.List;

/** The objects of the depot, kept in the depot_object table (one row a version). */
public class DepotObjectService {

    public DepotObject findLatestById(Integer depotObjectId) throws BlException {
        return find("depot_object_id = ? AND is_latest_version = 1", "Depot object with id " + depotObjectId, depotObjectId);
    }

    public DepotObject findByTypeGroupAndName(int type, DBKey groupKey, String name) throws BlException {
        return find("object_type_id = ? AND group_id = ? AND name = ? AND is_latest_version = 1 AND is_deleted = 0",
                "Depot object " + name, type, ((SBLGroupKey) groupKey).getGroupId(), name);
    }

    /** The one object the condition selects; what names it in the message when there is none. */
    DepotObject find(String condition, String what, Object... values) throws BlException {
        List<DepotObject> found = DBServiceImpl.query("SELECT " + DepotObject.COLUMNS + " FROM depot_object WHERE " + condition, rs -> {
                    int type = rs.getInt("object_type_id");
                    try {
                        return type == ModelTypeEnum.BLPACKAGE.getIntValue() ? new BlPackage(rs)
                                : type == ModelTypeEnum.NSHSCRIPT.getIntValue() ? new NSHScript(rs) : new DepotObject(rs);
                    } catch (BlException e) {
                        throw new java.sql.SQLException(e);
                    }
                }, values);
        if (found.isEmpty()) {
            throw new NotFoundException(what + " not found.");
        }
        return found.get(0);
    }
}
