/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset;

import com.bladelogic.om.infra.app.collector.ServerAssetContainer;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.assetselector.IncludeExcludeAssetSelector;

import java.util.List;

/** Assets are read from a server's agent; the stand-in reaches no agent, so reading fails. */
public class BlAssetService {

    public List<BlAsset> getRootCollectionsForHost(int deviceId) throws BlException {
        throw new BlException("Could not connect to the agent of server " + deviceId);
    }

    public List<BlAsset> getBlAssetChildrenFromContainer(ServerAssetContainer container, IncludeExcludeAssetSelector selector)
            throws BlException {
        throw new BlException("Could not connect to the agent on " + container.getServer().getName());
    }
}
