/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.bundleinstaller.model.job.agentinstallerjob;

import com.bladelogic.om.infra.model.job.JobImpl;

/** A job that installs agents on its targets (type 42). */
public class AgentInstallerJob extends JobImpl {
    public static final int TYPE = 42;

    public int getType() { return TYPE; }
}
