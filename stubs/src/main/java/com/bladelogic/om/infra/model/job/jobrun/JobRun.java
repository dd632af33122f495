/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.model.base.keys.SJobKey;

public interface JobRun {
    SJobKey getJobKey();
}
