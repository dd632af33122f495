/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public interface SDepotObjectKey extends DBKey {
    int getDepotObjectId();

    int getDepotObjectVersionId();

    String getFileNameCompatibleString();
}
