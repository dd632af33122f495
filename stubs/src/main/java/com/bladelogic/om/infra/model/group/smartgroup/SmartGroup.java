/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.group.smartgroup;

import com.bladelogic.om.infra.model.condition.expression.Condition;
import com.bladelogic.om.infra.model.group.GroupImpl;

/** A group whose members are the objects its condition selects. */
public class SmartGroup extends GroupImpl {
    private Condition condition;

    public SmartGroup(int modelType) { super(modelType); }

    public Condition getCondition() { return condition; }

    public void setCondition(Condition condition) { this.condition = condition; }
}
