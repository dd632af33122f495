/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class RBACUserFactory {
    private static final RBACUserFactory INSTANCE = new RBACUserFactory();

    public static RBACUserFactory getInstance() { return INSTANCE; }

    public RBACUserSvr findByName(String name) throws BlException {
        List<RBACUserSvr> found = DBServiceImpl.query("SELECT user_id, name FROM bluser WHERE name = ?", rs -> new RBACUserSvr(rs.getInt(1), rs.getString(2)), name);
        if (found.isEmpty()) {
            throw new NotFoundException("User " + name + " not found");
        }
        return found.get(0);
    }
}
