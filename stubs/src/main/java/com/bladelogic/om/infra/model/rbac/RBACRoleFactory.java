/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class RBACRoleFactory {
    private static final RBACRoleFactory INSTANCE = new RBACRoleFactory();

    public static RBACRoleFactory getInstance() { return INSTANCE; }

    public RBACRoleSvr findByName(String name) throws BlException {
        List<RBACRoleSvr> found = DBServiceImpl.query("SELECT role_id, name FROM blrole WHERE name = ?", rs -> new RBACRoleSvr(rs.getInt(1), rs.getString(2)), name);
        if (found.isEmpty()) {
            throw new NotFoundException("Role " + name + " not found");
        }
        return found.get(0);
    }
}
