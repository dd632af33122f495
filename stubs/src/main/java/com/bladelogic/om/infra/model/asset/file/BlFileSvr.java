/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset.file;

import com.bladelogic.om.infra.model.asset.base.BlAsset;
import com.bladelogic.om.infra.model.primitive.ImmutableDate;

public interface BlFileSvr extends BlAsset {
    long getSize();

    String getName();

    ImmutableDate getDateCreated();

    ImmutableDate getDateModified();

    String getUName();

    String getGName();
}
