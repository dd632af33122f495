/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.depot.blpackage.BlPackage;
import com.bladelogic.om.infra.model.depot.script.NSHScript;

import java.util.List;

/** The objects of the depot, kept in the depot_object table (one row a version). */
public class DepotObjectService {

    public DepotObject findLatestById(Integer depotObjectId) throws BlException {
        List<DepotObject> found = DBServiceImpl.query("SELECT " + DepotObject.COLUMNS
                + " FROM depot_object WHERE depot_object_id = ? AND is_latest_version = 1", rs -> {
                    int type = rs.getInt("object_type_id");
                    try {
                        return type == ModelTypeEnum.BLPACKAGE.getIntValue() ? new BlPackage(rs)
                                : type == ModelTypeEnum.NSHSCRIPT.getIntValue() ? new NSHScript(rs) : new DepotObject(rs);
                    } catch (BlException e) {
                        throw new java.sql.SQLException(e);
                    }
                }, depotObjectId);
        if (found.isEmpty()) {
            throw new NotFoundException("Depot object with id " + depotObjectId + " not found.");
        }
        return found.get(0);
    }
}
