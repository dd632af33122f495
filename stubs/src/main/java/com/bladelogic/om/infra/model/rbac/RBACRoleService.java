/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class RBACRoleService {

    public String findRoleNameById(int roleId) throws BlException {
        List<String> names = DBServiceImpl.query("SELECT name FROM blrole WHERE role_id = ?", rs -> rs.getString(1), roleId);
        if (names.isEmpty()) {
            throw new NotFoundException("Role " + roleId + " not found");
        }
        return names.get(0);
    }
}
