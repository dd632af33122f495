/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.catalogUpdate;

import com.bladelogic.om.infra.model.job.Job;

/** The job that fills a patch catalog from its feed. */
public interface CatalogUpdateJob extends Job {
    int getOptionIntValue(int optionId);
}
