/*
 * Declares the common JSON and API-doc shape of one job result on one target server. It covers the
 * server identity, start and end times, progress status, error code, error, warning and attempted
 * flags, and the job run and result ids. Incoming JSON is read into JobBaseResultDeviceBean, and
 * null fields are dropped from the output. The indexes used here are 1, 4, 5 and 7 to 11, which
 * leaves 2, 6 and 12 for the fields that IJobResultDevice adds.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.zaldetra.bladelogic.rest.beans.servers.IServerIdentifier;
import com.zaldetra.bladelogic.rest.types.JobRunProgressStatus;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = JobBaseResultDeviceBean.class)
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "Basic Device Result", description = "Represents job run result details.")
public interface IBaseJobResultDevice
{
    /**
     * Server is the only required field in this base shape, and it is serialized as a nested
     * server identifier.
     */
    @JsonProperty(value = "server", required = true)
    @ApiModelProperty(name = "server", required = true, value = "Specifies the Server Identifier.", position = 1)
    IServerIdentifier getServerIdentifier();

    void setServerIdentifier(IServerIdentifier bean);

    /**
     * Times are plain strings, not parsed dates, so whatever text is set is emitted unchanged, in
     * the style of the example.
     */
    @JsonProperty(value = "start_time", index = 4)
    @ApiModelProperty(name = "start_time", example = "2019-03-12 15:41:03.837", value = "Specifies the start time of the job execution on the target server or device.", position = 4)
    String getStartTime();

    void setStartTime(String startTime);

    @JsonProperty(value = "end_time", index = 5)
    @ApiModelProperty(name = "end_time", example = "2019-03-12 15:41:31.297", value = "Specifies the end time of the job execution on the target server or device.", position = 5)
    String getEndTime();

    void setEndTime(String endTime);

    @JsonProperty(value = "progress_status", index = 7)
    @ApiModelProperty(name = "progress_status", example = "complete", value = "Specifies the status of the progress of the job execution on the target server or device.", position = 7)
    JobRunProgressStatus getProgressStatus();

    /**
     * The setter name differs from the getter getProgressStatus, but both carry the same
     * progress_status value.
     */
    void setJobRunProgressStatus(JobRunProgressStatus progressStatusEnum);

    @JsonProperty(value = "error_code", index = 8)
    @ApiModelProperty(name = "error_code", value = "The error code/message on the target server or device.", position = 8)
    String getErrorCode();

    void setErrorCode(String errorCode);

    /**
     * The has_errors, has_warnings and is_attempted keys come from these annotations, not from the
     * method names.
     */
    @JsonProperty(value = "has_errors", index = 9)
    @ApiModelProperty(name = "has_errors", example = "false", value = "Specifies if the job execution has any errors on the target server or device.", position = 9)
    Boolean hasErrors();

    void setHasErrors(Boolean hasErrors);

    @JsonProperty(value = "has_warnings", index = 10)
    @ApiModelProperty(name = "has_warnings", example = "false", value = "Specifies if the job execution has any warnings on the target server or device.", position = 10)
    Boolean hasWarnings();

    void setHasWarnings(Boolean hasWarnings);

    @JsonProperty(value = "is_attempted", index = 11)
    @ApiModelProperty(name = "is_attempted", example = "false", value = "Specifies if the job execution is attemepted on the target server or device.", position = 11)
    Boolean isAttempted();

    void setIsAttempted(Boolean isAttempted);

    /**
     * job_run_id and result_id have no index, so only their doc positions of 16 and 18 order them
     * relative to the other fields.
     */
    @JsonProperty(value = "job_run_id")
    @ApiModelProperty(name = "job_run_id", value = "Specifies the run ID of deploy or its child job.", position = 16)
    Integer getJobRunId();

    void setJobRunId(Integer jobRunId);

    @JsonProperty(value = "result_id")
    @ApiModelProperty(name = "result_id", value = "Specifies result ID of corresponding deploy job run ID.", position = 18)
    Integer getJobResultId();

    void setJobResultId(Integer resultId);
}
