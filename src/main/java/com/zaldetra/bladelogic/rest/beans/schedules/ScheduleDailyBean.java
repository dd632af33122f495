/*
 * Holds a daily schedule's time of day as text, either set directly or derived from a platform
 * JobSchedule.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.util.DateUtils;

/**
 * Daily Schedule Bean
 */
public class ScheduleDailyBean implements IScheduleDaily {

	String time;

	public ScheduleDailyBean() {

	}

	public ScheduleDailyBean(JobSchedule schedule) {

		// Combines the recurring time with its time zone through DateUtils; a null schedule throws
		// NullPointerException.
		this.time = DateUtils.realTimeToString(schedule.getRecurringTime(), schedule.getRecurringTimeZone());
	}

	@Override
	public String getTime() {

		return time;
	}

	@Override
	public void setTime(String time) {

		this.time = time;
	}
}
