/*
 * Adds flow control, all-host commit and reset-on-failure to the basic deploy job options.
 * JobOptionsBean implements this interface. It serves both as the Jackson deserialization target
 * and, through a constructor, as a copy of these values from a DeployJob.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.types.FlowControl;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@JsonInclude(value = Include.NON_NULL)
@JsonDeserialize(as = JobOptionsBean.class)
@JsonPropertyOrder({ "flow_control", "all_host_commit", "reset_job_on_failure" })
@ApiModel(value = "Deploy job options", description = "Information about\u00a0the deploy job options.")
public interface IJobOptions extends IBasicDeployJobOptions {
    
    // FlowControl comes from the types package. JobOptionsBean derives it from the template's
    // by-phase flag, giving either by_phase or by_server.
    @ApiModelProperty(name = "flow_control", value = "Default : 'by_server', Specifies how you want to control the flow of a job.", position = 5)
    @JsonProperty(value = "flow_control" , index = 5)
    FlowControl getFlowControl();
    void setFlowControl(FlowControl flowControl);


    // The method allHostCommit has no get or is prefix, so the JsonProperty annotation is what
    // publishes it as all_host_commit.
    @ApiModelProperty(name = "all_host_commit", value = "Default : false, Set this option to true to instruct the job to undo the Commit phase for all target servers if any servers do not successfully complete the Commit phase. This option is only applicable when the flow_control option is set to by_phase.", position = 10)
    @JsonProperty(value = "all_host_commit" , index = 10)
    Boolean allHostCommit();
    void setAllHostCommit(Boolean allHostCommit);
    
    // The return type is the boxed Boolean, so null means unset and is omitted on output rather
    // than being written as false.
    @ApiModelProperty(name = "reset_job_on_failure", value = "Default : false, Set this option to true to allow a job to be run again even though the job failed at least one phase on at least one server. If you set this option to True, failed jobs are placed into a Reset state. If you do not set this option to true, a job cannot be run again until it completes successfully.", position = 15)
    @JsonProperty(value = "reset_job_on_failure" , index = 15)
    Boolean isResetJobOnFailure();
    void setResetJobOnFailure(Boolean resetJobOnFailure);
    
}
