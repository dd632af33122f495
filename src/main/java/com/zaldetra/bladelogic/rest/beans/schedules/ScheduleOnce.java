/*
 * Holds the moment of a one-time schedule as a string. The Date-and-TimeZone constructor formats
 * that string through DateUtils, while the no-argument constructor and the setter leave or take
 * the string exactly as given.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.zaldetra.bladelogic.rest.util.DateUtils;

import java.util.Date;
import java.util.TimeZone;

/**
 * Once Schedule Bean
 */
public class ScheduleOnce implements IScheduleOnce {

	String dateTime;

	public ScheduleOnce() {

	}

	public ScheduleOnce(Date date, TimeZone timeZone) {

		this.dateTime = DateUtils.realDateTimeToString(date, timeZone);
	}

	@Override
	public String getDateTime() {

		return dateTime;
	}

	@Override
	public void setDateTime(String dateTime) {

		this.dateTime = dateTime;
	}
}
