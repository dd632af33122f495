/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset;

import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.keys.SBlAssetClassKeyImpl;

public class BlAssetClassService {

    public BlAssetClass findAssetClassByDBKey(SBlAssetClassKeyImpl key) {
        if (BlAssetClass.FILE.equals(key)) {
            return new BlAssetClass(key, "File");
        } else if (BlAssetClass.DIRECTORY.equals(key)) {
            return new BlAssetClass(key, "Directory");
        } else if (BlAssetClass.WINDOWS_USER.equals(key)) {
            return new BlAssetClass(key, "Windows User");
        }
        throw new NotFoundException("Asset class " + key + " not found");
    }
}
