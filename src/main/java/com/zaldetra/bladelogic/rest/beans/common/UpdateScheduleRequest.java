/*
 * Carries the list of schedules of an update request. The getter bears @GeneralScheduleConstraint,
 * so the list is checked by that constraint when bean validation runs on this object.
 */
package com.zaldetra.bladelogic.rest.beans.common;

import com.zaldetra.bladelogic.rest.beans.patchingJobs.validator.GeneralScheduleConstraint;
import com.zaldetra.bladelogic.rest.beans.schedules.IScheduleBean;

import java.util.List;

public class UpdateScheduleRequest implements IUpdateScheduleRequest {
	private List<IScheduleBean> schedules;

	@Override
	@GeneralScheduleConstraint
	public List<IScheduleBean> getSchedules() {
		return schedules;
	}

	@Override
	public void setSchedules(List<IScheduleBean> schedules) {
		this.schedules = schedules;
	}

}
