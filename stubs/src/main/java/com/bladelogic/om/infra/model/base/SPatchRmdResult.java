/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobModelKeyImpl;
import com.bladelogic.om.infra.model.base.keys.SJobRunKey;
import com.bladelogic.om.infra.model.base.keys.SJobRunKeyImpl;

/** What a patch remediation run made: its download run, its deploy batch job and that job's run. */
public class SPatchRmdResult {
    private final int dlJobRunId;
    private final int batchJobId;
    private final int deployBatchJobRunId;

    public SPatchRmdResult(int dlJobRunId, int batchJobId, int deployBatchJobRunId) {
        this.dlJobRunId = dlJobRunId;
        this.batchJobId = batchJobId;
        this.deployBatchJobRunId = deployBatchJobRunId;
    }

    public SJobRunKey getDlJobRunKey() { return new SJobRunKeyImpl(dlJobRunId); }

    public SJobKey getBatchJobKey() { return new SJobModelKeyImpl(batchJobId, 1); }

    public Integer getDeployBatchJobRunId() { return deployBatchJobRunId; }
}
