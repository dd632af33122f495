/*
 * Builds the REST view of an other-Linux patch analysis from a PatchingJob. It holds an
 * install-or-update mode and, when the job has any include/exclude settings, the patch and patch
 * group lists. The no-argument constructor and setters let Jackson fill the same two fields
 * instead.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.patching;

import com.bladelogic.om.patch.model.job.PatchAnalysisModeEnum;
import com.bladelogic.om.patch.model.job.analysis.OtherLinuxPatchAnalysisOptions;
import com.bladelogic.om.patch.model.job.patching.PatchingJob;
import com.zaldetra.bladelogic.rest.types.RestPatchAnalysisModeEnum;

/**
 *  Public Linux Analysis Options objects.
 *
 */
public class OlPublicPatchAnalysisOptionsBean implements IOlPublicPatchAnalysisOptions {
	
	private RestPatchAnalysisModeEnum mode;
	private IIncludeExcludePatchAndPatchGroupList list;
	
	public OlPublicPatchAnalysisOptionsBean() {
		
	}
	
	/**
	 * @param patchJosnData the patching job to read the analysis options from
	 */
	public OlPublicPatchAnalysisOptionsBean(PatchingJob patchJosnData) {
		// The cast requires the job's analysis options to be OtherLinuxPatchAnalysisOptions.
		// PatchAnalysisOptionsBean only calls this constructor after checking the job type and
		// analysis type.
		OtherLinuxPatchAnalysisOptions publicAnalysisOptions = (OtherLinuxPatchAnalysisOptions) patchJosnData.getAnalysisJob().getAnalysisOptions();
		// Only INSTALL maps to install; every other mode, including null, becomes update.
		this.mode = publicAnalysisOptions.getPatchAnalysisMode()==PatchAnalysisModeEnum.INSTALL?RestPatchAnalysisModeEnum.install:RestPatchAnalysisModeEnum.update;
		// If all four include/exclude lists are null, list stays null and is omitted from output.
		// A single non-null list, even an empty one, makes the wrapper build both pairs, and any
		// null lists among them become empty.
		if(patchJosnData.getInclExclOptions().getIncludeDepotObjectList() != null || patchJosnData.getInclExclOptions().getIncludeDepotGroupList() != null
				|| patchJosnData.getInclExclOptions().getExcludeDepotObjectList() != null || patchJosnData.getInclExclOptions().getExcludeDepotGroupList() != null) {		
			this.list = new IncludeExcludePatchAndPatchGroupList(patchJosnData);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public RestPatchAnalysisModeEnum getMode() {
		return this.mode;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public IIncludeExcludePatchAndPatchGroupList getList() {
		return this.list;
	}

	/**
	 * @param list the list to set
	 */
	@Override
	public void setList(IIncludeExcludePatchAndPatchGroupList list) {
		this.list = list;
	}

	/**
	 * @param mode the mode to set
	 */
	@Override
	public void setMode(RestPatchAnalysisModeEnum mode) {
		this.mode = mode;
	}

}
