/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.batch;

import com.bladelogic.om.infra.model.job.Job;

/**
 * A batch job (type 200): it runs other jobs, its members, in their order. With targets of its
 * own (server overridden) its members run on those, else each on its own targets.
 */
public interface BatchJob extends Job {
    void addJob(int jobId);

    int getNumJobs();

    int getJobId(int index);

    boolean isContinueOnErrors();

    void setContinueOnErrors(Boolean continueOnErrors);

    boolean isByStage();

    void setByStage(Boolean byStage);

    boolean isParallel();

    void setParallel(Boolean parallel);

    boolean isRolling();

    Integer getRollingServersAmount();

    void setRollingServersAmount(Integer rollingServersAmount);

    boolean isServerOverridden();
}
