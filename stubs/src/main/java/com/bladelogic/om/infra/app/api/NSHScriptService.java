/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.depot.DepotObject;
import com.bladelogic.om.infra.model.depot.script.NSHScript;

public class NSHScriptService {

    public NSHScript findLatestById(Integer depotObjectId) throws BlException {
        DepotObject object = ServiceService.getInstance().getDepotObjectService().findLatestById(depotObjectId);
        if (!(object instanceof NSHScript)) {
            throw new NotFoundException("NSH script with id " + depotObjectId + " not found.");
        }
        return (NSHScript) object;
    }

    /** The script version the key names. */
    public NSHScript findByDBKey(SDepotObjectKey key) throws BlException {
        return (NSHScript) ServiceService.getInstance().getDepotObjectService().find("depot_object_id = ? AND depot_object_version_id = ?",
                "NSH script " + key, key.getDepotObjectId(), key.getDepotObjectVersionId());
    }
}
