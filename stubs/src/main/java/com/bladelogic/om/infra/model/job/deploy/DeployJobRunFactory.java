/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.deploy;

import com.bladelogic.om.infra.model.job.jobrun.JobRunService;

import java.util.List;

public class DeployJobRunFactory {
    /** The phase runs of an attempt of a deploy job run, in the order they ran. */
    public static List<DeployJobRun> findAllMemberRunsByDeployAttemptRunId(Integer attemptRunId) {
        return JobRunService.findChildren(attemptRunId);
    }
}
