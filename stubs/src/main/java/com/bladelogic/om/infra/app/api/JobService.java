/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.app.api;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;
import com.bladelogic.om.infra.model.base.keys.DBKey;
import com.bladelogic.om.infra.model.job.Job;

public class JobService {

    public Job findLatestById(Integer jobId) throws BlException {
        throw new NotFoundException("Job with id " + jobId + " not found.");
    }

    public Job findByDBKey(DBKey key) throws BlException {
        throw new NotFoundException("Job " + key + " not found.");
    }
}
