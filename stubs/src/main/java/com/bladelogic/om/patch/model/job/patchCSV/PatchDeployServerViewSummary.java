/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.patchCSV;

/** The servers of a remediation's deploy runs, counted by how their deploy went. */
public class PatchDeployServerViewSummary {
    private final int[] counts;

    /** The counts: total, failed, not started, paused, reboot required, pending, running, successful, successful with warnings. */
    public PatchDeployServerViewSummary(int... counts) {
        this.counts = counts;
    }

    public int getNumOfTotalTargets() { return counts[0]; }

    public int getNumOfFailedTargets() { return counts[1]; }

    public int getNumOfNotStartedTargets() { return counts[2]; }

    public int getNumOfPausedTargets() { return counts[3]; }

    public int getNumOfRebootReqTargets() { return counts[4]; }

    public int getNumOfPendingTargets() { return counts[5]; }

    public int getNumOfRunningTargets() { return counts[6]; }

    public int getNumOfSuccessfulTargets() { return counts[7]; }

    public int getNumOfSuccessfulTargetsWithWarnings() { return counts[8]; }
}
