/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.mfw.util.NotFoundException;

public class ExecutionTaskService {

    public ExecutionTask findById(Integer executionTaskId) throws BlException {
        throw new NotFoundException("Execution task with id " + executionTaskId + " not found.");
    }

    public void delete(int executionTaskId) throws BlException {
        findById(executionTaskId);
    }
}
