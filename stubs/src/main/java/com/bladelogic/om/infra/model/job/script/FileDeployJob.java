/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.script;

import com.bladelogic.om.infra.model.base.keys.JobDepotObjectKey;
import com.bladelogic.om.infra.model.base.keys.SDepotObjectKeyImpl;
import com.bladelogic.om.infra.model.job.JobImpl;
import com.bladelogic.om.infra.model.job.JobStore;

import java.util.List;

/** A job that copies depot files to its targets (type 40). */
public class FileDeployJob extends JobImpl {
    public static final int TYPE = 40;

    public int getType() { return TYPE; }

    public List<JobDepotObjectKey> getDepotObjectKeys() {
        return JobStore.query("SELECT depot_object_id, depot_object_version_id FROM job_depot_object WHERE job_id = ?",
                rs -> new JobDepotObjectKey(new SDepotObjectKeyImpl(rs.getInt(1), rs.getInt(2))), getJobId());
    }
}
