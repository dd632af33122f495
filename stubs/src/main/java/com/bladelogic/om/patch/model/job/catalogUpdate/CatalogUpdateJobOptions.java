/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.catalogUpdate;

/** Where a catalog update job fetches its feed and keeps the payloads. */
public interface CatalogUpdateJobOptions {
    String getNetworkURL();

    String getPayloadDestinationLocation();

    String getPayloadSourceLocation();
}
