/*
 * Extends the base device result with an object type, an exit code and a reboot flag. The property
 * order lists the combined output sequence of base and added fields. Properties it leaves out,
 * job_run_id and result_id, are written after the listed ones. Incoming JSON is read into
 * JobResultDeviceBean.
 */
package com.zaldetra.bladelogic.rest.beans.jobresults;

import com.zaldetra.bladelogic.rest.beans.types.IObjectTypeJobBean;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonDeserialize(as = JobResultDeviceBean.class)
@JsonPropertyOrder({ "server", "object_type", "start_time",
        "end_time", "progress_status", "exit_code", "error_code",
        "has_errors", "has_warnings", "is_attempted",
        "is_reboot" })
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "Device Result", description = "Represents job run result details.")
public interface IJobResultDevice extends IBaseJobResultDevice
{
    // Index 2 places object_type between server and start_time, filling the gap the base interface
    // leaves. The field is required.
    @JsonProperty(value = "object_type", required = true, index = 2)
    @ApiModelProperty(name = "object_type", required = true, value = "Specifies the Object Type of result.", position = 2)
    IObjectTypeJobBean getJobResultType();

    void setJobResultType(IObjectTypeJobBean jobResultType);

    // The getter is named for an id, but it returns the whole exit code object with both id and
    // name. Index 6 puts it between progress_status and error_code.
    @JsonProperty(value = "exit_code", index = 6)
    @ApiModelProperty(name = "exit_code", value = "Specifies the exit code of the job on the target", position = 6)
    IExitCode getExitCodeId();

    void setExitCodeId(IExitCode exitCode);

    // Index 12 makes is_reboot the last field in the listed order.
    @JsonProperty(value = "is_reboot", index = 12)
    @ApiModelProperty(name = "is_reboot", example = "false", value = "Specifies if the job is waiting for a target server to be rebooted.", position = 12)
    Boolean isReboot();

    void setIsReboot(Boolean isReboot);
}
