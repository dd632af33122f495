/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model;

import com.bladelogic.om.infra.app.api.GroupService;
import com.bladelogic.om.infra.model.condition.expression.ConditionService;
import com.bladelogic.om.infra.model.group.smartgroup.SmartGroupService;
import com.bladelogic.om.infra.model.namespace.NamespaceService;

/** The registry of the host's services. */
public class ServiceService {
    private static final ServiceService INSTANCE = new ServiceService();
    private final GroupService groupService = new GroupService();
    private final NamespaceService namespaceService = new NamespaceService();
    private final SmartGroupService smartGroupService = new SmartGroupService();
    private final ConditionService conditionService = new ConditionService();

    public static ServiceService getInstance() { return INSTANCE; }

    public GroupService getGroupService() { return groupService; }

    public NamespaceService getNamespaceService() { return namespaceService; }

    public SmartGroupService getSmartGroupService() { return smartGroupService; }

    public ConditionService getConditionService() { return conditionService; }
}
