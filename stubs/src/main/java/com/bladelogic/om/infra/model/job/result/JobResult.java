/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.result;

/** The result of a job run. */
public interface JobResult {
    int getResultId();
}
