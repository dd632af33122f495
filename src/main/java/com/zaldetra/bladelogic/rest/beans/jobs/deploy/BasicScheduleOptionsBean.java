/*
 * Carries the schedule-related options of a basic deploy job: the simulate and commit flags, the
 * staging mode, whether to run at once, and the detailed schedule settings. The DeployJob
 * constructor fills every field except the detailed schedule settings, which stay null until
 * setDeployScheduleSettings is called.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;
import com.zaldetra.bladelogic.rest.beans.types.DeployStageSettings;

public class BasicScheduleOptionsBean implements IBasicScheduleOptions {

    private Boolean isSimulateEnabled;
    private Boolean isCommitEnabled;
    private DeployStageSettings stageSettings;
    private Boolean executeJobNow;
    private IDeployBasicScheduleSettings deployScheduleSettings;

    /**
     * The empty constructor leaves every option null, including stageSettings and executeJobNow.
     */
    public BasicScheduleOptionsBean() {}

    public BasicScheduleOptionsBean(DeployJob job) {
        isCommitEnabled = job.isCommitEnabled();
        isSimulateEnabled = job.isSimulateEnabled();
        // Staging is indirect when the job says so and direct otherwise, so stageSettings is never
        // null after this constructor.
        stageSettings = job.isStagingIndirect()? DeployStageSettings.indirect : DeployStageSettings.direct;
        // schedule type 3 means the job is run immediately
        executeJobNow = job.getScheduleType() == 3 ? true : false;
    }

    @Override
    public Boolean isSimulateEnabled() {
        return isSimulateEnabled;
    }

    @Override
    public void setSimulateEnabled(Boolean simulateEnabled) {
        this.isSimulateEnabled = simulateEnabled;
    }

    @Override
    public Boolean isCommitEnabled() {
        return isCommitEnabled;
    }

    @Override
    public void setCommitEnabled(Boolean commitEnabled) {
        this.isCommitEnabled = commitEnabled;
    }

    @Override
    public DeployStageSettings getStageSettings() {
        return stageSettings;
    }

    @Override
    public void setStageSettings(DeployStageSettings stageSettings) {
        this.stageSettings = stageSettings;
    }

    @Override
    public Boolean executeJobNow() {
        return executeJobNow;
    }

    @Override
    public void setExecuteJobNow(Boolean executeJobNow) {
        this.executeJobNow = executeJobNow;
    }

    @Override
    public IDeployBasicScheduleSettings getDeployScheduleSettings() {
        return deployScheduleSettings;
    }

    @Override
    public void setDeployScheduleSettings(IDeployBasicScheduleSettings deployScheduleSettings) {
        this.deployScheduleSettings = deployScheduleSettings;
    }

}
