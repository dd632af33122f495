/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import java.io.Serializable;

/** A property an execution task overrides (of the source its PropertySource value names), with its value's id. */
public class SExecutionTaskOverriddenProps implements Serializable {
    private int propertyId;
    private int propertySource;
    private int overridenPropBlValueId;

    public int getPropertyId() { return propertyId; }

    public void setPropertyId(int propertyId) { this.propertyId = propertyId; }

    public int getPropertySource() { return propertySource; }

    public void setPropertySource(int propertySource) { this.propertySource = propertySource; }

    public int getOverridenPropBlValueId() { return overridenPropBlValueId; }

    public void setOverridenPropBlValueId(int overridenPropBlValueId) { this.overridenPropBlValueId = overridenPropBlValueId; }
}
