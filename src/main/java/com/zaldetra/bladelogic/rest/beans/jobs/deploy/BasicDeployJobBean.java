/*
 * Groups a deploy job's basic settings into three parts: job options, phase options and schedule
 * options. The DeployJob constructor builds all three from the same job, each part reading its own
 * fields. The no-argument constructor leaves them null for the setters to fill.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;

public class BasicDeployJobBean implements IBasicDeployJobSettings {

    private IBasicDeployJobOptions jobOptions;

    private IPhaseOptions phaseOptions;

    private IBasicScheduleOptions scheduleOptions;

    public BasicDeployJobBean() {
    }

    public BasicDeployJobBean(final DeployJob job) {
        jobOptions = new BasicJobOptionsBean(job);
        phaseOptions = new PhaseOptionsBean(job);
        scheduleOptions = new BasicScheduleOptionsBean(job);
    }

    @Override
    public IBasicDeployJobOptions getJobOptions() {
        return jobOptions;
    }

    @Override
    public void setJobOptions(IBasicDeployJobOptions jobOptions) {
        this.jobOptions = jobOptions;
    }

    @Override
    public IPhaseOptions getPhaseOptions() {
        return phaseOptions;
    }

    @Override
    public void setPhaseOptions(IPhaseOptions phaseOptions) {
        this.phaseOptions = phaseOptions;
    }

    /**
     * The schedule options are exposed under the plural getSchedulesOptions and
     * setSchedulesOptions names but stored in the scheduleOptions field.
     */
    @Override
    public IBasicScheduleOptions getSchedulesOptions() {
        return scheduleOptions;
    }

    @Override
    public void setSchedulesOptions(IBasicScheduleOptions schedulesOptions) {
        this.scheduleOptions = schedulesOptions;
    }

}
