/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.catalogUpdate;

import com.bladelogic.om.infra.model.job.JobImpl;

/** A catalog's update job; its catalog is the patch_catalog row that names it. */
public class CatalogUpdateJobImpl extends JobImpl implements CatalogUpdateJob {
    public static final int TYPE = 7050;

    @Override
    public int getType() { return TYPE; }
}
