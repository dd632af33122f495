/*
 * Maps REST week-of-month names to the scheduler's WeekOfMonth values, keyed by an integer from 1
 * to 4 plus -1 for the last week.
 */
package com.zaldetra.bladelogic.rest.types;

import com.bladelogic.om.infra.app.service.schedule.WeekOfMonth;

/**
 * Represents the various weeks of the month.
 */
public enum RestWeekOfMonth {

    First(1,WeekOfMonth.FIRST),
    Second(2,WeekOfMonth.SECOND),
    Third(3,WeekOfMonth.THIRD),
    Fourth(4,WeekOfMonth.FOURTH),
    Last(-1,WeekOfMonth.LAST);

    private final int value;

    private final WeekOfMonth weekOfMonth;

    RestWeekOfMonth(int val, WeekOfMonth weekOfMonth) {
        this.value = val;
        this.weekOfMonth = weekOfMonth;
    }

    public int getValue() {
        return value;
    }

    public WeekOfMonth getWeekOfMonth() {
        return weekOfMonth;
    }

    @Override
    public String toString() {
        // Delegates to the wrapped WeekOfMonth, so the printed form comes from that type rather
        // than from this constant's name.
        return weekOfMonth.toString();
    }

    /**
     * Only -1 and 1 to 4 are accepted; 0, 5 or any other value throws IllegalArgumentException
     * rather than returning null.
     */
    public static RestWeekOfMonth getWeekOfMonth(int val) {
        switch (val) {
            case -1:
                return Last;
            case 1:
                return First;
            case 2:
                return Second;
            case 3:
                return Third;
            case 4:
                return Fourth;
            default:
                throw new IllegalArgumentException("Invalid week of month value");
        }
    }
}
