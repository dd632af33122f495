/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.schedule;

/** How often a job schedule fires. */
public enum ScheduleFrequency {
    SCHEDULE_ONCE, SCHEDULE_DAILY, SCHEDULE_WEEKLY, SCHEDULE_MONTHLY, SCHEDULE_INTERVAL, SCHEDULE_EXECUTE_NOW
}
