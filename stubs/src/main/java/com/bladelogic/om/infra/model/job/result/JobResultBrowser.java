/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.result;

public interface JobResultBrowser extends JobResult {
}
