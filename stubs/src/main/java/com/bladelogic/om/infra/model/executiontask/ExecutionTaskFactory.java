/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

public class ExecutionTaskFactory {
    public static ExecutionTask createInstance() {
        return new ExecutionTask();
    }
}
