/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SDataTypeKeyImpl extends KeyImpl implements SDataTypeKey {
    public SDataTypeKeyImpl(int dataTypeId) { super(dataTypeId); }

    public int getDataTypeId() { return ids[0]; }
}
