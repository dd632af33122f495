/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.jobrun;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

public class JobRunService {

    public JobRun findById(Integer jobRunId) throws BlException {
        throw new NotFoundException("Job run with id " + jobRunId + " not found.");
    }
}
