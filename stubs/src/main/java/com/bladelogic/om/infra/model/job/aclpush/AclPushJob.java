/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.aclpush;

import com.bladelogic.om.infra.model.job.JobImpl;

/** A job that pushes the servers' access control lists to their agents (type 41). */
public class AclPushJob extends JobImpl {
    public static final int TYPE = 41;

    public int getType() { return TYPE; }
}
