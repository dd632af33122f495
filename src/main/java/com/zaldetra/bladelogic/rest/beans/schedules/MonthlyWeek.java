/*
 * Holds a monthly schedule's week-of-month and weekday as REST enum values, set either through the
 * accessors or converted from raw integers by the second constructor.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.app.service.schedule.DayOfWeek;
import com.zaldetra.bladelogic.rest.types.RestDayOfWeek;
import com.zaldetra.bladelogic.rest.types.RestWeekOfMonth;

/**
 * Monthly Week Bean
 */
public class MonthlyWeek implements IMonthlyWeek {

	private RestWeekOfMonth weekOfMonth;
	private RestDayOfWeek weekDay;
	
	@Override
	public RestWeekOfMonth getWeekOfMonth() {
		return weekOfMonth;
	}

	@Override
	public void setWeekOfMonth(RestWeekOfMonth weekOfMonth) {
		this.weekOfMonth = weekOfMonth;
	}

	@Override
	public void setWeekDay(RestDayOfWeek weekDay) {
		this.weekDay = weekDay;
	}

	@Override
	public RestDayOfWeek getWeekDay() {
		return weekDay;
	}
	
	public MonthlyWeek() {}
	
	/**
	 * The day value comes first. It is turned into a platform DayOfWeek and then into the REST
	 * day, while the week number maps straight to the REST week.
	 */
	public MonthlyWeek(int daysOfWeek, int weekOfMonth) {
		this.weekOfMonth = RestWeekOfMonth.getWeekOfMonth(weekOfMonth);
		this.weekDay = RestDayOfWeek.getDaybyDayOfWeekEnum(DayOfWeek.getDayOfWeek(daysOfWeek));
	}
}
