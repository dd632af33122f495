/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

import com.bladelogic.om.infra.model.base.keys.SJobKey;
import com.bladelogic.om.infra.model.base.keys.SJobRunKey;

/** What a patch remediation run made: its download run, its deploy batch job and that job's run. */
public interface SPatchRmdResult {
    SJobRunKey getDlJobRunKey();

    SJobKey getBatchJobKey();

    int getDeployBatchJobRunId();
}
