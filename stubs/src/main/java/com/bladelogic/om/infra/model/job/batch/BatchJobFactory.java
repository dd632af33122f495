/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.batch;

public class BatchJobFactory {
    /** A new, unsaved batch job. */
    public static BatchJob createInstance() {
        return new BatchJobImpl();
    }
}
