/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.sql.ResultSet;
import java.sql.SQLException;

public class RBACUserFactory {
    private static final RBACUserFactory INSTANCE = new RBACUserFactory();

    public static RBACUserFactory getInstance() { return INSTANCE; }

    public RBACUserSvr findByName(String name) throws BlException {
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("NAME", name);
        ResultSet rs = DBServiceImpl.executeSQLString("SELECT user_id, name FROM bluser WHERE name = ?;NAME", params);
        try {
            if (!rs.next()) {
                throw new NotFoundException("User " + name + " not found");
            }
            return new RBACUserSvr(rs.getInt(1), rs.getString(2));
        } catch (SQLException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }
}
