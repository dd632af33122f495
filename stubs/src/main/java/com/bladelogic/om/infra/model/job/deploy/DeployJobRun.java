/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

import com.bladelogic.om.infra.model.job.jobrun.JobRun;

/** A run of a deploy job's phase (simulate, stage or commit) within one attempt. */
public interface DeployJobRun extends JobRun {
}
