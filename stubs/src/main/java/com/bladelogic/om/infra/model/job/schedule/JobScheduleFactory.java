/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.schedule;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.JobStore;

public class JobScheduleFactory {
    /** A new, unsaved schedule (its id is reserved now). */
    public static JobSchedule createInstance() {
        return new JobScheduleSvr(JobStore.nextId("schedule_seq"));
    }

    public static JobSchedule create(JobSchedule schedule) throws BlException {
        return ServiceService.getInstance().getScheduleService().create(schedule);
    }
}
