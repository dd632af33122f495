/*
 * Holds the fields shared by all job runs in REST responses and fills them either from one
 * database row or from a JobRun model object. The ResultSet constructor reads every value,
 * including user and role names, from named columns of the current row. The JobRun constructor
 * copies values from the model and then runs a separate named query to resolve the user and role
 * names. Extending RepresentationModel lets subclasses carry hypermedia links beside these fields,
 * and the getters implement IGenericJobRun, whose annotations define the JSON names.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.bladelogic.om.infra.app.db.DBServiceImpl;
import com.bladelogic.om.infra.app.db.SPrimitiveHashMap;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.bladelogic.om.infra.model.job.jobrun.JobRun;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;
import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.jobs.JobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.configuration.Query;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.hateoas.RepresentationModel;

/**
 * Bean class that represent a generic job run data
 */
public abstract class GenericJobRunBean extends RepresentationModel implements IGenericJobRun {

    /**
     * Both constructors wrap the raw integer id in a JobRunIdBean, so the JSON shows an object
     * with job_run_id rather than a bare number.
     */
    private IJobRunId jobRunId;
    /**
     * Built from the job id and the job version id together, so one value points at a specific
     * version of the job.
     */
    private IJobId jobId;

    private Integer scheduleId;
    /**
     * Null until a constructor sets it; on the JobRun path it also stays null if the user and role
     * query returns no row.
     */
    private BLRoleBean executedByRole = null;
    private BLUserBean executedByUser = null;
    private String startTime;
    private String endTime;
    private Boolean hasErrors;
    private Boolean hasWarnings;
    private Boolean isCancelled;
    private Boolean isReboot;
    private Boolean isReset;
    private JobRunProgressStatus jobRunProgressStatus = null;
    /**
     * Milliseconds since the epoch; only the ResultSet constructor sets the two epoch fields, so
     * they stay null for beans built from a JobRun.
     */
    private Long startTimeEpoch;
    private Long endTimeEpoch;

    /**
     * Leaves every field null, for callers that fill the bean through setters.
     */
    public GenericJobRunBean() {
    }

    /**
     * Expects rs to be positioned on a row that has all the named columns; a missing column throws
     * SQLException. JDBC getInt and getBoolean return 0 and false for SQL NULL, so a null
     * schedule_id becomes 0 and a null flag becomes false, never null.
     */
    public GenericJobRunBean(final ResultSet rs) throws SQLException {
        this.setJobRunId(new JobRunIdBean(rs.getInt("job_run_id")));
        this.setJobId(new JobId(rs.getInt("job_id"), rs.getInt("job_version_id")));
        this.setScheduleId(rs.getInt("schedule_id"));
        this.setExecutedByRole(new BLRoleBean(rs.getInt("role_id"), rs.getString("role_name")));
        this.setExecutedByUser(new BLUserBean(rs.getInt("user_id"), rs.getString("user_name")));
        // Times are set only for a non-null timestamp, so a row with no end_time keeps both
        // endTime and endTimeEpoch null. The string comes from getString as the driver formats it,
        // while the epoch value is derived from the Timestamp through ImmutableDate.
        if (null != rs.getTimestamp("start_time")) {
            this.setStartTime(rs.getString("start_time"));
            this.setStartTimeEpoch(ImmutableDate.from(rs.getTimestamp("start_time")).toInstant().toEpochMilli());
        }
        if (null != rs.getTimestamp("end_time")) {
            this.setEndTime(rs.getString("end_time"));
            this.setEndTimeEpoch(ImmutableDate.from(rs.getTimestamp("end_time")).toInstant().toEpochMilli());
        }

        this.setHasErrors(rs.getBoolean("is_errors"));
        this.setHasWarnings(rs.getBoolean("is_warnings"));
        this.setIsCancelled(rs.getBoolean("is_cancelled"));
        this.setIsReboot(rs.getBoolean("is_reboot"));
        this.setIsReset(rs.getBoolean("is_reset"));
        // The stored integer id is mapped first to ProgressStatusEnum and then to the REST-facing
        // JobRunProgressStatus.
        this.setJobRunProgressStatus(
                JobRunProgressStatus.getStatusByProgressStatusEnum(ProgressStatusEnum.getStatusById(rs.getInt("progress_status_id"))));
    }

