/*
 * Adds separate simulate, stage and commit schedules to the sequential schedule inherited from
 * DepoyBasicScheduleSettingsBean. One object can therefore carry a schedule for each phase as well
 * as the single sequential one.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;

public class DeployScheduleSettingsBean extends DepoyBasicScheduleSettingsBean implements IDeployScheduleSettings {

    /**
     * Each of the three phase schedules starts null and is set independently; none is derived from
     * another or from the sequential schedule.
     */
    private IDeploySchedule simulateSchedule;
    private IDeploySchedule stageSchedule;
    private IDeploySchedule commitSchedule;

    @Override
    public IDeploySchedule getSimulateSchedule() {
        return simulateSchedule;
    }

    @Override
    public void setSimulateSchedule(IDeploySchedule simulateSchedule) {
        this.simulateSchedule = simulateSchedule;
    }

    @Override
    public IDeploySchedule getStageSchedule() {
        return stageSchedule;
    }

    @Override
    public void setStageSchedule(IDeploySchedule stageSchedule) {
        this.stageSchedule = stageSchedule;
    }

    @Override
    public IDeploySchedule getCommitSchedule() {
        return commitSchedule;
    }

    @Override
    public void setCommitSchedule(IDeploySchedule commitSchedule) {
        this.commitSchedule = commitSchedule;
    }

}
