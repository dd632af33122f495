/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.model.generic.GenericObjectService;

/** The host's services, as the model layer hands them out. */
public class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
    private final GenericObjectService genericObjectService = new GenericObjectService();

    public static ServiceFactory getInstance() { return INSTANCE; }

    public GroupService getGroupService() { return ServiceService.getInstance().getGroupService(); }

    public GenericObjectService getGenericObjectService() { return genericObjectService; }
}
