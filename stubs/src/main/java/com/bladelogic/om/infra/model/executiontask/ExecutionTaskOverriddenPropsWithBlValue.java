/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import com.bladelogic.om.infra.model.base.SExecutionTaskOverriddenProps;
import com.bladelogic.om.infra.model.typesystem.value.BlValue;

/** An override with its new value; ExecutionTaskService stores the value and keeps its id. */
public class ExecutionTaskOverriddenPropsWithBlValue extends SExecutionTaskOverriddenProps {
    private transient BlValue overridenPropBlValue;

    public BlValue getOverridenPropBlValue() { return overridenPropBlValue; }

    public void setOverridenPropBlValue(BlValue overridenPropBlValue) { this.overridenPropBlValue = overridenPropBlValue; }
}
