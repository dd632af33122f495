/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RBACRoleFactory {
    private static final RBACRoleFactory INSTANCE = new RBACRoleFactory();

    public static RBACRoleFactory getInstance() { return INSTANCE; }

    public RBACRoleSvr findByName(String name) throws BlException {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("NAME", name);
        ResultSet rs = DBServiceImpl.executeSQLString("SELECT role_id, name FROM blrole WHERE name = ?;NAME", params);
        try {
            if (!rs.next()) {
                throw new NotFoundException("Role " + name + " not found");
            }
            return new RBACRoleSvr(rs.getInt(1), rs.getString(2));
        } catch (SQLException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }
}
