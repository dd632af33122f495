/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SJobModelKeyImpl extends KeyImpl implements SJobKey {
    public SJobModelKeyImpl(int jobId, int jobVersionId) { super(jobId, jobVersionId); }

    public int getJobId() { return ids[0]; }

    public int getJobVersionId() { return ids[1]; }
}
