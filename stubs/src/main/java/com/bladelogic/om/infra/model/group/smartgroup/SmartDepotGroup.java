/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group.smartgroup;

import com.bladelogic.om.infra.model.group.DepotGroup;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.rbac.BlAcl;

/** A smart group of depot objects or of a catalog's patches. */
public class SmartDepotGroup extends SmartGroup implements DepotGroup {
    public SmartDepotGroup(int modelType) { super(modelType); }

    /** The bl_acl_id of its blgroup row. */
    public BlAcl getBlAcl() {
        return new BlAcl(JobStore.query("SELECT bl_acl_id FROM blgroup WHERE group_id = ?", rs -> rs.getInt(1), getGroupId()).get(0));
    }
}
