/*
 * Mutable days, hours and minutes of an interval schedule.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

/**
 * Interval Schedule Frequency Bean: a part not given counts as 0.
 */
public class ScheduleIntervalFrequency implements IScheduleIntervalFrequency {

	/**
	 * The 0 defaults apply only through the no-argument constructor or when a setter is never
	 * called.
	 */
	Integer days = 0;

	Integer hours = 0;

	Integer minutes = 0;

	public ScheduleIntervalFrequency() {

	}

	/**
	 * Stores the arguments as given, so passing null replaces the 0 default with null; a partial
	 * interval such as 6 hours must be passed as 0, 6, 0.
	 */
	public ScheduleIntervalFrequency(Integer days, Integer hours, Integer minutes) {

		this.days = days;
		this.hours = hours;
		this.minutes = minutes;
	}

	@Override
	public Integer getDays() {

		return days;
	}

	@Override
	public Integer getHours() {

		return hours;
	}

	@Override
	public Integer getMinutes() {

		return minutes;
	}

	@Override
	public void setMinutes(Integer minutes) {

		this.minutes = minutes;
	}

	@Override
	public void setHours(Integer hours) {

		this.hours = hours;
	}

	@Override
	public void setDays(Integer days) {

		this.days = days;
	}
}
