/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SBlValueKeyImpl extends KeyImpl implements SBlValueKey {
    public SBlValueKeyImpl(int blValueId) { super(blValueId); }

    public int getBlValueId() { return ids[0]; }
}
