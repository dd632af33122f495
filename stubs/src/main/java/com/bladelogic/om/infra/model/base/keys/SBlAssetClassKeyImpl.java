/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SBlAssetClassKeyImpl extends KeyImpl {
    public SBlAssetClassKeyImpl(int assetClassId, int assetClassVersionId) { super(assetClassId, assetClassVersionId); }

    public int getAssetClassId() { return ids[0]; }

    public int getAssetClassVersionId() { return ids[1]; }
}
