/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.snapshot;

import com.bladelogic.om.infra.model.job.JobImpl;

/** A snapshot job (type 43). */
public class SnapshotJobImpl extends JobImpl implements SnapshotJob {
    public static final int TYPE = 43;

    public int getType() { return TYPE; }
}
