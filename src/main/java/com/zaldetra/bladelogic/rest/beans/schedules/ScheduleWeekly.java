/*
 * Converts a weekly recurrence between the platform's day-of-week bit mask and a list of REST
 * weekday values, alongside the run time as text and a week frequency. The JobSchedule constructor
 * decodes the mask into the list through setWeekDays. The static getWeekDays goes the other way,
 * encoding a list into a mask by OR-ing one platform value per named day.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.app.service.schedule.DayOfWeek;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.types.RestDayOfWeek;
import com.zaldetra.bladelogic.rest.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly Schedule Bean
 */
public class ScheduleWeekly implements IScheduleWeekly {
	
	String time;
	
	Integer weekFrequency;
	
	List<RestDayOfWeek> days;

	
	public ScheduleWeekly() {

	}
	
    public ScheduleWeekly(JobSchedule schedule) {

        this.time = DateUtils.realTimeToString(schedule.getRecurringTime(), schedule.getRecurringTimeZone());
        // The list must exist before setWeekDays runs, because that method only appends to it.
        this.days = new ArrayList<RestDayOfWeek>();

        setWeekDays(schedule.getDaysOfWeek());

        this.weekFrequency = schedule.getFrequency();
    }

	@Override
	public void setTime(String time) {

		this.time = time;
	}
	
	@Override
	public void setWeekFrequency(Integer weekFrequency) {

		this.weekFrequency = weekFrequency;
	}
	
	@Override
	public void setDays(List<RestDayOfWeek> days) {

		this.days = days;
	}
	
	@Override
	public String getTime() {

		return time;
	}
	
	@Override
	public Integer getWeekFrequency() {

		return weekFrequency;
	}
	
	@Override
	public List<RestDayOfWeek> getDays() {

		return days;
	}
	
	/**
	 * Adds to the day list every day whose bit is set in the given mask.
	 */
	private void setWeekDays(int iDays) {

		// Each test masks the input with the REST day's value and compares the result to the
		// platform day's value. Days are appended in fixed Monday-to-Sunday order, whatever bits
		// are set, and each day appears at most once.
		if ((iDays & RestDayOfWeek.Monday.getDayOfWeekValue()) == DayOfWeek.MONDAY.getValue()) {
			days.add(RestDayOfWeek.Monday);
		}
		if ((iDays & RestDayOfWeek.Tuesday.getDayOfWeekValue()) == DayOfWeek.TUESDAY.getValue()) {
			days.add(RestDayOfWeek.Tuesday);
		}

		if ((iDays & RestDayOfWeek.Wednesday.getDayOfWeekValue()) == DayOfWeek.WEDNESDAY.getValue() ) {
			days.add(RestDayOfWeek.Wednesday);
		}
		if ((iDays & RestDayOfWeek.Thursday.getDayOfWeekValue()) == DayOfWeek.THURSDAY.getValue()) {
			days.add(RestDayOfWeek.Thursday);
		}
		if ((iDays & RestDayOfWeek.Friday.getDayOfWeekValue()) == DayOfWeek.FRIDAY.getValue()) {
			days.add(RestDayOfWeek.Friday);
		}
		if ((iDays & RestDayOfWeek.Saturday.getDayOfWeekValue()) == DayOfWeek.SATURDAY.getValue()) {
			days.add(RestDayOfWeek.Saturday);
		}
		if ((iDays & RestDayOfWeek.Sunday.getDayOfWeekValue()) == DayOfWeek.SUNDAY.getValue()) {
			days.add(RestDayOfWeek.Sunday);
		}

	}
	
	/**
	 * Builds the day-of-week bit mask for the given days.
	 */
	public static int getWeekDays(List<RestDayOfWeek> days) {

		int iDaysOfWeek = 0;

		// Each matching day ORs in its platform value, so duplicates change nothing: [Monday,
		// Monday, Friday] gives MONDAY | FRIDAY. An empty list returns 0, and an entry whose text
		// matches none of the seven names adds no bit.
		for (RestDayOfWeek day : days) {

			// Days are recognized by their toString text, compared case-sensitively.
			if (day.toString().equals("Monday")) {

				iDaysOfWeek |= DayOfWeek.MONDAY.getValue();
			}
			if (day.toString().equals("Tuesday")) {

				iDaysOfWeek |= DayOfWeek.TUESDAY.getValue();
			}
			if (day.toString().equals("Wednesday")) {

				iDaysOfWeek |= DayOfWeek.WEDNESDAY.getValue();
			}
			if (day.toString().equals("Thursday")) {

				iDaysOfWeek |= DayOfWeek.THURSDAY.getValue();
			}
			if (day.toString().equals("Friday")) {

				iDaysOfWeek |= DayOfWeek.FRIDAY.getValue();
			}
			if (day.toString().equals("Saturday")) {

				iDaysOfWeek |= DayOfWeek.SATURDAY.getValue();
			}
			if (day.toString().equals("Sunday")) {

				iDaysOfWeek |= DayOfWeek.SUNDAY.getValue();
			}

		}
		return iDaysOfWeek;
	}
}
