/*
 * Holds per-state target counts for a deploy: all, failed, not started, paused, pending reboot,
 * pending, running, successful, and successful with warnings. Every count is a boxed Integer that
 * starts null. Nothing here checks that the state counts add up to the value in all.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

public class PatchDeployResultSummaryBean implements IDeploySummary {
	private Integer all;
	private Integer failed;
	private Integer notStarted;
	private Integer paused;
	/**
	 * Exposed as getPendingRebootCount and setPendingRebootCount, so the accessor names differ
	 * from the field name.
	 */
	private Integer pendingReboot;
	private Integer pendingTargets;
	private Integer runningTargets;
	private Integer successfulTargets;
	/**
	 * Exposed as getSuccessWithWarningTargets and setSuccessWithWarningTargets; the accessor names
	 * differ from this field name as well.
	 */
	private Integer successfulWithWarnings;

	
	/**
	 * Leaves all counts null; PatchRemediationResultSummaryBean creates one of these for each
	 * remediation summary.
	 */
	public PatchDeployResultSummaryBean() {
	}
	
	@Override
	public Integer getAll() {
		return this.all;
	}

	@Override
	public void setAll(Integer all) {
		this.all = all;
	}

	@Override
	public Integer getFailed() {
		return this.failed;
	}

	@Override
	public void setFailed(Integer failed) {
		this.failed = failed;
	}

	@Override
	public Integer getNotStarted() {
		return this.notStarted;
	}

	@Override
	public void setNotStarted(Integer notStarted) {
		this.notStarted = notStarted;
	}

	@Override
	public Integer getPaused() {
		return this.paused;
	}

	@Override
	public void setPaused(Integer paused) {
		this.paused = paused;
	}

	@Override
	public Integer getPendingRebootCount() {
		return this.pendingReboot;
	}

	@Override
	public void setPendingRebootCount(Integer pendingReboot) {
		this.pendingReboot = pendingReboot;
	}

	@Override
	public Integer getPendingTargets() {
		return this.pendingTargets;
	}

	@Override
	public void setPendingTargets(Integer pendingTargets) {
		this.pendingTargets = pendingTargets;
	}

	@Override
	public Integer getRunningTargets() {
		return this.runningTargets;
	}

	@Override
	public void setRunningTargets(Integer runningTargets) {
		this.runningTargets = runningTargets;
	}

	@Override
	public Integer getSuccessfulTargets() {
		return this.successfulTargets;
	}

	@Override
	public void setSuccessfulTargets(Integer successfulTargets) {
		this.successfulTargets = successfulTargets;
	}

	@Override
	public Integer getSuccessWithWarningTargets() {
		return this.successfulWithWarnings;
	}

	@Override
	public void setSuccessWithWarningTargets(Integer successfulWithWarnings) {
		this.successfulWithWarnings = successfulWithWarnings;
	}
}
