/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.schedule;

/** Days of the week, each one bit of a schedule's days-of-week mask. */
public enum DayOfWeek {
    SUNDAY(1), MONDAY(2), TUESDAY(4), WEDNESDAY(8), THURSDAY(16), FRIDAY(32), SATURDAY(64);

    private final int value;

    DayOfWeek(int value) { this.value = value; }

    public int getValue() { return value; }

    /** The day's name as the host prints it, e.g. "Monday". */
    @Override
    public String toString() { return name().charAt(0) + name().substring(1).toLowerCase(); }

    /** The day whose bit is the value, or null. */
    public static DayOfWeek getDayOfWeek(int value) {
        for (DayOfWeek day : values()) {
            if (day.value == value) {
                return day;
            }
        }
        return null;
    }
}
