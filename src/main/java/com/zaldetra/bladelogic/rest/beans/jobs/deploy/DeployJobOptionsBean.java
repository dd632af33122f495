/*
 * Groups the four option sections of an advanced deploy job: job, phase, schedule and maintenance
 * window options. The DeployJob constructor builds every section from the same job, and each
 * section bean reads its own part. The no-arg constructor leaves all four null so a request body
 * can fill them through the setters. DeployJobBean uses this class for jobs whose deploy type is
 * advanced.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;

public class DeployJobOptionsBean implements IDeployJobOptions {

    /**
     * Any of these four fields can be null after the no-arg constructor; nothing in this class
     * checks that all of them are present.
     */
    private IJobOptions jobOptions;
    private IPhaseOptions phaseOptions;
    private ISchedulesOptions schedulesOptions;
    private IMaintenanceWindowOptions maintenanceWindowOptions;

    public DeployJobOptionsBean() {
    }

    public DeployJobOptionsBean(DeployJob deployJobTemplate) {
        jobOptions = new JobOptionsBean(deployJobTemplate);
        phaseOptions = new PhaseOptionsBean(deployJobTemplate);
        schedulesOptions = new ScheduleOptionsBean(deployJobTemplate);
        maintenanceWindowOptions = new MaintenanceWindowOptions(deployJobTemplate);
    }

    @Override
    public IJobOptions getJobOptions() {
        return jobOptions;
    }

    @Override
    public IPhaseOptions getPhaseOptions() {
        return phaseOptions;
    }

    @Override
    public ISchedulesOptions getSchedulesOptions() {
        return schedulesOptions;
    }

    @Override
    public IMaintenanceWindowOptions getMaintenanceWindowOptions() {
        return maintenanceWindowOptions;
    }

    @Override
    public void setJobOptions(IJobOptions jobOptions) {
        this.jobOptions = jobOptions;
    }

    @Override
    public void setPhaseOptions(IPhaseOptions phaseOptions) {
        this.phaseOptions = phaseOptions;
    }

    @Override
    public void setMaintenanceWindowOptions(IMaintenanceWindowOptions maintenanceWindowOptions) {
        this.maintenanceWindowOptions = maintenanceWindowOptions;
    }

    @Override
    public void setSchedulesOptions(ISchedulesOptions schedulesOptions) {
        this.schedulesOptions = schedulesOptions;
    }
    
}
