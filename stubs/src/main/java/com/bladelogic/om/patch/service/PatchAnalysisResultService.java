/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.service;

import com.bladelogic.om.infra.app.api.JobResultService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.BlModelObjectImpl;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.base.SJobResultDevice;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.jobrun.JobRunner;
import com.bladelogic.om.infra.model.property.Property;
import com.bladelogic.om.infra.model.typesystem.value.ClassInstance;
import com.bladelogic.om.patch.model.job.PatchAnalysisJobResult;
import com.bladelogic.om.patch.model.job.patching.PatchIncludeExcludeOptionsImpl;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The results of patch analysis runs (patch_analysis_status). When a patching job's run ends, its
 * analysis run finds, on each server it reached, each latest patch and container of the catalog
 * (those the job includes, less those it excludes) installed when the catalog got it before the
 * server was enrolled, else missing.
 */
public class PatchAnalysisResultService {
    static final int MISSING = 7;

    public PatchAnalysisJobResult findTopLevelPatchCount(int resultId) {
        int runId = JobResultService.findJobRunId(resultId);
        int analysisType = JobStore.query("SELECT object_type_id FROM job_run WHERE job_run_id = ?", rs -> rs.getInt(1), runId).get(0);
        // Every server the run reached gets an installed and a missing count of each type the run analysed, 0 where there is none.
        List<PatchAnalysisJobResult.DeviceCount> counts = JobStore.query("SELECT d.device_id, t.object_type_id, s.status,"
                + " COUNT(p.depot_object_id) FROM job_result_device d"
                + " CROSS JOIN (SELECT DISTINCT object_type_id FROM patch_analysis_status WHERE job_run_id = ?) t"
                + " CROSS JOIN (SELECT " + MISSING + " status UNION SELECT CAST(? AS INT)) s"
                + " LEFT JOIN patch_analysis_status p ON p.job_run_id = d.job_run_id"
                + " AND p.device_id = d.device_id AND p.object_type_id = t.object_type_id AND p.status = s.status"
                + " WHERE d.job_run_id = ? AND d.is_errors = 0 GROUP BY d.device_id, t.object_type_id, s.status",
                rs -> new PatchAnalysisJobResult.DeviceCount(rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4)), runId, installedStatus(analysisType), runId);
        return new PatchAnalysisJobResult(counts, 0, 0);
    }

    public List<SJobResultDevice> findFailedTargets(int resultId) {
        return JobStore.query("SELECT device_id, is_errors, is_warnings FROM job_result_device WHERE job_run_id = ? AND is_errors = 1"
                + " ORDER BY device_id", rs -> new SJobResultDevice(rs.getInt(1), true, rs.getInt(3) == 1), JobResultService.findJobRunId(resultId));
    }

    /** The servers the run scanned (those it reached) and those it did not. */
    public PatchAnalysisJobResult findTopLevelCount(int resultId) {
        int[] counts = JobStore.query("SELECT COUNT(*) - COALESCE(SUM(is_errors), 0), COALESCE(SUM(is_errors), 0) FROM job_result_device"
                + " WHERE job_run_id = ?", rs -> new int[] {rs.getInt(1), rs.getInt(2)}, JobResultService.findJobRunId(resultId)).get(0);
        return new PatchAnalysisJobResult(null, counts[0], counts[1]);
    }

    /** Writes the analysis of a patching job's run that ends (see the class comment), then its remediation. */
    public static void runEnded(int runId) {
        try {
            analyse(runId);
        } catch (BlException e) {
            JobRunner.event(runId, -1, 0, "", "Patch analysis failed: " + e.getMessage());
        }
    }

    private static void analyse(int runId) throws BlException {
        List<Integer> jobIds = JobStore.query("SELECT p.job_id FROM patching_job p JOIN job_run r ON r.job_id = p.job_id WHERE r.job_run_id = ?",
                rs -> rs.getInt(1), runId);
        if (jobIds.isEmpty()) {
            return;
        }
        PatchingJob job = (PatchingJob) ServiceService.getInstance().getJobService().findLatestById(jobIds.get(0));
        int analysisRunId = JobStore.query("SELECT job_run_id FROM job_run WHERE parent_job_run_id = ? AND job_id = ?", rs -> rs.getInt(1),
                runId, job.getAnalysisJob().getJobId()).get(0);
        PatchIncludeExcludeOptionsImpl lists = job.getInclExclOptions();
        Set<Integer> include = ids(lists.getIncludeDepotObjectList(), lists.getIncludeDepotGroupList());
        Set<Integer> exclude = ids(lists.getExcludeDepotObjectList(), lists.getExcludeDepotGroupList());
        JobStore.update("INSERT INTO patch_analysis_status (job_run_id, device_id, depot_object_id, object_type_id, status)"
                + " SELECT r.job_run_id, r.device_id, o.depot_object_id, o.object_type_id, CASE WHEN o.date_created < d.date_created THEN ?"
                + " ELSE " + MISSING + " END FROM job_result_device r JOIN device d ON d.device_id = r.device_id"
                + " JOIN depot_object o ON o.group_id = ? AND o.is_latest_version = 1 AND o.is_deleted = 0"
                + " WHERE r.job_run_id = ? AND r.is_errors = 0" + (include.isEmpty() ? "" : " AND o.depot_object_id IN " + in(include))
                + (exclude.isEmpty() ? "" : " AND o.depot_object_id NOT IN " + in(exclude)), installedStatus(job.getAnalysisJob().getType()),
                job.getAnalysisJob().getCatalogKey().getGroupId(), analysisRunId);
        if (job.getAutoRemediationOption() == 2 && job.getPatchRemediationJob() != null) {
            PatchRemediationResultService.remediate(job, runId, analysisRunId);
        }
    }

    /** The status of an installed patch: installed with respect to the catalog for a Red Hat analysis, else installed. */
    private static int installedStatus(int analysisJobType) {
        return analysisJobType == 7003 ? 13 : 8;
    }

    /** The depot objects of the keys and the members of the smart groups. */
    private static Set<Integer> ids(List<SDepotObjectKey> keys, List<Integer> groupIds) throws BlException {
        Set<Integer> ids = new LinkedHashSet<>();
        if (keys != null) {
            keys.forEach(key -> ids.add(key.getDepotObjectId()));
        }
        for (int groupId : groupIds == null ? List.<Integer>of() : groupIds) {
            for (ClassInstance<Property> member : ServiceService.getInstance().getNamespaceService()
                    .getChildren(GroupFactory.getInstance().findById(groupId), null, null, null, null)) {
                DBKey key = ((BlModelObjectImpl) member).getDBKey();
                if (key instanceof SDepotObjectKey) {
                    ids.add(((SDepotObjectKey) key).getDepotObjectId());
                }
            }
        }
        return ids;
    }

    private static String in(Set<Integer> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.joining(",", "(", ")"));
    }
}