    /**
     * User and role names are not taken from the JobRun here, so this path issues a database query
     * through setUserAndRoleDetails and can fail with BlException.
     */
    public GenericJobRunBean(final JobRun jobRunBean) throws NotFoundException, BlException {
        // Get job key details
        this.setJobId(new JobId(jobRunBean.getJobKey().getJobId(), jobRunBean.getJobKey().getJobVersionId()));
        this.setJobRunId(new JobRunIdBean(jobRunBean.getJobRunId()));
        this.setScheduleId(jobRunBean.getScheduleId());
        this.setUserAndRoleDetails(jobRunBean);

        // Convert time into string
        if (null != jobRunBean.getStartTime()) {
            // The string is the toString of the model's time value; the epoch fields are not
            // filled on this path.
            this.setStartTime(jobRunBean.getStartTime().toString());
        }
        if (null != jobRunBean.getEndTime()) {
            this.setEndTime(jobRunBean.getEndTime().toString());
        }
        this.setHasErrors(jobRunBean.getHadErrors());
        this.setHasWarnings(jobRunBean.getHadWarnings());
        this.setIsCancelled(jobRunBean.isCancelled());
        this.setIsReboot(jobRunBean.getRequiresReboot());
        this.setIsReset(jobRunBean.getIsReset());
        this.setJobRunProgressStatus(
                JobRunProgressStatus.getStatusByProgressStatusEnum(jobRunBean.getProgressStatus()));
    }

    /**
     * Looks up user and role names for the run's ids with the named query get_user_and_role_name.
     * Each row overwrites both beans, so with several rows the last one wins and with none both
     * keep their previous values. SQL and IO failures are rethrown as BlException, and the finally
     * block releases the result set however the try ends.
     */
    private void setUserAndRoleDetails(final JobRun jobRun) throws BlException {
        ResultSet rs = null;
        String queryStringKey = null;
        SPrimitiveHashMap params = new SPrimitiveHashMap();
        params.put("ROLE_ID", jobRun.getRoleId());
        params.put("USER_ID", jobRun.getUserId());
        try {
            queryStringKey = "get_user_and_role_name";
            Query query = new Query(queryStringKey,params);
            rs = query.execute();
            while (rs.next()) {
                this.executedByUser = new BLUserBean(rs.getInt("user_id"), rs.getString("user_name"));
                this.executedByRole = new BLRoleBean(rs.getInt("role_id"), rs.getString("role_name"));
            }
        } catch (SQLException | IOException e) {
            throw new BlException(e);
        } finally {
            DBServiceImpl.cleanupResources(rs);
        }
    }

    @Override
    public Integer getScheduleId() {
        return this.scheduleId;
    }

    @Override
    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    public BLRoleBean getExecutedByRole() {
        return this.executedByRole;
    }

    @Override
    public void setExecutedByRole(BLRoleBean executedByRole) {
        this.executedByRole = executedByRole;
    }

    @Override
    public BLUserBean getExecutedByUser() {
        return this.executedByUser;
    }

    @Override
    public void setExecutedByUser(BLUserBean executedByUser) {
        this.executedByUser = executedByUser;
    }

    @Override
    public String getStartTime() {
        return this.startTime;
    }

    @Override
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String getEndTime() {
        return this.endTime;
    }

    @Override
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    // get job run progress status.
    public JobRunProgressStatus getProgressStatus() {
        return this.jobRunProgressStatus;
    }

    @Override
    public void setJobRunProgressStatus(JobRunProgressStatus jobRunProgressStatus) {
        this.jobRunProgressStatus = jobRunProgressStatus;
    }

    @Override
    public Boolean hasErrors() {
        return this.hasErrors;
    }

    @Override
    public void setHasErrors(Boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    @Override
    public Boolean hasWarnings() {
        return this.hasWarnings;
    }

    @Override
    public void setHasWarnings(Boolean hasWarnings) {
        this.hasWarnings = hasWarnings;
    }

    @Override
    public Boolean isCancelled() {
        return this.isCancelled;
    }

    @Override
    public void setIsCancelled(Boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    @Override
    public Boolean isReset() {
        return this.isReset;
    }

    @Override
    public void setIsReset(Boolean isReset) {
        this.isReset = isReset;
    }

    @Override
    public Boolean isReboot() {
        return this.isReboot;
    }

    @Override
    public void setIsReboot(Boolean isReboot) {
        this.isReboot = isReboot;
    }

    @Override
    public IJobRunId getJobRunId() {
        return jobRunId;
    }

    @Override
    public void setJobRunId(IJobRunId jobRunId) {
        this.jobRunId = jobRunId;
    }

    @Override
    public IJobId getJobId() {
        return jobId;
    }

    @Override
    public void setJobId(IJobId jobId) {
        this.jobId = jobId;
    }

    @Override
    public Long getStartTimeEpoch() {
        return startTimeEpoch;
    }

    @Override
    public void setStartTimeEpoch(Long startTimeEpoch) {
        this.startTimeEpoch = startTimeEpoch;
    }

    @Override
    public Long getEndTimeEpoch() {
        return endTimeEpoch;
    }

    @Override
    public void setEndTimeEpoch(Long endTimeEpoch) {
        this.endTimeEpoch = endTimeEpoch;
    }

}
