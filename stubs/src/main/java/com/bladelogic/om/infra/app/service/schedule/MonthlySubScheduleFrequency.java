/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.schedule;

/** Kinds of monthly schedule: on a day of the month, on a weekday of a week, on the last day. */
public enum MonthlySubScheduleFrequency {
    SCHEDULE_ON_SPECIFIC_DAY(1), SCHEDULE_ON_DAY_OF_WEEK(2), SCHEDULE_ON_LAST_DAY(3);

    private final int value;

    MonthlySubScheduleFrequency(int value) { this.value = value; }

    public int getIntValue() { return value; }

    public static MonthlySubScheduleFrequency getSubFrequency(int value) {
        for (MonthlySubScheduleFrequency f : values()) {
            if (f.value == value) {
                return f;
            }
        }
        return null;
    }
}
