/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.group.DepotGroup;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;

public class PatchCatalogService {

    public CatalogUpdateJob findLatestCatalogUpdateJobByCatalogId(Integer catalogId) throws BlException {
        throw new NotFoundException("Catalog with id " + catalogId + " not found.");
    }

    public SJobKey findLatestCatalogUpdateJobKeyByCatalogId(Integer catalogId) throws BlException {
        return findLatestCatalogUpdateJobByCatalogId(catalogId).getDBKey();
    }

    public DepotGroup findCatalogByJobId(int jobId) throws BlException {
        throw new NotFoundException("No catalog has the catalog update job " + jobId);
    }

    public boolean isCatalogUsable(int catalogId) throws BlException {
        findLatestCatalogUpdateJobByCatalogId(catalogId);
        return true;
    }
}
