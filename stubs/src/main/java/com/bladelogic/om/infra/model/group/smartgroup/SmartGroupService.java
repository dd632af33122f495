/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group.smartgroup;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.group.Group;
import com.bladelogic.om.infra.model.group.GroupFactory;

public class SmartGroupService {
    /** A new, unsaved smart group of the model type inside the parent group. */
    public SmartGroup createSmartGroupWithTypeId(int modelType, String name, String description, Group parent, Condition condition) {
        SmartGroup group = (SmartGroup) GroupFactory.getInstance().createInstance(modelType);
        group.setName(name);
        group.setDescription(description);
        group.setParentGroupId(parent.getGroupId());
        group.setCondition(condition);
        return group;
    }

    public SmartGroup save(SmartGroup group) throws BlException {
        return (SmartGroup) ServiceService.getInstance().getGroupService().create(group);
    }
}
