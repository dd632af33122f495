/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SBLGroupKeyImpl extends KeyImpl implements SBLGroupKey {
    public SBLGroupKeyImpl(int groupId) { super(groupId); }

    public int getGroupId() { return ids[0]; }
}
