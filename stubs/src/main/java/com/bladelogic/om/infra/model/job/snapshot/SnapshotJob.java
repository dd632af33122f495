/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.snapshot;

import com.bladelogic.om.infra.model.job.Job;

/** A job that records the state of its targets' components. */
public interface SnapshotJob extends Job {
}
