/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.service.schedule;

public enum WeekOfMonth {
    FIRST, SECOND, THIRD, FOURTH, LAST
}
