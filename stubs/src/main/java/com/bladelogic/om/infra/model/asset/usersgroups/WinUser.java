/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.asset.usersgroups;

import com.bladelogic.om.infra.model.asset.base.BlAsset;

public interface WinUser extends BlAsset {
    String getName();

    String getDescription();

    String getHomePath();

    Object getUserInfo();

    int getControlFlags();
}
