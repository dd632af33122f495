/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SBLGroupModelKeyImpl extends SBLGroupKeyImpl {
    public SBLGroupModelKeyImpl(int groupId) { super(groupId); }
}
