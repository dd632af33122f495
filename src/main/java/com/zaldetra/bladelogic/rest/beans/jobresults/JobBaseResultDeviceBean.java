/*
 * Builds one device result from the current row of a JDBC ResultSet. The constructor reads named
 * columns and stores them through the setters. It fills a default ServerBean with the device id
 * and name, and maps the numeric progress status id first to ProgressStatusEnum and then to
 * JobRunProgressStatus. The setters allow later changes.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.bladelogic.om.infra.model.job.executor.ProgressStatusEnum;
import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.beans.servers.ServerBean;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;

import java.sql.ResultSet;
import java.sql.SQLException;

public class JobBaseResultDeviceBean implements IBaseJobResultDevice
{

    private Integer jobRunId;
    private Integer resultId;
    private String startTime;
    private String endTime;
    private String errorCode;
    private Boolean hasErrors;
    private Boolean hasWarnings;
    private Boolean isAttempted;
    private JobRunProgressStatus jobRunProgressStatus = null;
    /**
     * This starts as an empty ServerBean so that the constructor can set its id and name in place.
     * setServerIdentifier replaces it completely.
     */
    private IServerIdentifier serverIdentifier = new ServerBean();

    /**
     * The caller must have moved rs onto a row first. A missing column makes the JDBC getters
     * throw SQLException, which propagates and leaves no bean.
     */
    public JobBaseResultDeviceBean(ResultSet rs) throws SQLException
    {
        // getInt returns 0 for SQL NULL, so a null device_id becomes id 0 rather than null.
        this.serverIdentifier.setId(rs.getInt("device_id"));
        this.serverIdentifier.setName(rs.getString("device_name"));
        setStartTime(rs.getString("start_time"));
        setEndTime(rs.getString("end_time"));
        setErrorCode(rs.getString("error_code"));
        // getBoolean returns false for SQL NULL, so the three flags are never null after
        // construction and always appear in the JSON.
        setHasErrors(rs.getBoolean("is_errors"));
        setHasWarnings(rs.getBoolean("is_warnings"));
        setIsAttempted(rs.getBoolean("is_attempted"));
        // A progress_status_id of 2, for example, is looked up in ProgressStatusEnum, and that
        // enum value is then converted to the REST JobRunProgressStatus.
        setJobRunProgressStatus(JobRunProgressStatus.getStatusByProgressStatusEnum(
                ProgressStatusEnum.getStatusById(rs.getInt("progress_status_id"))));
        // A NULL job_run_id or result_id is read as 0, so NON_NULL inclusion still writes both
        // fields.
        setJobRunId(rs.getInt("job_run_id"));
        setJobResultId(rs.getInt("result_id"));

    }

    @Override
    public String getStartTime()
    {
        return startTime;
    }

    @Override
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    @Override
    public String getEndTime()
    {
        return endTime;
    }

    @Override
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    @Override
    public JobRunProgressStatus getProgressStatus()
    {
        return jobRunProgressStatus;
    }

    @Override
    public void setJobRunProgressStatus(JobRunProgressStatus jobRunProgressStatus)
    {
        this.jobRunProgressStatus = jobRunProgressStatus;
    }

    @Override
    public String getErrorCode()
    {
        return errorCode;
    }

    @Override
    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    @Override
    public Boolean hasErrors()
    {
        return hasErrors;
    }

    @Override
    public void setHasErrors(Boolean hasErrors)
    {
        this.hasErrors = hasErrors;
    }

    @Override
    public Boolean hasWarnings()
    {
        return hasWarnings;
    }

    @Override
    public void setHasWarnings(Boolean hasWarnings)
    {
        this.hasWarnings = hasWarnings;
    }

    @Override
    public Boolean isAttempted()
    {
        return isAttempted;
    }

    @Override
    public void setIsAttempted(Boolean isAttempted)
    {
        this.isAttempted = isAttempted;
    }

    @Override
    public IServerIdentifier getServerIdentifier()
    {
        return this.serverIdentifier;
    }

    @Override
    public void setServerIdentifier(IServerIdentifier bean)
    {
        this.serverIdentifier = bean;
    }

    @Override
    public Integer getJobRunId()
    {
        return jobRunId;
    }

    @Override
    public void setJobRunId(Integer id)
    {
        this.jobRunId = id;
    }

    @Override
    public Integer getJobResultId()
    {
        return resultId;
    }

    @Override
    public void setJobResultId(Integer id)
    {
        this.resultId = id;
    }
}
