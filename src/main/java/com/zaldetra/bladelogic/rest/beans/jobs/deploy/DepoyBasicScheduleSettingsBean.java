/*
 * Holds the single sequential schedule of a deploy job and is the base class that
 * DeployScheduleSettingsBean extends with per-phase schedules.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.zaldetra.bladelogic.rest.beans.schedules.IDeploySchedule;

public class DepoyBasicScheduleSettingsBean implements IDeployBasicScheduleSettings {
    
    /**
     * Null until setSequentialSchedule is called.
     */
    private IDeploySchedule sequentialSchedule;

    @Override
    public IDeploySchedule getSequentialSchedule() {
        return sequentialSchedule;
    }

    @Override
    public void setSequentialSchedule(IDeploySchedule sequentialSchedule) {
        this.sequentialSchedule = sequentialSchedule;
    }

}
