/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import java.io.Serializable;
import java.util.Date;

/** A schedule's retry-until-complete settings. */
public class SScheduleTillCompletion implements Serializable {
    private int scheduleId;
    private boolean includeWarnings;
    private boolean includeNotRun;
    private int retriesMaxTimes;
    private Date retriesEndDate;

    public SScheduleTillCompletion(boolean includeWarnings, boolean includeNotRun) {
        this.includeWarnings = includeWarnings;
        this.includeNotRun = includeNotRun;
    }

    public void setScheduleId(int scheduleId) { this.scheduleId = scheduleId; }

    public boolean isIncludeWarnings() { return includeWarnings; }

    public void setIncludeWarnings(Boolean includeWarnings) { this.includeWarnings = includeWarnings; }

    public boolean isIncludeNotRun() { return includeNotRun; }

    public void setIncludeNotRun(Boolean includeNotRun) { this.includeNotRun = includeNotRun; }

    public int getRetriesMaxTimes() { return retriesMaxTimes; }

    public void setRetriesMaxTimes(Integer retriesMaxTimes) { this.retriesMaxTimes = retriesMaxTimes; }

    public Date getRetriesEndDate() { return retriesEndDate; }

    public void setRetriesEndDate(Date retriesEndDate) { this.retriesEndDate = retriesEndDate; }
}
