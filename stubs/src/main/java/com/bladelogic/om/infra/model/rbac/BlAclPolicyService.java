/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.rbac;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

/** ACL policies: ACLs (bl_acl ids) that are applied to objects. */
public class BlAclPolicyService {
    public BlAcl findAclPolicyById(int aclPolicyId) throws BlException {
        if (DBServiceImpl.query("SELECT bl_acl_id FROM bl_ace WHERE bl_acl_id = ?", rs -> rs.getInt(1), aclPolicyId).isEmpty()) {
            throw new NotFoundException("No ACL policy with id " + aclPolicyId);
        }
        return new BlAcl(aclPolicyId);
    }
}
