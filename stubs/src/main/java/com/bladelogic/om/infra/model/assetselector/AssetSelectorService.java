/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.assetselector;

import com.bladelogic.om.infra.model.asset.AssetAttribute;
import com.bladelogic.om.infra.model.asset.BlAssetClass;

import java.util.List;

public class AssetSelectorService {

    public IncludeExcludeAssetSelector createIncludeExcludeAssetSelector(BlAssetClass assetClass, String path, boolean recurse,
            List<String> includes, List<String> excludes, List<AssetAttribute> options, Object filter, int limit) {
        return new IncludeExcludeAssetSelector();
    }
}
