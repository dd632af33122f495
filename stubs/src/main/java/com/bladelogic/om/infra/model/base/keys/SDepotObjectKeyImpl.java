/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SDepotObjectKeyImpl extends KeyImpl implements SDepotObjectKey {
    public SDepotObjectKeyImpl(int depotObjectId, int depotObjectVersionId) { super(depotObjectId, depotObjectVersionId); }

    public int getDepotObjectId() { return ids[0]; }

    public int getDepotObjectVersionId() { return ids[1]; }

    public String getFileNameCompatibleString() { return ids[0] + "_" + ids[1]; }
}
