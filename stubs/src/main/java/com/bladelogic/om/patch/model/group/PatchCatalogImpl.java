/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.group;

import com.bladelogic.om.infra.model.group.GroupImpl;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.rbac.BlAcl;

/** A catalog: a blgroup row of a catalog type; its patches are the depot objects in it. */
public class PatchCatalogImpl extends GroupImpl implements PatchCatalog {
    public PatchCatalogImpl(int modelType) { super(modelType); }

    /** The bl_acl_id of its blgroup row. */
    public BlAcl getBlAcl() {
        return new BlAcl(JobStore.query("SELECT bl_acl_id FROM blgroup WHERE group_id = ?", rs -> rs.getInt(1), getGroupId()).get(0));
    }
}
