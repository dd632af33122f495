/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base.keys;

public class SJobRunKeyImpl extends KeyImpl implements SJobRunKey {
    public SJobRunKeyImpl(int jobRunId) { super(jobRunId); }

    public int getJobRunId() { return ids[0]; }
}
