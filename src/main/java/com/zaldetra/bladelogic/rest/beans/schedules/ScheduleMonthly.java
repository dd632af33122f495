/*
 * Describes a monthly schedule in one of three forms, together with the run time as text. The
 * forms are a weekday in a given week, the last day of the month, or a numbered day.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.util.DateUtils;

/**
 * Monthly Schedule Bean
 */
public class ScheduleMonthly implements IScheduleMonthly {
	
	private IMonthlyWeek monthlyWeek;
	private Integer dayOfMonth;
	/**
	 * Starts as null rather than false, so the flag is absent unless the last-day form was chosen.
	 * The setter takes a primitive, so it always stores true or false.
	 */
	private Boolean isLastDayOfMonth = null;
	private String time;

	public ScheduleMonthly(){}

	public ScheduleMonthly(JobSchedule schedule){
		// The week-of-month form is tested first, so a schedule reporting both week and last-day
		// gets only the week form. Just one of the three form fields is filled; the other two stay
		// null.
		if(schedule.isWeekOfMonthSchedule()){
			this.monthlyWeek = new MonthlyWeek(schedule.getDaysOfWeek(), schedule.getWeekOfMonth());
		}else if(schedule.isLastDayOfMonthSchedule()){
			this.isLastDayOfMonth = true;
		}else{
			this.dayOfMonth = schedule.getDayOfMonth();
		}
		this.time = DateUtils.realTimeToString(schedule.getRecurringTime(), schedule.getRecurringTimeZone());
	}

	@Override
	public Integer getDayOfMonth() {
		return dayOfMonth;
	}

	@Override
	public Boolean getIsLastDayOfMonth() {
		return isLastDayOfMonth;
	}

	@Override
	public String getTime() {
		return time;
	}

	@Override
	public IMonthlyWeek getMonthlyWeek() {
		return monthlyWeek;
	}

	@Override
	public void setMonthlyWeek(IMonthlyWeek monthlyWeek) {
		this.monthlyWeek = monthlyWeek;
	}

	@Override
	public void setDayOfMonth(Integer dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	@Override
	public void setIsLastDayOfMonth(boolean isLastDayOfMonth) {
		this.isLastDayOfMonth = isLastDayOfMonth;
	}

	@Override
	public void setTime(String time) {
		this.time = time;
	}
}
