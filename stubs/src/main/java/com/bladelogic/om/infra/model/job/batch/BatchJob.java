/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.batch;

import com.bladelogic.om.infra.model.job.Job;

/** A job that runs other jobs, its members, in order. */
public interface BatchJob extends Job {
    void addJob(int jobId);

    int getNumJobs();

    int getJobId(int index);

    void setContinueOnErrors(boolean continueOnErrors);

    void setByStage(boolean byStage);
}
