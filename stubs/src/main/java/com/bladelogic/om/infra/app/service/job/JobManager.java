/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.job;

import com.bladelogic.om.infra.mfw.fw.BlManager;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.shared.status.StatusElement;

/**
 * The job manager of this application server: its work item threads (the setting
 * host.work.item.threads) each run one job run in progress.
 */
public class JobManager implements RemoteJobManager {
    private static final String RUNNING_JOBS = "SELECT COUNT(*) FROM job_run WHERE parent_job_run_id = 0 AND end_time IS NULL";

    public int getWorkItemThreads() {
        return Integer.parseInt(BlManager.getInstance().getSetting("host.work.item.threads", "50").trim());
    }

    public int getRunningJobCount() {
        return JobStore.query(RUNNING_JOBS, rs -> rs.getInt(1)).get(0);
    }

    @Override
    public StatusElement getStatusReport() {
        int total = getWorkItemThreads();
        int running = getRunningJobCount();
        int used = Math.min(running, total);
        return new StatusElement("Job Manager")
                .add("Total Work Item Threads", total)
                .add("Idle Work Item Threads", total - used)
                .add("In Use Work Item Threads", used)
                .add("Number of Job's Running", running);
    }
}
