/*
 * Captures the basic options of a deploy job: logging level, single-job mode, agent timeouts,
 * single-user mode and reboot behaviour. The DeployJob constructor converts the job's raw ids,
 * flags and strings into these REST types. The setters let callers replace any value afterwards,
 * and the no-argument constructor leaves every field null.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.types.BlPackageUserMode;
import com.zaldetra.bladelogic.rest.types.DeployRebootOptions;
import com.zaldetra.bladelogic.rest.types.LoggingLevel;
import com.zaldetra.bladelogic.rest.types.ReconfigureRebootOptions;

public class BasicJobOptionsBean implements IBasicDeployJobOptions {

    private LoggingLevel loggingLevel;

    /**
     * Boxed types let each option stay null when the bean is built empty or the job gives no
     * value.
     */
    private Boolean isSingleJobMode;
    private Integer agentDeployQueueTimeout;
    private Integer agentConnectionTimeout;
    private BlPackageUserMode singleUserMode;
    private DeployRebootOptions deployRebootOptions;
    private ReconfigureRebootOptions reconfigureRebootOptions;

    public BasicJobOptionsBean() {}

    public BasicJobOptionsBean(final DeployJob deployJobTemplate) {
        // Raw ids from the job are mapped to enum values through each type's lookup method, here
        // and for the user mode and reboot setting below.
        loggingLevel = LoggingLevel.getLoggingLevelById(deployJobTemplate.getLogLevel());
        isSingleJobMode = deployJobTemplate.isEnableSingleDeployMode();
        // The maximum wait time arrives as text: null or empty text leaves the queue timeout null,
        // "30" becomes 30, and non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (deployJobTemplate.getMaxWaitTime() != null && !deployJobTemplate.getMaxWaitTime().isEmpty()){
            agentDeployQueueTimeout = Integer.parseInt(deployJobTemplate.getMaxWaitTime());
        }
        agentConnectionTimeout = deployJobTemplate.getConnectionTimeout();
        singleUserMode = BlPackageUserMode.getById(deployJobTemplate.getSingleUserModeSetting());
        deployRebootOptions = DeployRebootOptions.getById(deployJobTemplate.getRebootSetting());
        // The reconfigure reboot option is derived only when the reboot setting is neither
        // item-defined variant, compared by their reboot option values; for those two variants it
        // stays null.
        if (deployRebootOptions.getRebootOptions() != DeployRebootOptions.ignore_item_defined.getRebootOptions()
            && deployRebootOptions.getRebootOptions() != DeployRebootOptions.use_item_defined.getRebootOptions()) {
            // The job's reconfigure-reboot flag becomes id 1 when true and 0 when false before the
            // lookup.
            reconfigureRebootOptions =
                            ReconfigureRebootOptions.getById(deployJobTemplate.getReconfigureRebootJobSetting() ? 1
                                            : 0);
        }
    }

    @Override
    public LoggingLevel getLoggingLevel() {
        return loggingLevel;
    }

    @Override
    public void setLoggingLevel(LoggingLevel loggingLevel) {
        this.loggingLevel = loggingLevel;
    }

    @Override
    public Boolean isSingleJobMode() {
        return isSingleJobMode;
    }

    @Override
    public void setSingleJobMode(Boolean singleJobMode) {
        isSingleJobMode = singleJobMode;
    }

    @Override
    public Integer getAgentDeployQueueTimeout() {
        return agentDeployQueueTimeout;
    }

    @Override
    public void setAgentDeployQueueTimeout(Integer timeout) {
        this.agentDeployQueueTimeout = timeout;
    }

    @Override
    public Integer getAgentConnectionTimeout() {
        return agentConnectionTimeout;
    }

    @Override
    public void setAgentConnectionTimeout(Integer timeout) {
        this.agentConnectionTimeout = timeout;
    }

    @Override
    public BlPackageUserMode getSingleUserMode() {
        return singleUserMode;
    }

    @Override
    public void setSingleUserMode(BlPackageUserMode userMode) {
        this.singleUserMode = userMode;
    }

    @Override
    public DeployRebootOptions getRebootOption() {
        return deployRebootOptions;
    }

    @Override
    public void setRebootOption(DeployRebootOptions rebootOptions) {
        this.deployRebootOptions = rebootOptions;
    }

    @Override
    public ReconfigureRebootOptions getReconfigureRebootOption() {
        return reconfigureRebootOptions;
    }

    @Override
    public void setReconfigureRebootOption(ReconfigureRebootOptions reconfigureRebootOptions) {
        this.reconfigureRebootOptions = reconfigureRebootOptions;
    }

}
