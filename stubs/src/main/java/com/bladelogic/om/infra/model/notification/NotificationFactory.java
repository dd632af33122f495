/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.notification;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.job.JobStore;
import com.bladelogic.om.infra.model.job.schedule.JobSchedule;

public class NotificationFactory {
    private static final NotificationFactory INSTANCE = new NotificationFactory();

    public static NotificationFactory getInstance() { return INSTANCE; }

    public Notification createInstance() {
        return new Notification(JobStore.nextId("schedule_seq"));
    }

    /** A notification kept on a stored schedule. */
    public Notification findById(int notificationId) throws BlException {
        for (JobSchedule schedule : ServiceService.getInstance().getScheduleService().findAll()) {
            for (Notification n : schedule.getNotificationList()) {
                if (n.getNotificationId() == notificationId) {
                    return n;
                }
            }
        }
        throw new NotFoundException("No notification with id " + notificationId);
    }
}
