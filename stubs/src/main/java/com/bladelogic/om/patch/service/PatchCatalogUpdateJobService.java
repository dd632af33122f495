/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ModelTypeEnum;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.patch.model.job.catalogUpdate.CatalogUpdateJobResult;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalog update runs and their results. A run of a catalog's update job becomes the catalog's
 * latest run when it starts; when it ends, its result counts the catalog's depot objects, by type:
 * those added (1) after the start of the job's previous completed run without errors, and those
 * updated (2) after it; with no such run, every one counts as added.
 */
public class PatchCatalogUpdateJobService {
    private static final String[] STATUS_NAMES = {null, "added", "updated"};

    public CatalogUpdateJobResult getCatalogUpdateJobResultByJobResultId(int resultId) throws BlException {
        Map<String, Integer> counts = new HashMap<>();
        JobStore.query("SELECT object_type_id, status, item_count FROM catalog_result_count WHERE result_id = ?",
                rs -> counts.put(rs.getInt(1) + ":" + rs.getInt(2), rs.getInt(3)), resultId);
        return (objectType, status) -> counts.getOrDefault(objectType + ":" + status, 0);
    }

    /** Makes the run its catalog's latest run, when its job is a catalog's update job. */
    public static void runStarted(int jobId, int runId) {
        JobStore.update("UPDATE patch_catalog SET job_run_id = ?, result_id = 0 WHERE job_id = ?", runId, jobId);
    }

    /** Writes the result of the catalog's latest run that ended; answers its event messages (none for other runs). */
    public static List<String> runEnded(int runId) {
        List<String> messages = new ArrayList<>();
        List<int[]> catalog = JobStore.query("SELECT group_id, job_id FROM patch_catalog WHERE job_run_id = ?",
                rs -> new int[] {rs.getInt(1), rs.getInt(2)}, runId);
        if (catalog.isEmpty()) {
            return messages;
        }
        Timestamp since = JobStore.query("SELECT MAX(start_time) FROM job_run WHERE job_id = ? AND job_run_id <> ? AND progress_status_id = ?"
                + " AND is_errors = 0 AND is_cancelled = 0", rs -> rs.getTimestamp(1), catalog.get(0)[1], runId,
                ProgressStatusEnum.COMPLETED.getId()).get(0);
        since = since == null ? new Timestamp(0) : since;
        int resultId = JobStore.nextId("catalog_result_seq");
        List<int[]> counts = JobStore.query("SELECT object_type_id, status, COUNT(*) FROM (SELECT object_type_id, CASE WHEN date_created > ?"
                + " THEN 1 ELSE 2 END status FROM depot_object WHERE group_id = ? AND is_latest_version = 1 AND is_deleted = 0"
                + " AND date_modified > ?) GROUP BY object_type_id, status ORDER BY object_type_id, status",
                rs -> new int[] {rs.getInt(1), rs.getInt(2), rs.getInt(3)}, since, catalog.get(0)[0], since);
        for (int[] count : counts) {
            JobStore.update("INSERT INTO catalog_result_count (result_id, object_type_id, status, item_count) VALUES (?, ?, ?, ?)",
                    resultId, count[0], count[1], count[2]);
            messages.add(ModelTypeEnum.id2DisplayString(count[0]) + ": " + count[2] + " " + STATUS_NAMES[count[1]]);
        }
        JobStore.update("UPDATE patch_catalog SET result_id = ? WHERE job_run_id = ?", resultId, runId);
        return messages;
    }
}
