/*
 * Adds a deploy schedule settings object to the basic schedule options. The DeployJob constructor
 * hands the job only to the superclass, so deployScheduleSettings stays null until
 * setDeployScheduleSettings is called.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.deploy;

import com.bladelogic.om.infra.model.job.deploy.DeployJob;

public class ScheduleOptionsBean extends BasicScheduleOptionsBean implements ISchedulesOptions
{
	private IDeployScheduleSettings deployScheduleSettings;
	
	public ScheduleOptionsBean() 
	{
		super();
	}
	
	public ScheduleOptionsBean(DeployJob job) 
	{
		super(job);
	}

	@Override
	public IDeployScheduleSettings getDeployScheduleSettings() 
	{
		return deployScheduleSettings;
	}

	@Override
	public void setDeployScheduleSettings(IDeployScheduleSettings deployScheduleSettings) 
	{
		this.deployScheduleSettings = deployScheduleSettings;
	}
}
