/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;

public class PatchCatalogService {

    public CatalogUpdateJob findLatestCatalogUpdateJobByCatalogId(Integer catalogId) throws BlException {
        throw new NotFoundException("Catalog with id " + catalogId + " not found.");
    }
}
