package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.types.BlPackageUserMode;
import com.zaldetra.bladelogic.rest.types.DeployRebootOptions;
import com.zaldetra.bladelogic.rest.types.LoggingLevel;
import com.zaldetra.bladelogic.rest.types.ReconfigureRebootOptions;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Interface for the job options of a basic DeployJob and their getters and setters
 *
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(as=BasicJobOptionsBean.class)
@JsonPropertyOrder({"logging_level", "single_job_mode","agent_deploy_queue_timeout", "agent_connection_timeout", "user_mode", "reboot_options","reconfigure_reboot"})
@ApiModel(value="Basic deploy job options" , description = "Information about\u00a0the deploy job options.")
public interface IBasicDeployJobOptions {

    /**
     * This method returns the 'Logging Level' option value to be set
     *
     * @return The LoggingLevel value to be set.
     */
    @ApiModelProperty(name="logging_level", value = "Default : 'error_warnings' or the value set in DeployOptions.LOGGING_LEVEL property. Specifies the amount of logging information that the deploy job generates.", position = 1)
    @JsonProperty(value = "logging_level", index = 1)
    LoggingLevel getLoggingLevel();

    /**
     * This method sets the 'Logging Level' option
     *
     * @param loggingLevel Setting the logging level.
     */
    void setLoggingLevel(LoggingLevel loggingLevel);

    /**
     * This method returns the 'Is Single Job Mode' option value to be set
     * @return The Is Single Job Mode value to be set.
     */
    @ApiModelProperty(name="single_job_mode", value = "Default : false, Set this option to true to instruct the deploy job to run in single-job mode - that is, it cannot run in parallel on a target server with any other deploy jobs. A job in single-job mode can only run when no other deploy job is currently being processed on the same target server. If other deploy jobs are processing, this deploy job waits until they are complete. While this job is being processed on a target server, no other deploy job can run.", position = 20)
    @JsonProperty(value = "single_job_mode", index = 20)
    Boolean isSingleJobMode();

    /**
     * This method sets the 'Is Single Job Mode' option
     *
     * @param singleJobMode Setting the Is Single Job Mode
     */
    void setSingleJobMode(Boolean singleJobMode);

    /**
     * This method returns the 'Wait Time (in Minutes)' for agent_deploy_queue_timeout options value to be set
     * @return The 'Wait Time' value to be set.
     */

    @ApiModelProperty(name="agent_deploy_queue_timeout", value = "Default : 0 or value set in DeployOptions.AGENT_QUEUE_WAIT_TIMEOUT property, Recommended : 30 minutes. Enter a maximum period of time in minutes that the deploy job can wait for the agent on the target server to process this deploy job. Waits typically occur when agents have queued deploy jobs. If the specified period of time elapses, the job fails. If you do not enter any value or you enter 0, the job waits indefinitely.", position = 25)
    @JsonProperty(value = "agent_deploy_queue_timeout", index = 25)
    Integer getAgentDeployQueueTimeout();

    /**
     * This method sets the 'agent_deploy_queue_timeout' option
     *
     * @param agentDeployQueueTimeout Setting the  'agent_deploy_queue_timeout'
     */
    void setAgentDeployQueueTimeout(Integer agentDeployQueueTimeout);

    /**
     * This method returns the 'Wait Time (in Minutes)' value to be set
     * @return The 'Wait Time' value to be set.
     */
    @ApiModelProperty(name="agent_connection_timeout", value = " Default : 0 or value set in DeployOptions.AGENT_CONNECTION_TIMEOUT property, Recommended : 60 minutes. Enter a maximum period of time in minutes that the deploy job can wait after the Application server loses contact with the target server. If the specified period of time elapses, the job fails. If you do not enter any value or you enter 0, the job waits indefinitely.", position = 30)
    @JsonProperty(value = "agent_connection_timeout", index = 30)
    Integer getAgentConnectionTimeout();

    /**
     * This method sets the 'agent_connection_timeout'
     *
     * @param agentConnectionTimeout  Setting the 'agent_connection_timeout'
     */
    void setAgentConnectionTimeout(Integer agentConnectionTimeout);

    // Serialized under the key "single_user_mode". Per its description the value applies only to
    // UNIX targets. A null value is dropped from the JSON because of NON_NULL on the interface,
    // and the description then leaves the choice to the DeployOptions.USER_MODE_OPTIONS_UNIX_ONLY
    // property.
    @ApiModelProperty(name= "single_user_mode", value = "(Applicable to UNIX target systems only) Specifies single-user mode behavior. The default value of this property is set in DeployOptions.USER_MODE_OPTIONS_UNIX_ONLY property.", position = 35)
    @JsonProperty(value = "single_user_mode", index = 35)
    BlPackageUserMode getSingleUserMode();

    // This setter has no annotation of its own. Jackson treats it and getSingleUserMode as one
    // property, so the getter's rename also makes this setter read the "single_user_mode" key.
    // Renaming only one of the two methods would split them into separate properties.
    void setSingleUserMode(BlPackageUserMode singleUserMode);


    /**
     * This method returns the reboot behavior of the deploy job
     * @return RebootOption
     */

    @ApiModelProperty(name="reboot_options", value = "Specifies reboot behavior. The options are: use_item_defined, ignore_item_defined, use_item_defined_reboot_end_of_job, ignore_item_defined_reboot_end_of_job, consolidate_reboots.", position = 40)
    @JsonProperty(value="reboot_options", index = 40)
    DeployRebootOptions getRebootOption();

    // This setter reads the "reboot_options" key because the getter's @JsonProperty names the
    // shared property. The value also decides whether reconfigure_reboot matters. By that option's
    // description, reconfigure_reboot only applies with use_item_defined_reboot_end_of_job,
    // ignore_item_defined_reboot_end_of_job or consolidate_reboots, so it has no effect with
    // use_item_defined or ignore_item_defined. Nothing in this interface checks that pairing, and
    // a null value leaves the key out.
    void setRebootOption(DeployRebootOptions rebootOption);

    /**
     * This method returns the handling of item-level reconfiguration reboots
     * @return ReconfigureRebootOption
     */

    @ApiModelProperty(name="reconfigure_reboot", value = "(Applicable to Solaris target systems only) Default : 'use_item_defined' or value set in DeployOptions.ITEM_RECONFIGURE_REBOOT_OPTIONS property. Specifies how the deploy job should handle item-level reconfiguration reboots. This option is only applicable when the value of the reboot_options is one of the following: use_item_defined_reboot_end_of_job, ignore_item_defined_reboot_end_of_job, consolidate_reboots.", position = 45)
    @JsonProperty(value="reconfigure_reboot", index = 45)
    ReconfigureRebootOptions getReconfigureRebootOption();

    /**
     * This method sets the handling of item-level reconfiguration reboots
     *
     * @param reconfigureRebootOption reconfiguration reboot option
     */
    void setReconfigureRebootOption(ReconfigureRebootOptions reconfigureRebootOption);
}
