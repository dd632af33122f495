/*
 * Defines the JSON and API documentation contract common to every kind of job run: identifiers,
 * the executing user and role, times, status flags and schedule. Each getter carries a snake_case
 * JSON name and an index, and the class-level property order lists the same names so the output
 * order is fixed; null values are left out. Sub-interfaces add the job-type property at index 8,
 * the index left unused here, plus their own fields.
 */
package com.zaldetra.bladelogic.rest.beans.jobruns;

import com.zaldetra.bladelogic.rest.beans.jobs.IJobId;
import com.zaldetra.bladelogic.rest.beans.rbac.BLRoleBean;
import com.zaldetra.bladelogic.rest.beans.rbac.BLUserBean;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Bean class that represent a generic job run data
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as = GenericJobRunBean.class)
@JsonPropertyOrder({"job_run", "job", "role_executed", "user_executed", "start_time", "end_time",
        "progress_status", "has_errors", "has_warnings", "is_cancelled",
        "is_reset", "is_reboot", "schedule_id", "start_time_epoch", "end_time_epoch"})
@ApiModel(value = "Job Run", description = "Represents job run details.")
public interface IGenericJobRun {

    //Job run specific information
    @ApiModelProperty(position = 1, name = "job_run", value = "Identifier of the jobRun.")
    @JsonProperty(value = "job_run", index = 1)
    IJobRunId getJobRunId();

    void setJobRunId(IJobRunId jobRunId);

    // The job identifier combines job id and version id, as GenericJobRunBean builds it.
    @ApiModelProperty(position = 2, name = "job", value = "Identifier of the job.")
    @JsonProperty(value = "job", index = 2)
    IJobId getJobId();

    void setJobId(IJobId jobId);

    @ApiModelProperty(position = 3, name = "role_executed",
            value = "Details of the role that execute this job.")
    @JsonProperty(value = "role_executed", index = 3)
    BLRoleBean getExecutedByRole();

    void setExecutedByRole(BLRoleBean executedByRole);

    @ApiModelProperty(position = 4, name = "user_executed",
            value = "Details of the user who execute this job.")
    @JsonProperty(value = "user_executed", index = 4)
    BLUserBean getExecutedByUser();

    void setExecutedByUser(BLUserBean executedByUser);

    // Kept as a plain string, so its format is whatever the implementing bean stores; the example
    // shows a date-time with milliseconds.
    @ApiModelProperty(example = "2019-03-12 15:41:03.837", position = 5, name = "start_time",
            value = "Specifies the start time of the job execution.")
    @JsonProperty(value = "start_time", index = 5)
    String getStartTime();

    void setStartTime(String startTime);

    @ApiModelProperty(example = "2019-03-12 15:41:31.297", position = 6, name = "end_time",
            value = "Specifies the end time of the job execution.")
    @JsonProperty(value = "end_time", index = 6)
    String getEndTime();

    void setEndTime(String endTime);

    // Read through getProgressStatus but written through setJobRunProgressStatus; the JSON name
    // progress_status is attached only to the getter.
    @ApiModelProperty(example = "complete", position = 7, name = "progress_status",
            value = "Specifies the status of the progress of the job execution.")
    @JsonProperty(value = "progress_status", index = 7)
    JobRunProgressStatus getProgressStatus();

    void setJobRunProgressStatus(JobRunProgressStatus jobRunProgressStatus);

    // The flag getters return boxed Boolean and do not follow the getX naming pattern, so the
    // JsonProperty annotation is what puts each one into the JSON under its snake_case name; a
    // null flag is omitted rather than written as false.
    @ApiModelProperty(example = "false", position = 9, name = "has_errors",
            value = "Specifies if the job execution has any errors.")
    @JsonProperty(value = "has_errors", index = 9)
    Boolean hasErrors();

    void setHasErrors(Boolean hasErrors);

    @ApiModelProperty(example = "false", position = 10, name = "has_warnings",
            value = "Specifies if the job execution has any warnings.")
    @JsonProperty(value = "has_warnings", index = 10)
    Boolean hasWarnings();

    void setHasWarnings(Boolean hasWarnings);

    @ApiModelProperty(example = "false", position = 11, name = "is_cancelled",
            value = "Specifies if the job execution is cancelled.")
    @JsonProperty(value = "is_cancelled", index = 11)
    Boolean isCancelled();

    void setIsCancelled(Boolean isCancelled);

    @ApiModelProperty(example = "false", position = 12, name = "is_reset",
            value = "Specifies if the job execution is reset to be executed again.")
    @JsonProperty(value = "is_reset", index = 12)
    Boolean isReset();

    void setIsReset(Boolean isReset);

    @ApiModelProperty(example = "false", position = 13, name = "is_reboot",
            value = "Specifies if the job is waiting for a target server to be rebooted.")
    @JsonProperty(value = "is_reboot", index = 13)
    Boolean isReboot();

    void setIsReboot(Boolean isReboot);

    // A GenericJobRunBean built from a row reports 0 here when the column is SQL NULL, because
    // getInt returns 0.
    @ApiModelProperty(example = "2" , position = 14, name = "schedule_id",
            value = "Specifies the schedule ID.")
    @JsonProperty(value = "schedule_id", index = 14)
    Integer getScheduleId();

    void setScheduleId(Integer scheduleId);


    // Indices 20 and 25 are higher than every index the shown sub-interfaces use (at most 16).
    // GenericJobRunBean fills this field in milliseconds from a row and leaves it null for a bean
    // built from a JobRun.
    @ApiModelProperty(example = "1593760361", position = 20, name = "start_time_epoch",
            value = "Specifies the start time of the job execution in epoch.")
    @JsonProperty(value = "start_time_epoch", index = 20)
    Long getStartTimeEpoch();

    void setStartTimeEpoch(Long startTimeEpoch);

    @ApiModelProperty(example = "1593760361", position = 25, name = "end_time_epoch",
            value = "Specifies the end time of the job execution in epoc.")
    @JsonProperty(value = "end_time_epoch", index = 25)
    Long getEndTimeEpoch();

    void setEndTimeEpoch(Long endTimeEpoch);

}
