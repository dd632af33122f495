/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.rbac.BlAcl;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A group of the depot; its ACL is the bl_acl_id of its blgroup row (none when that is null). */
public class DepotGroup extends GroupImpl {
    public DepotGroup(int modelType) { super(modelType); }

    public BlAcl getBlAcl() throws BlException {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("GROUP_ID", getGroupId());
        ResultSet rs = DBServiceImpl.executeSQLString("SELECT bl_acl_id FROM blgroup WHERE group_id = ?;GROUP_ID", params);
        try {
            return rs.next() && rs.getObject(1) != null ? new BlAcl(rs.getInt(1)) : null;
        } catch (SQLException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }
}
