/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SComponentModelKeyImpl extends KeyImpl implements SComponentKey {
    public SComponentModelKeyImpl(int componentId, int componentVersionId) { super(componentId, componentVersionId); }

    public int getComponentId() { return ids[0]; }

    public int getComponentVersionId() { return ids[1]; }
}
