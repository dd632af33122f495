/*
 * Groups one remediation's id with its download and deploy summaries.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

public class PatchRemediationResultSummaryBean implements IPatchRemediationSummary  {

	private Integer id;
	private IDownloadSummary downloadSummary ;
	private IDeploySummary deploySummary;
	
	
	/**
	 * Creates empty download and deploy summaries, so the getters return non-null objects whose
	 * counts callers can fill in; the id stays null until setId is called.
	 */
	public PatchRemediationResultSummaryBean () {
		this.downloadSummary = new PatchDownloadResultSummaryBean();
		this.deploySummary = new PatchDeployResultSummaryBean();
	}
	
	@Override
	public IDownloadSummary getDownloadSummary() {
		return this.downloadSummary;
	}

	@Override
	public void setDownloadSummary(IDownloadSummary downloadSummary) {
		this.downloadSummary = downloadSummary;
	}

	@Override
	public IDeploySummary getDeploySummary() {
		return this.deploySummary;
	}

	@Override
	public void setDeploySummary(IDeploySummary deploySummary) {
		this.deploySummary = deploySummary;
	}

	@Override
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

}
