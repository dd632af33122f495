/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJobResult;

public class PatchCatalogUpdateJobService {
    public CatalogUpdateJobResult getCatalogUpdateJobResultByJobResultId(int resultId) throws BlException {
        throw new NotFoundException("No catalog update result with id " + resultId);
    }
}
