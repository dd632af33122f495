/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SJobRunKey;
import com.bladelogic.om.infra.model.base.keys.SJobRunKeyImpl;
import com.bladelogic.om.infra.model.job.deploy.DeployJobRun;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class JobRunImpl implements DeployJobRun {
    static final String COLUMNS = "job_run_id, job_id, job_version_id, object_type_id, schedule_id, role_id, user_id,"
            + " start_time, end_time, is_errors, is_warnings, is_cancelled, is_reboot, is_reset, progress_status_id";
    private final int jobRunId;
    private final int jobId;
    private final int jobVersionId;
    private final int type;
    private final int scheduleId;
    private final int roleId;
    private final int userId;
    private final ImmutableDate startTime;
    private final ImmutableDate endTime;
    private final boolean errors;
    private final boolean warnings;
    private final boolean cancelled;
    private final boolean reboot;
    private final boolean reset;
    private final ProgressStatusEnum status;

    JobRunImpl(ResultSet rs) throws SQLException {
        jobRunId = rs.getInt(1);
        jobId = rs.getInt(2);
        jobVersionId = rs.getInt(3);
        type = rs.getInt(4);
        scheduleId = rs.getInt(5);
        roleId = rs.getInt(6);
        userId = rs.getInt(7);
        startTime = date(rs.getTimestamp(8));
        endTime = date(rs.getTimestamp(9));
        errors = rs.getInt(10) == 1;
        warnings = rs.getInt(11) == 1;
        cancelled = rs.getInt(12) == 1;
        reboot = rs.getInt(13) == 1;
        reset = rs.getInt(14) == 1;
        status = ProgressStatusEnum.getStatusById(rs.getInt(15));
    }

    private static ImmutableDate date(Timestamp t) {
        return t == null ? null : ImmutableDate.from(t);
    }

    /** The run type of a job type: a run has the type of the job it runs, but for patch analysis and remediation runs. */
    public static int jobTypeToJobRunType(int jobType) {
        switch (jobType) {
            case 7001: return 7021;
            case 7003: return 7023;
            case 7000: return 7024;
            case 7016: return 7026;
            case 60104: return 60107;
            case 7032: return 7033;
            default: return jobType;
        }
    }

    public int getJobRunId() { return jobRunId; }

    public SJobKey getJobKey() { return new SJobModelKeyImpl(jobId, jobVersionId); }

    public SJobRunKey getDBKey() { return new SJobRunKeyImpl(jobRunId); }

    public int getType() { return jobTypeToJobRunType(type); }

    public int getJobType() { return type; }

    public int getScheduleId() { return scheduleId; }

    public int getRoleId() { return roleId; }

    public int getUserId() { return userId; }

    public ImmutableDate getStartTime() { return startTime; }

    public ImmutableDate getEndTime() { return endTime; }

    public boolean getHadErrors() { return errors; }

    public boolean getHadWarnings() { return warnings; }

    public boolean isCancelled() { return cancelled; }

    public boolean getRequiresReboot() { return reboot; }

    public boolean getIsReset() { return reset; }

    public ProgressStatusEnum getProgressStatus() { return status; }

    public boolean getIsRunning() { return status == ProgressStatusEnum.RUNNING && endTime == null; }
}
