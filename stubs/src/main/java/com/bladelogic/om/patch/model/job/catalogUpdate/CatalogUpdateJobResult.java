/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.catalogUpdate;

/** What a catalog update run brought: a count of objects a type and status. */
public interface CatalogUpdateJobResult {
    int getCount(int objectType, int status);
}
