/*
 * Holds a deploy job's maintenance-window pause settings as two nullable boxed values, either
 * copied from a DeployJob when built or set later through the interface setters.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;

public class MaintenanceWindowOptions implements IMaintenanceWindowOptions
{
	private Boolean pauseOnMaintenanceWindow;
	private Integer pauseBeforeMinutes;

	/**
	 * Both fields stay null until the setters run, so getters may return null.
	 */
	public MaintenanceWindowOptions() 
	{
		super();
	}
	
	/**
	 * Reads both values once and keeps no link to the job, so later setter calls do not change it.
	 */
	public MaintenanceWindowOptions(DeployJob job)
	{
		this.pauseOnMaintenanceWindow = job.pauseOnMWTimeout();
		this.pauseBeforeMinutes = job.getMWTimeoutTolerance();
	}
	
	@Override
	public Boolean pauseOnMaintenanceWindow()
	{
		return pauseOnMaintenanceWindow;
	}

	@Override
	public void setPauseOnMaintenanceWindow(Boolean pauseOnMWindow)
	{
		this.pauseOnMaintenanceWindow = pauseOnMWindow;
	}

	@Override
	public Integer getPauseBefore() 
	{
		return this.pauseBeforeMinutes;
	}

	@Override
	public void setPauseBefore(Integer pauseBeforeDuration) 
	{
		this.pauseBeforeMinutes = pauseBeforeDuration;
	}
	
}
