/*
 * Carries the deploy schedule settings of an update request; getSchedules and setSchedules read
 * and replace one IDeployScheduleSettings object, not a list.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.jobs.deploy.IDeployScheduleSettings;

public class UpdateDeployScheduleRequestBean implements IUpdateDeployScheduleRequest {
	private IDeployScheduleSettings deployScheduleSettings;

	@Override
	public IDeployScheduleSettings getSchedules() {
		return deployScheduleSettings;
	}

	@Override
	public void setSchedules(IDeployScheduleSettings schedules) {
		deployScheduleSettings = schedules;
	}
}
