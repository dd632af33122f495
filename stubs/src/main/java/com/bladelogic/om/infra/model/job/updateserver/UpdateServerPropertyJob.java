/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.updateserver;

import com.bladelogic.om.infra.model.job.JobImpl;

/** A job that sets property values of its target servers (type 44). */
public class UpdateServerPropertyJob extends JobImpl {
    public static final int TYPE = 44;

    public int getType() { return TYPE; }
}
