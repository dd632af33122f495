/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.generic;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.namespace.NamespaceService;

public class GenericObjectService {
    /** The number of objects the condition selects. */
    public int getTotalResultCountByCondition(Condition condition) throws BlException {
        NamespaceService.ChildrenCondition children = (NamespaceService.ChildrenCondition) condition;
        return ServiceService.getInstance().getNamespaceService().getChildren(children.getParent(), null, null, null, null).size();
    }
}
