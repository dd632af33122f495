/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

import java.util.List;

public class AuthorizationService {

    public Authorization findById(int blAuthId) throws BlException {
        List<Authorization> found = DBServiceImpl.query("SELECT name FROM bl_auth WHERE bl_auth_id = ?",
                rs -> new Authorization(rs.getString(1)), blAuthId);
        if (found.isEmpty()) {
            throw new NotFoundException("Authorization " + blAuthId + " not found");
        }
        return found.get(0);
    }
}
