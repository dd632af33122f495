/*
 * Describes an interval schedule for the REST layer: a start date-time held as text and a
 * frequency built from separate day, hour and minute parts.
 */
package com.zaldetra.bladelogic.rest.beans.schedules;

import com.bladelogic.om.infra.model.job.schedule.JobSchedule;
import com.zaldetra.bladelogic.rest.util.DateUtils;

/**
 * Schedule Interval Bean
 */
public class ScheduleInterval implements IScheduleInterval {

	private String startDateTime;
	private IScheduleIntervalFrequency frequencyInterval;

	public ScheduleInterval(){}
	
	public ScheduleInterval(JobSchedule schedule){
		// The start time is formatted against the schedule's recurring time zone, the same zone
		// whose ID ScheduleBean stores.
		this.startDateTime = DateUtils.realDateTimeToString(schedule.getStartTime(), schedule.getRecurringTimeZone());
		// The three interval parts are read separately from the schedule and passed in day, hour,
		// minute order.
		this.frequencyInterval = new ScheduleIntervalFrequency(schedule.getIntervalDay(), schedule.getIntervalHour(), schedule.getIntervalMinute());
	}

	@Override
	public String getStartDateTime(){
		return startDateTime;
	}

	@Override
	public IScheduleIntervalFrequency getFrequencyInterval() {
		return frequencyInterval;
	}

	@Override
	public void setFrequencyInterval(IScheduleIntervalFrequency frequencyInterval) {
		this.frequencyInterval = frequencyInterval;
	}

	@Override
	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

}
