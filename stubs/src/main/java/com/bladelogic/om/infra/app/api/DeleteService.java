/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.model.base.keys.SBLGroupKey;
import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.dependency.cleanup.IllegalDeleteOperationException;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SJobKey;

public class DeleteService {
    /** Deletes a job with what depends on it (see JobService.delete); other objects are not deleted this way. */
    public void deleteModelObjectAndDependentObjects(int modelType, DBKey key) throws BlException, IllegalDeleteOperationException {
        if (!(key instanceof SJobKey)) {
            throw new IllegalDeleteOperationException("Objects of type " + modelType + " cannot be deleted");
        }
        ServiceService.getInstance().getJobService().delete(((SJobKey) key).getJobId());
    }

    /** Deletes a job (as above) or a group with its memberships. */
    public void deleteModelObject(int modelType, DBKey key, boolean force) throws BlException {
        if (key instanceof SJobKey) {
            ServiceService.getInstance().getJobService().delete(((SJobKey) key).getJobId());
            return;
        }
        int groupId = ((SBLGroupKey) key).getGroupId();
        DBServiceImpl.update("DELETE FROM blgroup_device WHERE group_id = ?", groupId);
        DBServiceImpl.update("DELETE FROM blgroup WHERE group_id = ?", groupId);
    }
}
