/*
 * Links REST day names to DayOfWeek values. First_Day and Last_day are aliases for Sunday and
 * Saturday. Both the lookup and printing go through the DayOfWeek value, not the stored int.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.app.service.schedule.DayOfWeek;

public enum RestDayOfWeek {

	Sunday(1, DayOfWeek.SUNDAY),
	Monday(2, DayOfWeek.MONDAY),
	Tuesday(3, DayOfWeek.TUESDAY),
	Wednesday(4, DayOfWeek.WEDNESDAY),
	Thursday(5, DayOfWeek.THURSDAY),
	Friday(6, DayOfWeek.FRIDAY),
	Saturday(7, DayOfWeek.SATURDAY),
	First_Day(1, DayOfWeek.SUNDAY),
	Last_day(7, DayOfWeek.SATURDAY)
	;

    private final int value;
    private final DayOfWeek dayOfWeek;

    RestDayOfWeek(final int val, final DayOfWeek dayOfWeek){
    	this.value = val;
    	this.dayOfWeek = dayOfWeek;
    }

	/**
	 * Returns the number of the wrapped DayOfWeek, not the int given to the constructor.
	 */
	public int getDayOfWeekValue() {
		return this.dayOfWeek.getValue();
	}

	/**
	 * Scans in declaration order, so SUNDAY returns Sunday and SATURDAY returns Saturday;
	 * First_Day and Last_day are never returned.
	 */
	public static RestDayOfWeek getDaybyDayOfWeekEnum(final DayOfWeek dayOfWeek) {
		for (final RestDayOfWeek day : RestDayOfWeek.values()) {
			if (day.getDayOfWeekValue() == dayOfWeek.getValue())
				return day;
		}
		return null;
	}

	/**
	 * Delegates to DayOfWeek, so First_Day prints the same text as Sunday.
	 */
	@Override
	public String toString(){
		return this.dayOfWeek.toString();
	}
}
