/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.executor;

/** The progress of a job run; the id is the job_run table's progress_status_id. */
public enum ProgressStatusEnum {
    NOT_STARTED(1), RUNNING(2), INCOMPLETE(3), COMPLETED(4), PAUSED(5), RESUMING(6), ABORTED(7);

    private final int id;

    ProgressStatusEnum(int id) { this.id = id; }

    public int getId() { return id; }

    /** The status of the id; an unknown id reads as NOT_STARTED. */
    public static ProgressStatusEnum getStatusById(int id) {
        for (ProgressStatusEnum s : values()) {
            if (s.id == id) {
                return s;
            }
        }
        return NOT_STARTED;
    }
}
