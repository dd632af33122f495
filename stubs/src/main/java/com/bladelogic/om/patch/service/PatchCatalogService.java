/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.group.DepotGroup;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJob;

import java.util.List;

/** The catalogs: each patch_catalog row names a catalog group and its update job. */
public class PatchCatalogService {

    public CatalogUpdateJob findLatestCatalogUpdateJobByCatalogId(Integer catalogId) throws BlException {
        List<Integer> jobs = JobStore.query("SELECT job_id FROM patch_catalog WHERE group_id = ?", rs -> rs.getInt(1), catalogId);
        if (jobs.isEmpty()) {
            throw new NotFoundException("Catalog with id " + catalogId + " not found.");
        }
        return (CatalogUpdateJob) ServiceService.getInstance().getJobService().findLatestById(jobs.get(0));
    }

    public SJobKey findLatestCatalogUpdateJobKeyByCatalogId(Integer catalogId) throws BlException {
        return findLatestCatalogUpdateJobByCatalogId(catalogId).getDBKey();
    }

    /** The catalog the job updates, or null when it updates none. */
    public DepotGroup findCatalogByJobId(int jobId) throws BlException {
        List<Integer> groups = JobStore.query("SELECT group_id FROM patch_catalog WHERE job_id = ?", rs -> rs.getInt(1), jobId);
        return groups.isEmpty() ? null : (DepotGroup) ServiceService.getInstance().getGroupService().findById(groups.get(0));
    }

    /** A catalog can be used once its latest update run has completed without errors. */
    public boolean isCatalogUsable(int catalogId) throws BlException {
        return !JobStore.query("SELECT 1 FROM patch_catalog c JOIN job_run r ON r.job_run_id = c.job_run_id WHERE c.group_id = ?"
                + " AND r.progress_status_id = ? AND r.is_errors = 0 AND r.is_cancelled = 0", rs -> 1, catalogId,
                ProgressStatusEnum.COMPLETED.getId()).isEmpty();
    }
}
