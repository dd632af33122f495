/*
 * Ties one analysis summary to a list of remediation summaries under a shared id, creating an
 * empty analysis summary and an empty list up front.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching.results;

import java.util.ArrayList;
import java.util.List;

public class PatchResultSummaryBean implements IPatchResultSummary {

	private Integer id;
	private IPatchAnalysisSummary analysisSummary;
	private List<IPatchRemediationSummary> remediationSummary;	
	public PatchResultSummaryBean() {
		this.analysisSummary = new PatchAnalysisResultSummaryBean();
		this.remediationSummary = new ArrayList<>();	
	}
	
	@Override
	public IPatchAnalysisSummary getAnalysisSummary() {
		return this.analysisSummary;
	}

	@Override
	public void setAnalysisSummary(IPatchAnalysisSummary analysisSummary) {
		this.analysisSummary = analysisSummary;
	}

	/**
	 * Returns the live list, so callers append remediation summaries through it.
	 * setRemediationSummary replaces the list, and passing null there makes this getter return
	 * null.
	 */
	@Override
	public List<IPatchRemediationSummary> getRemediationSummary() {
		return this.remediationSummary;
	}

	@Override
	public void setRemediationSummary(List<IPatchRemediationSummary> remediationSummary) {
		this.remediationSummary = remediationSummary;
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
