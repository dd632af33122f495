/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

/** A depot object that a job holds. */
public class JobDepotObjectKey implements DBKey {
    private final SDepotObjectKey depotObjectKey;

    public JobDepotObjectKey(SDepotObjectKey depotObjectKey) { this.depotObjectKey = depotObjectKey; }

    public SDepotObjectKey getDepotObjectKey() { return depotObjectKey; }
}
