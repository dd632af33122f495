/*
 * Holds skipped, failed and successful counts for a patch download. Each count is a boxed Integer
 * that stays null until set, and PatchRemediationResultSummaryBean creates one empty instance per
 * summary.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

public class PatchDownloadResultSummaryBean implements IDownloadSummary {

	private Integer skipped;
	private Integer failed;
	private Integer successful;
	
	public PatchDownloadResultSummaryBean() {
	}
	
	@Override
	public Integer getSkipped() {
		return this.skipped;
	}

	@Override
	public void setSkipped(Integer skipped) {
		this.skipped = skipped;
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
	public Integer getSuccessful() {
		return this.successful;
	}

	@Override
	public void setSuccessful(Integer successful) {
		this.successful = successful;
	}

}
