/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobRunKey;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;

/** A run of a job: a row of the job_run table. */
public interface JobRun {
    int getJobRunId();

    SJobKey getJobKey();

    SJobRunKey getDBKey();

    /** The run's type: the type of the job it ran (for a deploy phase, 201, 202 or 203). */
    int getType();

    int getJobType();

    int getScheduleId();

    int getRoleId();

    int getUserId();

    ImmutableDate getStartTime();

    ImmutableDate getEndTime();

    boolean getHadErrors();

    boolean getHadWarnings();

    boolean isCancelled();

    boolean getRequiresReboot();

    boolean getIsReset();

    ProgressStatusEnum getProgressStatus();

    boolean getIsRunning();
}
