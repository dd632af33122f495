/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset.base;

import com.bladelogic.om.infra.model.asset.BlAssetClass;
import com.bladelogic.om.infra.model.base.keys.SBlAssetClassKeyImpl;

/** An asset of a server, as its agent reports it. */
public interface BlAsset {
    BlAssetClass getAssetClass();

    SBlAssetClassKeyImpl getAssetClassKey();

    String getAssetValue();

    int getAssetId();

    String getEscapedPath();
}
